/*
 * Shows a paged, time-filterable list of detail records fetched with detail type "5" in a
 * pull-to-refresh list. initView connects the refresh layout's pull and load-more gestures to
 * refresh and loadMore, and initView must run before any load because the reply handler uses
 * adapter and the layout. refresh and loadMore set pageNo and call loadData. loadData sends one
 * asynchronous request built from pageNo, startTime and endTime, then replaces or appends adapter
 * rows and settles the layout's state. refreshWithTime stores a new time range and starts again
 * from page 1.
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
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_details_item.*
import retrofit2.Call
import retrofit2.Response

class DetailsItemHistoryCommFragment : BaseFragment(), TimeFilterInterface {

    override fun getLayoutId(): Int {
        return R.layout.fragment_details_item
    }

    override fun initView() {
        rv_recyclerview.setLayoutManager(LinearLayoutManager(activity))
        adapter = DetailsItemFragmentAdapter()
        // 佣金没有单位
        adapter.afterUnit = ""
        // The adapter gets the same detail type that loadData sends with every request.
        adapter.detailtype = "5"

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
        // The page size is fixed at ten here, but the end-of-list check below uses the pagesize
        // the server sends back.
        req.pagesize = "10"
        req.detailtype = "5"
        // A null or empty bound is not set on the request at all.
        if (startTime.isNullOrEmpty().not()) {
            req.begintime = startTime
        }
        if (endTime.isNullOrEmpty().not()) {
            req.endtime = endTime
        }

        // The request is queued asynchronously, so pageNo may change again before this reply or
        // failure arrives.
        RetrofitClient.getNetWorkApi().yauPbqmd(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<YauPbqmdResp> {
                override fun onSelfRespone(
                    call: Call<YauPbqmdResp>,
                    response: Response<YauPbqmdResp>,
                    body: YauPbqmdResp
                ) {
                    // A failed result shows the message and returns before the refresh layout is
                    // told to finish.
                    if (!body.isSuccess()) {
                        showToast(body.msg)
                        return
                    }
                    val data = body.toData()
                    val detaillist = data.detaillist
                    if (!detaillist.isNullOrEmpty()) {
                        for (detailItem: YauPbqmdResp.Data.DetailItem in detaillist) {
                            // Each row's dvalue is rewritten in place through
                            // YbUtils.formatServiceMoney before the rows reach the adapter.
                            detailItem.dvalue = YbUtils.formatServiceMoney(detailItem.dvalue)
                        }
                    }

                    data.let {
                        // The page number echoed by the server, not the local pageNo, decides
                        // whether rows replace or append; page must be present, or the !! throws,
                        // and a null detaillist counts as empty.
                        if ("1" == it.page!!.pageno) {
                            adapter.setNewData(it.detaillist ?: arrayListOf())
                        } else {
                            adapter.addData(it.detaillist ?: arrayListOf())
                        }

                        refreshlayout?.run {
                            var canLoadMore: Boolean = false
                            // With pagesize 10, pageno 3 and sum 25, 30 >= 25 gives true, which
                            // setLoadmoreFinished takes as the end of the list. At pageno 2, 20 <
                            // 25 keeps the list open. A null pagesize or sum throws, and any
                            // non-numeric field makes toInt throw.
                            if (it.page?.pageno.isNullOrEmpty().not()) {
                                canLoadMore =
                                    it.page!!.pagesize!!.toInt() * it.page!!.pageno!!.toInt() >= it.page!!.sum!!.toInt()
                            }
                            // 数据重置
                            finishRefresh(0)
                            setLoadmoreFinished(canLoadMore)
                            finishLoadmore(0, true)
                            // When the adapter is still empty after this reply, for example after
                            // a page-1 reply with no rows, the empty-data background is shown and
                            // both gestures are disabled. A further load then needs a call such as
                            // refreshWithTime.
                            if (adapter.data.isNotEmpty()) {
                                // if===true 有数据
                                // if===false 无数据
                                setEnableRefresh(true)
                                setEnableLoadmore(true)
                                try {
                                    // The layout's tag is parsed as an int colour. A null or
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
                    // This undoes the loadMore increment only while pageNo still equals this
                    // request's page. A failure that arrives after a newer refresh or load cannot
                    // roll back that newer page number, and page 1 is never decremented.
                    if (pageNo > 1 && req.pageno == pageNo.toString()) {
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
    /**
     * A null or empty value means no bound. refreshWithTime sets both bounds.
     */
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
        // The page is incremented before the request. onSelfFailure steps it back, so a later load
        // asks for the failed page again.
        pageNo++
        loadData()
    }

    /**
     * Any new range starts again at page 1, so its reply replaces the rows shown for the old range
     * instead of adding to them.
     */
    override fun refreshWithTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        refresh()
    }

    override fun onNoShakeClick(v: View) {
    }
}
