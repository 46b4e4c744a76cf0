/*
 * Lays out pay record rows as a card built from stacked items, chosen by the item string. "1" is
 * the top header, "2" is a middle row, and anything else, null included, is the bottom row. Each
 * branch sets the background, side margins of 8dp, and the visibility of the top block, common
 * block and divider.
 */
package com.torvator.user.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pay_record) {
    override fun convert(helper: BaseViewHolder, item: String?) {

        when {
            "1" == item -> {
                helper.itemView.setBackgroundResource(R.drawable.bg_pay_record_item_title)

                // Margins are reset in every branch and the params reassigned, because recycled
                // views may carry another type's margins. Only the header gets a 10dp top gap.
                val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(DensityUtil.dp2px(mContext, 8f), DensityUtil.dp2px(mContext, 10f), DensityUtil.dp2px(mContext, 8f), 0)
                helper.itemView.layoutParams = layoutParams

                helper.getView<LinearLayout>(R.id.ll_type_top).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.ll_type_common).visibility = View.GONE
                helper.getView<View>(R.id.view_line).visibility = View.GONE
                initTopView(helper)
            }
            "2" == item -> {
                // Middle rows use a plain white background and show the divider line below their
                // content.
                helper.itemView.setBackgroundColor(Color.WHITE)

                val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(DensityUtil.dp2px(mContext, 8f), 0, DensityUtil.dp2px(mContext, 8f), 0)
                helper.itemView.layoutParams = layoutParams

                helper.getView<LinearLayout>(R.id.ll_type_top).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_type_common).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
                initItemView(helper)

            }
            else -> {
                // The bottom row takes its own drawable and hides the divider, closing off the
                // card.
                helper.itemView.setBackgroundResource(R.drawable.bg_pay_record_item_bottom)

                val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(DensityUtil.dp2px(mContext, 8f), 0, DensityUtil.dp2px(mContext, 8f), 0)
                helper.itemView.layoutParams = layoutParams

                helper.getView<LinearLayout>(R.id.ll_type_top).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_type_common).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_line).visibility = View.GONE
                initItemView(helper)
            }
        }
    }

    private fun initItemView(helper: BaseViewHolder) {

    }

    private fun initTopView(helper: BaseViewHolder) {

    }
}
