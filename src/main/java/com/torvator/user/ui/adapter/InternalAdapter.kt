/*
 * Builds the city list from mixed items: letter headers, one block of hot cities, and single city
 * rows. Each of these uses its own layout, chosen by the item's type. The hot city row nests a
 * three-column grid, and its height is set by hand from the number of cities. HotCityAdapter fills
 * that grid with plain city name text.
 */
package com.torvator.user.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @describe:进店子adapter：内部城市
 */
class InternalAdapter(data: List<InternalMultipleItem>?) : BaseMultiItemQuickAdapter<InternalMultipleItem, BaseViewHolder>(data) {

    /**
     * Registers one layout for each type constant from InternalMultipleItem; items must carry one
     * of these three types to be bound here.
     */
    init {
        addItemType(InternalMultipleItem.TYPE_LETTER, R.layout.item_internal_type_letter)
        addItemType(InternalMultipleItem.TYPE_HOT_CITY, R.layout.item_internal_type_hot_city)
        addItemType(InternalMultipleItem.TYPE_CITY, R.layout.item_internal_type_city)
    }


    override fun convert(helper: BaseViewHolder, item: InternalMultipleItem) {
        if (helper.itemViewType == InternalMultipleItem.TYPE_HOT_CITY) {
            val rvHotCity = helper.getView<RecyclerView>(R.id.rv_hot_city)
            rvHotCity.layoutManager = GridLayoutManager(helper.itemView.context,3)
            // A new layout manager and grid adapter are created each time this row is bound.
            val hotCityAdapter = HotCityAdapter()
            rvHotCity.adapter = hotCityAdapter
            val list = item.hotCity
            // hotCity must be non-null for an item of the hot city type.
            hotCityAdapter.setNewData(list!!)

            // 每行3个城市，每行高40dp
            val diff: Int = (list.size + 2) / 3
            val lp = rvHotCity.layoutParams
            lp.height = DensityUtil.dp2px(MyApplication.mContext, 40f) * diff
            rvHotCity.layoutParams = lp
        } else if (helper.itemViewType == InternalMultipleItem.TYPE_LETTER) {
            helper.setText(R.id.tv_letter, item.letter)
        } else if (helper.itemViewType == InternalMultipleItem.TYPE_CITY) {
            helper.setText(R.id.tv_city, item.city)
        }
    }

    inner class HotCityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_city) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // The root view of item_hot_city must be a TextView for this cast to work.
            val tvCity = helper.itemView as TextView
            tvCity.text = item
        }
    }
}
