/*
 * Shows a paged list of detail records of type "4", requested ten rows at a time with an optional
 * start and end time filter. The pull gestures and refreshWithTime lead into refresh or loadMore,
 * which set pageNo before loadData sends the request. The callback either replaces or extends the
 * adapter's rows and then settles the refresh layout's state. If a request fails, undoLoadMore
 * rolls pageNo back so that the next load-more asks for the same page again.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseFragment
import com.torvator.user.R
import com.torvator.user.common.extension.showToast
import com.torvator.user.listener.TimeFilterInterface
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqmdReq
import com.torvator.user.net.model.YauPbqmdResp
import com.torvator.user.ui.adapter.DetailsItemFragmentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_details_item.*
import retrofit2.Call

class DetailsItemTaskScoreFragment: BaseFragment() ,TimeFilterInterface{

    /**
     * Created in initView, so initView must run before any response reaches the callback in
     * loadData.
     */
    lateinit var adapter: DetailsItemFragmentAdapter
    var startTime :String?=null
    var endTime :String?=null
    /**
     * One-based page index that is sent as pageno. loadMore and refresh change it before the
     * request, and undoLoadMore reverts it when a request fails.
     */
    var pageNo :Int=1

    override fun getLayoutId(): Int = R.layout.fragment_details_item

    override fun initView() {

        rv_recyclerview.layoutManager= LinearLayoutManager(activity)

        adapter = DetailsItemFragmentAdapter()

        // The adapter's detailtype should match req.detailtype in loadData ("4"), so that the rows
        // are shown as the same kind of record that was requested.
        adapter.afterUnit = ""
        adapter.detailtype = "4"//收益明细（积分）
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        rv_recyclerview.adapter=adapter

        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener{
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                refresh()
            }

        })
    }

    override fun loadData() {
        val req = YauPbqmdReq()
        req.pageno = pageNo.toString()
        req.pagesize = "10"
        req.detailtype = "4"
        // A null or empty filter leaves begintime and endtime unset, so the server gets no time
        // bound.
        if (!startTime.isNullOrEmpty()) {
            req.begintime = startTime
        }
        if (!endTime.isNullOrEmpty()) {
            req.endtime = endTime
        }
        RetrofitClient.getNetWorkApi().yauPbqmd(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<YauPbqmdResp> {
            override fun onFailure(call: Call<YauPbqmdResp>, t: Throwable) {
                super.onFailure(call, t)
                undoLoadMore()
            }

            override fun onResponse(call: Call<YauPbqmdResp>, response: retrofit2.Response<YauPbqmdResp>) {
                super.onResponse(call, response)
            }

            override fun onSelfRespone(
                    call: Call<YauPbqmdResp>,
                    response: retrofit2.Response<YauPbqmdResp>,
                    body: YauPbqmdResp
            ) {
                // When the server reports an error, its message is shown and the page increment is
                // undone. The list and the layout state stay as they were.
                if (!body.isSuccess()) {
                    showToast(this@DetailsItemTaskScoreFragment, body.msg)
                    undoLoadMore()
                    return
                }

                val data = body.toData()
                // A successful body must carry page, or this throws. A null detaillist is treated
                // as an empty page.
                val page = data.page!!
                val detaillist = data.detaillist ?: arrayListOf()
                // the first page replaces the list, later pages are appended
                if ("1" == page.pageno) {
                    adapter.setNewData(detaillist)
                } else {
                    adapter.addData(detaillist)
                }

                // The synthetic view can be null if the fragment's view is gone before the reply
                // arrives.
                if (refreshlayout != null) {

                    val isLastPage = if (!data.page?.pageno.isNullOrEmpty()) {
                        // Example: pagesize 10 and sum 25 give 10×2=20<25 on page 2, so more pages
                        // exist. On page 3 they give 30≥25, so load-more is marked finished.
                        data.page!!.pagesize?.toInt()!! * data.page!!.pageno!!.toInt() >=  data.page?.sum?.toInt()!!
                    } else {
                        false
                    }

                    refreshlayout.finishRefresh(0)
                    refreshlayout.setLoadmoreFinished(isLastPage)
                    refreshlayout.finishLoadmore(0, true)

                    //当没数据时候背景空白页
                    // With no rows, the empty-data background is shown and both gestures are
                    // disabled, so only refreshWithTime can load again.
                    if (adapter.data == null || adapter.data.isEmpty()) {
                        refreshlayout.setBackgroundResource(R.drawable.empty_data_bg)
                        refreshlayout.isEnableLoadmore = false
                        refreshlayout.isEnableRefresh = false
                    } else {
                        refreshlayout.isEnableRefresh = true
                        refreshlayout.isEnableLoadmore = true
                        try {
                            // The layout's tag is read as an integer colour. If the tag is missing
                            // or not a number, the exception falls back to white.
                            refreshlayout.setBackgroundColor(refreshlayout.tag.toString().toInt())
                        } catch (expression: Exception) {
                            refreshlayout.setBackgroundColor(Color.WHITE)
                        }
                    }
                }
            }

            override fun onSelfFailure(t: Throwable) {
                undoLoadMore()
                refreshlayout?.finishRefresh(0)
            }
        })
    }

    fun refresh(){
        pageNo=1
        loadData()
    }
    /**
     * The floor at 1 stops a failed first-page refresh from dropping pageNo to zero.
     */
    private fun undoLoadMore() {
        if (pageNo > 1) {
            pageNo--
        }
        refreshlayout?.finishLoadmore(0, false)
    }
    fun loadMore(){
        pageNo++
        loadData()
    }

    /**
     * Stores the new range before refresh. This call is what reloads the list once the empty state
     * has disabled both pull gestures.
     */
    override fun refreshWithTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        refresh()
    }

    override fun onNoShakeClick(v: View) {
    }
}
