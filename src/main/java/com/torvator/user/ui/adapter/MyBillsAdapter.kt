/*
 * Binds each bill record into an item_my_bills row. The row shows the title, a header image, a
 * formatted time, a fixed payment label, the amount with a currency prefix, and a trade state text
 * coloured by state. Taps on the refund and comment buttons are registered with the adapter, so
 * the hosting screen handles them through its item child click listener. Three string flags decide
 * which buttons stay visible.
 */
package com.torvator.user.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.basiclib.BasicLibComponant
import com.torvator.user.R
import com.torvator.user.net.model.YauPbqblResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.utils.XcTimeUtils
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso

class MyBillsAdapter : BaseQuickAdapter<YauPbqblResp.Data.ListData, BaseViewHolder>(R.layout.item_my_bills) {
    override fun convert(helper: BaseViewHolder, item: YauPbqblResp.Data.ListData) {
        helper.setText(R.id.tv_bill_title, item.username)
        val listimg = item.listimg ?: ""
        // Values starting with "http" are loaded as they are. Anything else, including a null
        // listimg turned into an empty string, is treated as a path under
        // OSSUploadFileUtils.file_root.
        if (listimg.startsWith("http")) {
            val error = Picasso.get()
                    .load(listimg)
                    .resize(400, 400)
                    .centerCrop()
                    .error(R.drawable.home_defaut_icon)
            error.into(helper.getView<ImageView>(R.id.iv_header))
        } else {
            // The leading slash is dropped so that the root plus "/a.jpg" does not gain a double
            // slash. The resize, crop and error calls on the next lines change this same request
            // builder before into runs.
            val file =Picasso.get().load(OSSUploadFileUtils.file_root + listimg.removePrefix("/"))
            file.centerCrop().resize(400, 400)
                     .error(R.drawable.home_defaut_icon)
            file.into(helper.getView<ImageView>(R.id.iv_header))
        }
        // createtime must be non-null here, since !! throws otherwise.
        helper.setText(R.id.tv_bill_time, XcTimeUtils.get_yMd_hm(item.createtime!!))
        helper.setText(R.id.tv_bill_select, "微信")
        helper.setText(R.id.tv_bill_count, BasicLibComponant.context.getString(R.string.balance_unit) + YbUtils.formatServiceMoney(item.amount))
        helper.setText(R.id.tv_distrible, item.tradestatestr)
        helper.addOnClickListener(R.id.tv_refund)
        helper.addOnClickListener(R.id.tv_sendback_comment)
        // States 5 and 6 share one colour and 8 and 9 share another. State 7 and any other value,
        // null included, use a third.
        when (item.tradestate) {
            "5" -> helper.setTextColor(R.id.tv_distrible, Color.parseColor("#3AACA6"))
            "6" -> helper.setTextColor(R.id.tv_distrible, Color.parseColor("#3AACA6"))
            "7" -> helper.setTextColor(R.id.tv_distrible, Color.parseColor("#516693"))
            "8" -> helper.setTextColor(R.id.tv_distrible, Color.parseColor("#D6302D"))
            "9" -> helper.setTextColor(R.id.tv_distrible, Color.parseColor("#D6302D"))
            else -> helper.setTextColor(R.id.tv_distrible, Color.parseColor("#516693"))
        }

        // setGone(id, true) shows a view and false hides it. So the comment button hides once
        // hascommit is "1", refund shows only when canrefund is "1", and the whole button row
        // hides for tradetype "2".
        if ("1" == item.hascommit) {
            helper.setGone(R.id.tv_sendback_comment, false)
        } else {
            helper.setGone(R.id.tv_sendback_comment, true)
        }

        if ("1" == item.canrefund) {
            helper.setGone(R.id.tv_refund, true)
        } else {
            helper.setGone(R.id.tv_refund, false)
        }

        if ("2" == item.tradetype) {
            helper.setGone(R.id.ll_all_button, false)
        } else {
            helper.setGone(R.id.ll_all_button, true)
        }
    }
}
