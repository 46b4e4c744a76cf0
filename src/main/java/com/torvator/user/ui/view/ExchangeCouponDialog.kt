/*
 * Shows a bottom-aligned list of coupons with a close icon. Callers assign couponList, and
 * initView hands it to CouponAdapter. The adapter binds each item's spending limit, validity dates
 * and face value. The value is a fixed RM amount or a discount, and its number is drawn larger
 * than the unit beside it.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.net.model.ShopPbyhjResp
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.sourceforge.UI.view.FullScreenDialog
import kotlin.math.roundToInt

class ExchangeCouponDialog(context: Context) :
    FullScreenDialog(context) {

    /**
     * This must be assigned before initView runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var couponList: List<ShopPbyhjResp.Data.CouponItem>

    init {
        contentGravity = Gravity.BOTTOM
    }

    override fun getContentView(): Int {
        return R.layout.dialog_exchange_coupon
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_recyclerview).apply {
            layoutManager = LinearLayoutManager(ownerActivity)
            val couponAdapter = CouponAdapter()
            adapter = couponAdapter
            couponAdapter.setNewData(couponList)
        }
    }

    inner class CouponAdapter : BaseQuickAdapter<ShopPbyhjResp.Data.CouponItem, BaseViewHolder>(R.layout.item_coupon) {
        override fun convert(holder: BaseViewHolder, item: ShopPbyhjResp.Data.CouponItem) {
            val context = this@ExchangeCouponDialog.context
            // 限额
            if (!item.monetary.isNullOrEmpty()) {
                // A non-empty monetary value is formatted by YbUtils and inserted into the limit
                // template; a null or empty value shows the "any" text instead.
                holder.setText(R.id.tv_text1, String.format(context.getString(R.string.ExchangeCouponDialog_text1), YbUtils.formatServiceMoney(item.monetary).toString()))
            } else {
                holder.setText(R.id.tv_text1, context.getString(R.string.ExchangeCouponDialog_anytype))
            }

            holder.setText(R.id.tv_text2, item.startDate + " - " + item.endDate + context.getString(R.string.ExchangeCouponDialog_use))

            // 面额
            var moenyText = SpannableString("")
            // Only type "1" is treated as a fixed RM amount; any other value, including null,
            // takes the discount branch.
            if ("1" == item.type) {
                // RM
                item.couponmoney = YbUtils.formatMoney(item.couponmoney)
                // The formatted amount is written back into the item itself, so the list element
                // is changed by binding.
                moenyText = SpannableString(item.couponmoney + " RM")
                // The 34sp span covers only the number: for "12.00 RM" it spans indices 0 to 5, so
                // "12.00" is enlarged and " RM" keeps the layout's text size.
                val s = AbsoluteSizeSpan(DensityUtil.sp2px(34f).roundToInt())
                moenyText.setSpan(
                    s,
                    0,
                    item.couponmoney!!.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // 折扣
                moenyText = SpannableString(
                    item.coupon + context.getString(R.string.ExchangeCouponDialog_type_discount)
                )
                // As in the RM branch, only the characters of item.coupon are enlarged and the
                // discount suffix keeps the default size.
                val s = AbsoluteSizeSpan(DensityUtil.sp2px(34f).roundToInt())
                moenyText.setSpan(
                    s,
                    0,
                    item.coupon!!.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.setText(R.id.text_3, moenyText)
        }
    }

}
