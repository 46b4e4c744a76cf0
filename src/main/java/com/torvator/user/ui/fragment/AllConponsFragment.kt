/*
 * Shows a paged coupon list in a pull-to-refresh RecyclerView. The refresh layout's callbacks call
 * refresh or loadMore, which set pageNo and then call loadData. loadData posts a request for that
 * page, and the reply either replaces the list (server page "1") or appends to it. It then ends
 * the layout's animations and sets whether more loading is possible. pageNo is the only paging
 * state and is shared by both gestures and the response handlers, and tapping any child view of an
 * item opens PayActivity.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseFragment
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.extension.showToast
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqclReq
import com.torvator.user.net.model.YauPbqclResp
import com.torvator.user.ui.activity.PayActivity
import com.torvator.user.ui.adapter.MyConponsAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider
import retrofit2.Call
import retrofit2.Response

class AllConponsFragment : BaseFragment() {
    /**
     * Page number sent in the next request; it starts at 1 and is advanced before loadData runs,
     * not after a reply.
     */
    var pageNo = 1
    /**
     * Assigned in initView, so loadData and the listeners must not run before initView.
     */
    lateinit var adapter: MyConponsAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_page
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager =
            LinearLayoutManager(requireActivity())
        adapter = MyConponsAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = adapter

        // Adds a 10dp gap between items, drawn in a fully transparent color.
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).addItemDecoration(
            ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(10F))
                .setDividerColor(Color.parseColor("#00000000")).build())


        // Every child click, whatever the view or position, starts PayActivity without passing any
        // item data.
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            startActivity(PayActivity::class.java)
        })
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
        val req = YauPbqclReq()
        // Fixed status value sent with every page request.
        req.couponstatus=9
        req.pageno = pageNo.toString()
        req.pagesize = "10"
        RetrofitClient.getNetWorkApi().yauPbqcl(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<YauPbqclResp> {
                override fun onFailure(call: Call<YauPbqclResp>, t: Throwable) {
                    super.onFailure(call, t)
                }

                override fun onResponse(call: Call<YauPbqclResp>, response: Response<YauPbqclResp>) {
                    super.onResponse(call, response)
                }

                override fun onSelfRespone(
                    call: Call<YauPbqclResp>,
                    response: Response<YauPbqclResp>,
                    body: YauPbqclResp
                ) {
                    // On a rejected reply the message is shown, both animations stop, and the list
                    // keeps its current items.
                    if (!body.isSuccess) {
                        showToast(this@AllConponsFragment, body.msg)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishLoadmore(false)
                        return
                    }
                        val data = body.toData()

                    // The server's page number, not pageNo, decides replace versus append. A null
                    // page throws, and on append a null couponlist throws too.
                    if ("1" == data.page!!.pageno) {
                        adapter.setNewData(data.couponlist)
                    } else {
                        adapter.addData(data.couponlist!!)
                    }
                    // The page values decide whether more pages can still be loaded
                    var hasMore = true
                    // With pagesize 10 and sum 25, page 2 gives 20 < 25, so more can load, while
                    // page 3 gives 30 >= 25 and stops it. An empty pageno also stops it.
                    if (data.page!!.pageno.isNullOrEmpty()) {
                        hasMore = false
                    } else if (data.page!!.pagesize!!.toInt() * data.page!!.pageno!!.toInt() >= data.page!!.sum!!.toInt()) {
                        hasMore = false
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishRefresh()
                    // Ends load-more at once as successful, then setLoadmoreFinished(true) blocks
                    // further load-more gestures when no page remains.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishLoadmore(0, true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).setLoadmoreFinished(!hasMore)
                }

                override fun onSelfFailure(t: Throwable) {
                    // Steps back the page that loadMore advanced, so the next attempt asks for the
                    // same page again; page 1 is never lowered.
                    if (pageNo > 1) {
                        pageNo = pageNo - 1
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishLoadmore(false)
                }
            })
    }

    /**
     * Resets to the first page, so the reply replaces the whole list.
     */
    fun refresh() {
        pageNo = 1
        loadData()
    }

    /**
     * Advances pageNo before loading, so a failed request relies on onSelfFailure to undo it.
     */
    fun loadMore() {
        pageNo = pageNo + 1
        loadData()
    }

    override fun onNoShakeClick(v: View) {
    }
}
