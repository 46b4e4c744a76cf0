/*
 * Binds coupon records into item_my_conpons rows, showing the store icon, validity range, coupon
 * name, amount and condition. Taps on the use button go to the adapter's child click listener.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.torvator.user.net.model.YauPbqclResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

class MyConponsAdapter : BaseQuickAdapter<YauPbqclResp.Data.CouponItem2, BaseViewHolder>(R.layout.item_my_conpons) {
    override fun convert(helper: BaseViewHolder, item: YauPbqclResp.Data.CouponItem2) {
        helper.addOnClickListener(R.id.tv_use)
        val niv_store_icon = helper.getView<RoundedImageView>(R.id.niv_store_icon)
        // A null or empty img falls back to the app logo, so a recycled row never keeps a previous
        // coupon's icon.
        if (!item.img.isNullOrEmpty()) {
            Picasso.get()
                    .load(item.img)
                    .into(niv_store_icon)
        } else {
            Picasso.get()
                    .load(R.drawable.ic_launcher_app_logo)
                    .into(niv_store_icon)
        }

        val sdfTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        helper.setText(R.id.tv_time, "${item.starttime} - ${item.endtime}")
        helper.setText(R.id.tv_store_name, item.couponname)
        // fullsubtr must be non-null. It is converted to Int and integer-divided by 100, so 2550
        // shows 25 and the remainder is dropped.
        helper.setText(R.id.tv_money, "" + item.fullsubtr!!.toInt() / 100)
        helper.setText(R.id.tv_condition, item.couponmoney.toString())
    }
}
