/*
 * Shows a paged, pull-to-refresh list of money-detail records of type "7" in a separate adapter,
 * optionally limited by a start and end time. Pulling to refresh and refreshWithTime restart at
 * page 1, load-more raises pageNo, and each path calls loadData for a page of 10. The callback
 * replaces the rows for page "1" and appends them otherwise, treating a missing row list as empty,
 * and leaves the row values unchanged. It then decides from the server's page info whether more
 * pages remain, ends the refresh animations, and shows an empty background when no rows exist. A
 * failed call steps pageNo back for a retry.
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
import com.torvator.user.ui.adapter.DetailsItemOptionPremiumFragmentAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_details_item.*
import retrofit2.Call
import retrofit2.Response

class DetailsItemOptionPremiumFragment : BaseFragment() , TimeFilterInterface {

    /**
     * Assigned in initView; the response callback reads it, so it must be set before any response
     * is handled.
     */
    lateinit var adapter: DetailsItemOptionPremiumFragmentAdapter

    /**
     * Page for the next request: reset to 1 by refresh, raised by loadMore, lowered on failure
     * while above 1.
     */
    var pageNo: Int = 1
    /**
     * Null or empty means loadData sends no begin bound; endTime works the same way for the end
     * bound.
     */
    var startTime: String? = null
    var endTime: String? = null

    override fun initView() {

        rv_recyclerview.layoutManager = LinearLayoutManager(activity)

        adapter = DetailsItemOptionPremiumFragmentAdapter()
        adapter.afterUnit = ""
        // Matches the detail type that loadData requests.
        adapter.detailtype = "7"
        adapter.openLoadAnimation(3)
        rv_recyclerview.adapter = adapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshLoadmoreListener(object :
            OnRefreshLoadmoreListener {

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh()
            }

        })

    }


    override fun loadData() {

        val request = MoneyDetailReq()
        request.pageno = pageNo.toString()
        // The end-of-list check uses the page size returned in the response.
        request.pagesize = "10"
        request.detailtype = "7"
        if (!startTime.isNullOrEmpty()) {
            request.begintime = startTime
        }
        if (!endTime.isNullOrEmpty()) {
            request.endtime = endTime
        }

        // The callback can run after the view is destroyed, hence the view check before using the
        // refresh layout.
        RetrofitClient.getNetWorkApi().yauPbqmd(ConvertToBody.convertToBody(request)).enqueue(object :
            MyCallBack<YauPbqmdResp> {

            override fun onFailure(call: Call<YauPbqmdResp>, t: Throwable) {
                super.onFailure(call, t)

            }

            override fun onResponse(call: Call<YauPbqmdResp>, response: Response<YauPbqmdResp>) {
                super.onResponse(call, response)

            }

            override fun onSelfRespone(
                call: Call<YauPbqmdResp>,
                response: Response<YauPbqmdResp>,
                body: YauPbqmdResp
            ) {
                // A non-success body only shows its message; rows and animations are not changed.
                if (body.isSuccess() == false) {
                    showToast(this@DetailsItemOptionPremiumFragment, body.msg)
                    return
                }

                val respData = body.toData()

                // A null row list becomes an empty list, so page 1 with no rows clears the adapter
                // and leads to the empty background below.
                if (respData.page!!.pageno == "1") {
                    adapter.setNewData(respData.detaillist ?: arrayListOf())
                } else {
                    adapter.addData(respData.detaillist ?: arrayListOf())
                }

                // true once every page of the list has been loaded
                var loadedAll = false
                if (view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout) != null) {

                    val pageInfo = respData.page!!
                    // Example: size 10, page 2, sum 20 gives 20 >= 20, so load-more is marked
                    // finished; with sum 21 it stays open.
                    loadedAll = if (!pageInfo.pageno.isNullOrEmpty()) {
                        pageInfo.pagesize!!.toInt() * pageInfo.pageno!!.toInt() >= pageInfo.sum!!.toInt()
                    } else {
                        false
                    }

                    val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout)
                    // Ends the refresh animation, records whether all pages are loaded, then
                    // finishes load-more as successful.
                    smartRefreshLayout.finishRefresh(0)
                    smartRefreshLayout.setLoadmoreFinished(loadedAll)
                    smartRefreshLayout.finishLoadmore(0, true)

                    val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout)
                    val data = adapter.data
                    if (data != null && data.isNotEmpty()) {
                        layout.setEnableRefresh(true)
                        layout.setEnableLoadmore(true)
                        try {
                            // A missing or non-numeric tag throws, and the catch falls back to
                            // white.
                            layout.setBackgroundColor(layout.tag.toString().toInt())
                        } catch (e: Exception) {
                            layout.setBackgroundColor(Color.WHITE)
                        }
                    } else {
                        // Both gestures are turned off while empty, leaving refreshWithTime as the
                        // way to reload.
                        layout.setBackgroundResource(R.drawable.empty_data_bg)
                        layout.setEnableLoadmore(false)
                        layout.setEnableRefresh(false)
                    }

                }


            }

            override fun onSelfFailure(t: Throwable) {
                // Lets the next load-more retry the same page; finishLoadmore with false marks the
                // attempt as failed.
                if (pageNo > 1) {
                    pageNo--
                }
                view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.let {
                    it.finishRefresh(0)
                    it.finishLoadmore(0, false)
                }
            }

        })

    }

    fun refresh() {
        pageNo = 1
        loadData()
    }

    fun loadMore() {
        // Raised before loadData so the request asks for the next page.
        pageNo++
        loadData()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_details_item
    }


    override fun onNoShakeClick(v: View) {
    }

    override fun refreshWithTime(startTime: String, endTime: String) {

        // Stored so subsequent load-more requests keep the same time range.
        this.startTime = startTime
        this.endTime = endTime

        // Starts the new range at page 1, so its rows replace the old ones.
        refresh()
    }

}
