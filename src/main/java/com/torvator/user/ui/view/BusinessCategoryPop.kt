/*
 * Shows a two-pane category picker. The left list holds the given categories, and the right list
 * holds one all-label row worded after the chosen parent category. Clicking a left row records its
 * id in the left adapter, repaints the list and points the right adapter at that category.
 * Clicking the right row reports that category to clickedListener. A non-empty initial id sets the
 * left highlight and, when a category matches it, the right parent.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.utils.CheckedUtils
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.net.model.ShopPbflcResp
import com.torvator.user.ui.adapter.BusinessTypesAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xianchao.divider.divider.ListDivider

class BusinessCategoryPop(selectCategoryId: String,
                                                     context: Context?,
                                                     categorys: List<ShopPbflcResp.Data.CategoryItem>)
    : PopupWindow(context, null, R.style.Transparent_Dialog) {

    var rv_recyclerview_left: RecyclerView
    var rv_recyclerview_right: RecyclerView
    var empty_view: View
    /**
     * Separate from the left adapter's copy. Left clicks never change it, so getSelectCategoryId
     * returns the constructor value or the last value given to setSelectCategoryId.
     */
    private var selectCategoryId: String = ""
    var leftData: List<ShopPbflcResp.Data.CategoryItem>
    var rightData: List<String>
    var clickedListener: BusinessTypesAdapter.CategoryItemClickListener? = null


    init {
        this.selectCategoryId = selectCategoryId
        val contentView = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.pop_business_category, null)
        rv_recyclerview_left = contentView.findViewById(R.id.rv_recyclerview_left)
        rv_recyclerview_right = contentView.findViewById(R.id.rv_recyclerview_right)
        empty_view = contentView.findViewById(R.id.empty_view)
        leftData = categorys
        // The right pane holds only this one localized all-label. The parent category supplies the
        // rest of its text.
        rightData = mutableListOf(MyApplication.mContext.getString(R.string.BusinessCategoryPop_all))
        val popHeight = DensityUtil.getScreenHeight(MyApplication.mContext) - DensityUtil.dp2px(MyApplication.mContext, 110f)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = popHeight
        this.contentView = contentView
        initView()
    }

    private fun initView() {
        rv_recyclerview_left.layoutManager = LinearLayoutManager(MyApplication.mContext)
        rv_recyclerview_right.layoutManager = LinearLayoutManager(MyApplication.mContext)
        val lefAdapter: BusinessCategoryPop.LeftAdapter = LeftAdapter()
        rv_recyclerview_left.adapter = lefAdapter
        val righAdapter: BusinessCategoryPop.RightAdapter = RightAdapter()
        rv_recyclerview_right.adapter = righAdapter
        val listDivider: ListDivider = ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(MyApplication.mContext, 1f)).setDividerColor(Color.parseColor("#FFD6302D")).build()
        rv_recyclerview_right.addItemDecoration(listDivider)
        lefAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int ->
            lefAdapter.selectCategoryId = lefAdapter.getItem(i)!!.id!!
            lefAdapter.notifyDataSetChanged()
            // A fresh list passed through setNewData makes the right row rebind and pick up the
            // new parent's name.
            rightData = mutableListOf(MyApplication.mContext.getString(R.string.BusinessCategoryPop_all))
            righAdapter.parentCategory = lefAdapter.getItem(i)
            righAdapter.setNewData(rightData)
        }

        righAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int ->
            clickedListener?.onItemClicked(righAdapter.parentCategory!!)
        }

        empty_view.setOnClickListener {
            dismiss()
        }

        // If the id is empty or matches no category, parentCategory stays null and the right row
        // shows the bare label.
        lefAdapter.selectCategoryId = selectCategoryId
        if (CheckedUtils.nonEmpty(selectCategoryId)) {
            for (item in leftData) {
                if (item.id!! == selectCategoryId) {
                    righAdapter.parentCategory = item
                    break
                }
            }
        }
        lefAdapter.setNewData(leftData)
        righAdapter.setNewData(rightData)
    }

    inner class LeftAdapter : BaseQuickAdapter<ShopPbflcResp.Data.CategoryItem, BaseViewHolder>(R.layout.item_external_left) {

        var selectCategoryId: String = ""

        override fun convert(helper: BaseViewHolder, item: ShopPbflcResp.Data.CategoryItem) {
            (helper.itemView as TextView).text = item.name
            val itemView = helper.itemView as TextView?
            if (selectCategoryId.isNullOrEmpty()
                    && MyApplication.mContext.getString(R.string.BusinessCategoryPop_all) == item.name) {
                itemView!!.setTextColor(Color.parseColor("#FFD6302D"))
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else if (item.id!! == selectCategoryId) {
                itemView!!.setTextColor(Color.parseColor("#FFD6302D"))
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                itemView!!.setTextColor(Color.parseColor("#FF000000"))
                itemView.setBackgroundColor(Color.parseColor("#FFFAFBFC"))
            }
        }

    }

    inner class RightAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_business_category_right) {

        var parentCategory: ShopPbflcResp.Data.CategoryItem? = null
        var selectIndex = 0
        override fun convert(helper: BaseViewHolder, item: String) {
            // With no parent, or a parent that is itself the all-label category, the row shows
            // just the label. Otherwise the parent's name is appended, so a label "All" with
            // parent "Food" reads "All Food".
            if (MyApplication.mContext.getString(R.string.BusinessCategoryPop_all) == parentCategory?.name || parentCategory == null) {
                helper.setText(R.id.tv_label, item)
            } else {
                helper.setText(R.id.tv_label, item + " " + parentCategory?.name)
            }
            // With selectIndex at its default 0, the first row, which is the only row, shows the
            // check icon and red text.
            if (helper.adapterPosition == selectIndex) {
                helper.setVisible(R.id.iv_select, true)
                        .setTextColor(R.id.tv_label, Color.parseColor("#FFD6302D"))
            } else {
                helper.setVisible(R.id.iv_select, false)
                        .setTextColor(R.id.tv_label, Color.parseColor("#FF000000"))
            }
        }
    }

    fun getSelectCategoryId(): String {
        return selectCategoryId
    }

    /**
     * Only stores the id. Neither adapter is updated, since each keeps its own copy set during
     * initView.
     */
    fun setSelectCategoryId(selectCategoryId: String) {
        this.selectCategoryId = selectCategoryId
    }
}
