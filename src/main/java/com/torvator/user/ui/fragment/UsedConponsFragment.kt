/*
 * Shows a paged list of coupons requested with couponstatus 1, loading ten per page into a
 * MyConponsAdapter behind a pull-to-refresh layout. initView must run first, since it creates the
 * adapter that loadData fills and wires the refresh and load-more gestures to refresh() and
 * loadMore(). Those two set the shared pageNo and call loadData. Its callback replaces or appends
 * rows, decides whether more pages exist and closes the refresh or load-more indicator, while a
 * failure steps pageNo back.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.fragment_list_page.*
import retrofit2.Call
import retrofit2.Response

/**
 * <已使用的优惠券列表页>
 */
class UsedConponsFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_list_page
    }

    override fun loadData() {
        val request = YauPbqclReq()
        // Status and page size are the same for every request and only pageno varies; all paging
        // values are sent as strings.
        request.couponstatus = 1
        request.pageno = pageNo.toString()
        request.pagesize = "10"
        RetrofitClient.getNetWorkApi().yauPbqcl(ConvertToBody.convertToBody(request)).enqueue(object : MyCallBack<YauPbqclResp> {
            override fun onSelfRespone(call: Call<YauPbqclResp>, response: Response<YauPbqclResp>, body: YauPbqclResp) {
                if (body.isSuccess()) {
                    body.toData().apply {
                        // The choice uses the pageno echoed by the server, not the local pageNo:
                        // page "1" replaces all rows, and any other page appends.
                        if ("1" == page!!.pageno) {
                            adapter.setNewData(couponlist)
                        } else {
                            adapter.addData(couponlist!!)
                        }
                        if (!page!!.pageno.isNullOrEmpty()) {
                            // 根据分页数据判断是否已加载全部
                            val pageNoL = page!!.pagesize!!.toInt() * page!!.pageno!!.toInt()
                            val totalSize = page!!.sum!!.toInt()
                            refreshlayout?.setLoadmoreFinished(pageNoL >= totalSize)
                        }
                        refreshlayout?.finishRefresh()
                        // Closes load-more with zero delay and reports it as successful.
                        refreshlayout?.finishLoadmore(0, true)
                    }

                } else {
                    // Both indicators are closed so a rejected request does not leave a spinner
                    // running.
                    showToast(body.msg)
                    refreshlayout?.finishRefresh()
                    refreshlayout?.finishLoadmore(false)
                }
            }

            override fun onSelfFailure(t: Throwable) {
                refreshlayout?.finishRefresh()
                // loadMore has already advanced pageNo, so it is stepped back to retry the
                // failed page on the next load-more.
                if (pageNo > 1) {
                    pageNo -= 1
                }
                refreshlayout?.finishLoadmore(false)
            }
        })
    }

    override fun onNoShakeClick(v: View) {

    }

    override fun initView() {
        // Throws if called while the fragment has no host activity.
        rv_recyclerview.layoutManager = LinearLayoutManager(activity!!)
        adapter = MyConponsAdapter()
        rv_recyclerview.adapter = adapter
        val divider = ListDivider.Builder()
                .setDividerHeight(DensityUtil.dp2px(10F))
                .setDividerColor(Color.parseColor("#00000000"))
                .build()
        rv_recyclerview.addItemDecoration(divider)
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // A child click on any row opens PayActivity; the position and the clicked view
                // are not used.
                startActivity(PayActivity::class.java)
            }

        })
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                refresh()
            }

        })

    }

    /**
     * Holds the page to request next; refresh resets it to 1, and loadMore raises it before
     * calling loadData.
     */
    var pageNo = 1;
    lateinit var adapter: MyConponsAdapter
    fun refresh() {
        pageNo = 1
        loadData()
    }

    fun loadMore() {
        pageNo += 1
        loadData()
    }
}
