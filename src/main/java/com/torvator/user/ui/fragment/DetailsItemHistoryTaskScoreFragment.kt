/*
 * Shows a paged, time-filterable list of detail records fetched with detail type "6" in a
 * pull-to-refresh list. initView connects the refresh layout's gestures to refresh and loadMore,
 * which set pageNo and call loadData, so initView must run before any load. loadData sends one
 * asynchronous request with pageNo, startTime and endTime. It replaces the adapter rows when the
 * server echoes page "1" and appends them otherwise, then settles the layout's refresh, load-more
 * and background state. refreshWithTime stores a new time range and reloads from page 1.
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
import com.torvator.user.net.model.MoneyDetailReq
import com.torvator.user.net.model.YauPbqmdResp
import com.torvator.user.ui.adapter.DetailsItemFragmentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_details_item.*
import retrofit2.Call
import retrofit2.Response

class DetailsItemHistoryTaskScoreFragment : BaseFragment(), TimeFilterInterface {

    override fun getLayoutId(): Int {
        return R.layout.fragment_details_item
    }

    override fun initView() {
        rv_recyclerview.setLayoutManager(LinearLayoutManager(activity))
        adapter = DetailsItemFragmentAdapter()
        // 任务积分没有单位
        adapter.afterUnit = ""
        // The adapter gets the same detail type that every request sends.
        adapter.detailtype = "6"
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        rv_recyclerview.setAdapter(adapter)
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                refresh()
            }
        })

    }

    override fun loadData() {
        val req = MoneyDetailReq()
        req.pageno = pageNo.toString()
        req.pagesize = "10"
        req.detailtype = "6"
        // A null or empty bound is not set on the request.
        if (startTime.isNullOrEmpty().not()) {
            req.begintime = startTime
        }
        if (endTime.isNullOrEmpty().not()) {
            req.endtime = endTime
        }

        // The reply arrives asynchronously, so pageNo may have changed by then.
        RetrofitClient.getNetWorkApi().yauPbqmd(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<YauPbqmdResp> {
                override fun onSelfRespone(
                    call: Call<YauPbqmdResp>,
                    response: Response<YauPbqmdResp>,
                    body: YauPbqmdResp
                ) {
                    // A failed result shows the message and returns before finishRefresh or
                    // finishLoadmore runs.
                    if (!body.isSuccess()) {
                        showToast(body.msg)
                        return
                    }
                    // The rows go to the adapter with their values exactly as received.
                    val data = body.toData()
                    data.let {
                        // The server's echoed page number picks replace on "1" and append
                        // otherwise; a null page throws here, a null detaillist counts as empty.
                        if ("1" == it.page!!.pageno) {
                            adapter.setNewData(it.detaillist ?: arrayListOf())
                        } else {
                            adapter.addData(it.detaillist ?: arrayListOf())
                        }

                        refreshlayout?.run {
                            var canLoadMore: Boolean = false
                            // With pagesize 10, pageno 2 and sum 15, 20 >= 15 gives true, and
                            // setLoadmoreFinished marks the list as ended. At pageno 1, 10 < 15
                            // keeps it open. A null pagesize or sum throws, and non-numeric text
                            // makes toInt throw.
                            if (it.page?.pageno.isNullOrEmpty().not()) {
                                canLoadMore =
                                    it.page!!.pagesize!!.toInt() * it.page!!.pageno!!.toInt() >= it.page!!.sum!!.toInt()
                            }
                            // 数据重置
                            finishRefresh(0)
                            setLoadmoreFinished(canLoadMore)
                            finishLoadmore(0, true)
                            // An adapter that is still empty after this reply shows the empty-data
                            // background and disables both gestures.
                            if (adapter.data.isNotEmpty()) {
                                // if===true 有数据
                                // if===false 无数据
                                setEnableRefresh(true)
                                setEnableLoadmore(true)
                                try {
                                    // The layout's tag is read as an int colour. A null or
                                    // non-numeric tag throws, and the background falls back to
                                    // white.
                                    setBackgroundColor(tag.toString().toInt())
                                } catch (e: Exception) {
                                    setBackgroundColor(Color.WHITE)
                                }
                            } else {
                                setBackgroundResource(R.drawable.empty_data_bg)
                                setEnableLoadmore(false)
                                setEnableRefresh(false)
                            }
                        }
                    }

                }

                override fun onSelfFailure(t: Throwable) {
                    // This steps pageNo back whenever it is above 1, without checking that it
                    // still matches this request's page, so the next loadMore asks for the failed
                    // page again.
                    if (pageNo > 1) {
                        pageNo--
                    }
                    refreshlayout?.run {
                        finishRefresh(0)
                        finishLoadmore(0, false)
                    }
                }
            })
    }

    /************ 业务处理 ***************/

    lateinit var adapter: DetailsItemFragmentAdapter
    var startTime: String? = null
    var endTime: String? = null
    /**
     * Holds the page of the next or in-flight request, starting at 1.
     */
    var pageNo = 1

    /**
     * 下拉刷新
     */
    fun refresh() {
        pageNo = 1
        loadData()
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // The page is incremented before the request and undone by onSelfFailure if the load
        // fails.
        pageNo++
        loadData()
    }

    /**
     * Any new range restarts at page 1, so its reply replaces the old range's rows.
     */
    override fun refreshWithTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        refresh()
    }

    override fun onNoShakeClick(v: View) {
    }
}
