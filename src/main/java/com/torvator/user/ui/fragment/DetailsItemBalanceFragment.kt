/*
 * Lists balance detail entries of detailtype "2" page by page in a pull-to-refresh list,
 * optionally limited to a time range set through refreshWithTime. refresh, loadMore and
 * refreshWithTime all change paging state and then call loadData. loadData captures the page it
 * asked for, so onLoadFailed can roll back only the page it advanced. A good reply reformats each
 * amount, replaces or appends the list, and updates the refresh layout. Animations end, load-more
 * is blocked once the last page is reached, and an empty list swaps in an empty-data background
 * and disables both gestures.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.torvator.user.utils.YbUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import retrofit2.Call
import retrofit2.Response

class DetailsItemBalanceFragment : BaseFragment() ,  TimeFilterInterface {
    /**
     * Page for the next request, shared by loadData, onLoadFailed and the gesture handlers.
     */
    var pageNo = 1
    /**
     * Optional range bounds; null or empty values are left out of the request.
     */
    var startTime: String?=null
    var endTime: String?=null
    lateinit var adapter: DetailsItemFragmentAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_details_item
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager =
            LinearLayoutManager(requireActivity())
        adapter = DetailsItemFragmentAdapter()
        // Currency unit plus a space is given to the adapter as a prefix, and the adapter gets the
        // same detail type the request sends.
        adapter.beforeUnit = getString(R.string.balance_unit) + " "
        adapter.detailtype="2"
        adapter.openLoadAnimation(3)
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshLoadmoreListener(object :
            OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    override fun loadData() {
        val req = YauPbqmdReq()
        // Snapshot of the page this call asks for, since pageNo may change again before the reply
        // arrives.
        val requestPage = pageNo
        req.pageno = pageNo.toString()
        req.pagesize = "10"
        req.detailtype="2"
        if (!startTime.isNullOrEmpty()) {
            req.begintime=startTime
        }
        if (!endTime.isNullOrEmpty()) {
            req.endtime=endTime
        }
        RetrofitClient.getNetWorkApi()
            .yauPbqmd(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<YauPbqmdResp> {
                override fun onFailure(call: Call<YauPbqmdResp>, t: Throwable) {
                    super.onFailure(call, t)
                }

                override fun onResponse(call: Call<YauPbqmdResp>, response: Response<YauPbqmdResp>) {
                    super.onResponse(call, response)
                }

                override fun onSelfFailure(t: Throwable) {
                    onLoadFailed(requestPage)
                }

                override fun onSelfRespone(
                    call: Call<YauPbqmdResp>,
                    response: Response<YauPbqmdResp>,
                    body: YauPbqmdResp
                ) {
                    if (!body.isSuccess) {
                        showToast(this@DetailsItemBalanceFragment, body.msg)
                        onLoadFailed(requestPage)
                        return
                    }
                    val data = body.toData()
                    // Amounts are reformatted in place before binding. An empty or null list is
                    // skipped, and a null list is shown as an empty one.
                    data.detaillist?.takeIf { it.isNotEmpty() }?.forEach {
                        it.dvalue=YbUtils.formatServiceMoney(it.dvalue)
                    }
                    // Server page "1" replaces the list and any other page appends. A null
                    // detaillist becomes an empty list either way, but a null page throws.
                    if ("1" == data.page!!.pageno) {
                        adapter.setNewData(data.detaillist ?: arrayListOf())
                    } else {
                        adapter.addData(data.detaillist ?: arrayListOf())
                    }

                    // view is null if the reply arrives after the fragment's view is gone, and
                    // then the layout is left untouched.
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.let {
                        var loadmoreFinished = false
                        // Load-more stops once pagesize times pageno reaches sum. For example, 10
                        // per page on page 3 with sum 25 gives 30 >= 25. An empty pageno keeps it
                        // open.
                        if (data.page!!.pageno.isNullOrEmpty()) {
                            loadmoreFinished = false
                        } else if (data.page!!.pagesize!!.toInt() * data.page!!.pageno!!.toInt() >= data.page!!.sum!!.toInt()) {
                            loadmoreFinished = true
                        }
                        it.finishRefresh(0)
                        it.setLoadmoreFinished(loadmoreFinished)
                        it.finishLoadmore(0,true)
                        // Checked on the adapter's whole list, not just this page, so an empty
                        // later page keeps the normal state.
                        val dataEmpty=adapter.data.isNullOrEmpty()
                        if(!dataEmpty){
                            it.setEnableRefresh(true)
                            it.setEnableLoadmore(true)
                            // A tag that is null or not an integer string fails to parse and falls
                            // back to white.
                            try {
                                // The tag holds the background color as an integer
                                it.setBackgroundColor(it.tag.toString().toInt())
                            } catch (e: Exception) {
                                it.setBackgroundColor(Color.WHITE)
                            }
                        }else{
                            // With an empty list both gestures are disabled, so no pull can load
                            // again; refreshWithTime can still start a new load.
                            it.setBackgroundResource(R.drawable.empty_data_bg)
                            it.setEnableLoadmore(false)
                            it.setEnableRefresh(false)
                        }
                    }

                }
            })
    }

    fun refresh() {
        pageNo = 1
        loadData()
    }

    /**
     * Advances pageNo first, and onLoadFailed takes it back if this request fails.
     */
    fun loadMore() {
        pageNo = pageNo + 1
        loadData()
    }

    /**
     * Rolls pageNo back only if it still equals the failed page. For example, if loadMore to page
     * 3 fails, pageNo returns to 2, but if refresh has since set it to 1, it stays 1. Page 1 never
     * goes lower, and both animations end as unsuccessful.
     */
    private fun onLoadFailed(requestPage: Int) {
        if (requestPage > 1 && pageNo == requestPage) {
            pageNo = requestPage - 1
        }
        view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.let {
            it.finishRefresh(0)
            it.finishLoadmore(0, false)
        }
    }



    override fun onNoShakeClick(v: View) {
    }


    /**
     * Stores the new range and restarts from page 1; passing empty strings clears the filter,
     * because empty bounds are not sent.
     */
    override fun refreshWithTime(startTime: String, endTime: String) {
        this.startTime=startTime
        this.endTime=endTime
        refresh()
    }
}
