/*
 * Paging and empty-state helpers for lists shown in a SmartRefreshLayout or RecyclerView. An empty
 * result swaps in the empty background and turns off both pull gestures. A non-empty result
 * restores the gestures and a background color taken from the layout's tag. Page info decides
 * whether load-more is finished, and page "1" replaces the adapter data while later pages append
 * to it.
 */
package com.torvator.user.common.extension

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.torvator.user.R
import com.torvator.user.net.model.NetPageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun SmartRefreshLayout.showEmptyView() {
    setBackgroundResource(R.drawable.empty_data_bg)
    setEnableLoadmore(false)
    setEnableRefresh(false)

}

fun SmartRefreshLayout.recoverCommon() {
    setEnableRefresh(true)
    setEnableLoadmore(true)
    try {
        // The tag must hold the color int as a string, for example "-16777216". A missing or
        // non-numeric tag throws and falls back to white.
        setBackgroundColor(this.tag.toString().toInt())
    } catch (e: Exception) {
        setBackgroundColor(Color.WHITE)
    }

}

fun RecyclerView.showEmptyView() {
    setBackgroundResource(R.drawable.empty_data_bg)

}

fun RecyclerView.recoverCommon() {
    setBackgroundColor(Color.WHITE)
}

fun SmartRefreshLayout.updateLoadMore(netPageInfo: NetPageInfo) {
    var nomoreData : Boolean
    netPageInfo.apply {
        // pageSize × pageNo ≥ total means no more pages. For example, 20 × 3 = 60 ≥ 55 is
        // finished. An empty or null pageno gives false. When pageno is set, pagesize and sum must
        // be non-null numeric strings, or this throws.
        nomoreData = !pageno.isNullOrEmpty() && ((pagesize!!.toInt() * pageno!!.toInt()) >= sum!!.toInt())
    }
    this.finishRefresh(0)
    this.setLoadmoreFinished(nomoreData)
    this.finishLoadmore(0,true)
}


fun SmartRefreshLayout.updateLoadMore(hasCount: Int, pageCount: Int) {
    var nomoreData : Boolean
   // A page shorter than the page size is taken as the last one. For example, 7 < 10 ends
   // load-more.
   nomoreData =  (hasCount   <  pageCount)
    this.finishRefresh()
    this.setLoadmoreFinished(nomoreData)
    this.finishLoadmore(0,true)
}


fun <T> BaseQuickAdapter<T, out BaseViewHolder>.updateListViewData(netPageInfo: NetPageInfo, list:List<T>) {
    // Page "1" means a fresh load or refresh, so the old rows are replaced. Any other page is
    // appended.
    if ("1" == netPageInfo.pageno) {
        setNewData(list)
    } else {
        addData(list)
    }
}

fun <T> BaseQuickAdapter<T, out BaseViewHolder>.updateListViewData(pageNo: String, list:List<T>) {
    if ("1" == pageNo) {
        setNewData(list)
    } else {
        addData(list)
    }
}


fun SmartRefreshLayout.updateBg(list : List<Any?>){
    if (list.isNotEmpty()) {
        setEnableRefresh(true)
        setEnableLoadmore(true)
        try {
            setBackgroundColor(this.tag.toString().toInt())
        } catch (e: Exception) {
            setBackgroundColor(Color.WHITE)
        }

    } else {

        setBackgroundResource(R.drawable.empty_data_bg)
        setEnableLoadmore(false)
        setEnableRefresh(false)
    }

}
