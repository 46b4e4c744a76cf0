/*
 * Pages a category grid for a ViewPager. Each page is a new four-column RecyclerView, 120dp high,
 * filled from page1, page2 or page3. The caller fills those lists before the pager asks for its
 * pages. getCount decides from their sizes how many of the three pages appear. A tap on a category
 * goes through itemClickListener with that item.
 */
package com.torvator.user.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.net.model.ShopPbflcResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso

class BusinessTypesAdapter : PagerAdapter() {

    /**
     * Holds the page count worked out by getCount and keeps it between calls.
     */
    var iInt = 0

    var page1 = mutableListOf<ShopPbflcResp.Data.CategoryItem>()
    var page2 = mutableListOf<ShopPbflcResp.Data.CategoryItem>()
    var page3 = mutableListOf<ShopPbflcResp.Data.CategoryItem>()
    var itemClickListener : CategoryItemClickListener ?= null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rvData = RecyclerView(container.context)
        rvData.layoutManager = GridLayoutManager(container.context, 4)
        rvData.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(container.context, 120f))
        val itemAdapter = TypeItemAdapter()
        rvData.adapter = itemAdapter
        // Any position above 2 falls back to page1's list.
        itemAdapter.setNewData(when (position) {
            0 -> page1
            1 -> page2
            2 -> page3
            else -> page1
        })
        // This position is the tapped cell's index in the grid, not the pager position, which it
        // shadows.
        itemAdapter.setOnItemClickListener { _, _, position ->
            itemClickListener?.onItemClicked(itemAdapter.getItem(position)!!)
        }
        container.addView(rvData)
        // The RecyclerView itself is the page's key object, which is why isViewFromObject compares
        // by identity and destroyItem casts obj back to a View.
        return rvData
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * An empty page2 gives 1 page. A page2 of at most 8 items with an empty page3 gives 2. An
     * 8-item page2 with a page3 of at most 8 gives 3; for example, sizes 8 and 3 give 3. Any other
     * mix matches no branch and returns the count from the last call.
     */
    override fun getCount(): Int {
        if(page2.isEmpty()){
            iInt = 1
        } else if(page2.size <=8 && page3.isEmpty()){
            iInt = 2
        }else if(page3.size <=8 && page2.size==8 ){
            iInt = 3
        }
        return iInt
    }

    interface CategoryItemClickListener {

        fun onItemClicked(item: ShopPbflcResp.Data.CategoryItem)
    }

    inner class TypeItemAdapter : BaseQuickAdapter<ShopPbflcResp.Data.CategoryItem, BaseViewHolder>(R.layout.item_business_type) {

        override fun convert(helper: BaseViewHolder, item: ShopPbflcResp.Data.CategoryItem) {

            val categoryIcon = helper.getView<ImageView>(R.id.iv_category_icon)
            // An empty or null icon loads the bare file_root. A link that starts with "http" is
            // used as it is. Any other path has its leading "/" removed and is joined to
            // file_root. A failed load shows the category placeholder.
            val url = if(item.icon.isNullOrEmpty()) OSSUploadFileUtils.file_root else if (item.icon!!.startsWith("http")) item.icon else OSSUploadFileUtils.file_root + item.icon?.removePrefix("/")

            Picasso.get().load(url)
                .error(R.drawable.business_category_default).into(categoryIcon)
            helper.setText(R.id.tv_category_name, item.name)

        }

    }
}
