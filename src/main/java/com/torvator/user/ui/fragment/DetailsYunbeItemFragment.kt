/*
 * Shows a paged list of detail records fetched with detailtype "1". Pull-to-refresh and load-more
 * change pageNo and then call loadData. The response fills the adapter and drives the refresh
 * layout's indicators, end-of-data flag and background. pageNo, the optional time range and toData
 * are shared across calls. refreshWithTime stores the range and restarts from page 1.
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
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_details_item.*
import retrofit2.Call
import retrofit2.Response

class DetailsYunbeItemFragment : BaseFragment() ,TimeFilterInterface{

    lateinit var adapter: DetailsItemFragmentAdapter

    var startTime :String? = null
    var endTime :String? =null

    override fun getLayoutId() = R.layout.fragment_details_item

    override fun initView() {
        rv_recyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = DetailsItemFragmentAdapter()
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        // The adapter's detailtype matches the detailtype that loadData sends in each request.
        adapter.afterUnit = ""
        adapter.detailtype = "1"
        rv_recyclerview.adapter = adapter
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh()
            }
        })
    }

    override fun loadData() {
        val toReq = YauPbqmdReq()
        // pageNo is sent as text, so page 2 goes out as "2".
        toReq.pageno = ""+pageNo
        toReq.pagesize = "10"
        toReq.detailtype = "1"
        // A null or empty bound is left unset, so no range is applied on that side.
        if(!startTime.isNullOrEmpty()){
            toReq.begintime = startTime
        }
        if(!endTime.isNullOrEmpty()){
            toReq.endtime = endTime
        }
        RetrofitClient.getNetWorkApi().yauPbqmd(ConvertToBody.convertToBody(toReq)).enqueue(object : MyCallBack<YauPbqmdResp>{
            override fun onSelfFailure(t: Throwable) {
                // Undoes the increment from loadMore so the next load-more asks for the same page
                // again. pageNo never drops below 1 here.
                if (pageNo > 1) {
                    pageNo--
                }
                // Both indicators stop at once. The load-more stop is reported as unsuccessful.
                refreshlayout?.finishRefresh(0)
                refreshlayout?.finishLoadmore(0, false)
            }

            override fun onSelfRespone(
                call: Call<YauPbqmdResp>,
                response: Response<YauPbqmdResp>,
                body: YauPbqmdResp
            ) {
                if(!body.isSuccess){
                    showToast(body.msg)
                    return
                }

                toData = body.toData()
                //解析处理
                toData?.detaillist?.let {
                    for (item in it) {
                        // Amounts are reformatted in place before the list reaches the adapter.
                        item.dvalue = YbUtils.formatServiceMoney(item.dvalue)
                    }
                }

                val toAdapter = adapter
                val toPage = toData!!.page!!
                val toDataList = toData!!.detaillist ?: mutableListOf()
                // The page number echoed by the server decides between replacing and appending,
                // not the local pageNo.
                if ("1" == toPage.pageno) {
                    toAdapter.setNewData(toDataList)
                } else {
                    toAdapter.addData(toDataList)
                }
                refreshlayout?.let {
                    val toRefreshlayout = refreshlayout
                    val page = toData!!.page!!
                    var isLoadmoreFinished = false
                    if (!page.pageno.isNullOrEmpty()) {
                        // For example, pagesize 10, pageno 3 and sum 25 give 30 >= 25, so
                        // load-more is marked finished. An empty pageno leaves it unfinished.
                        if (page.pagesize!!.toInt() * page.pageno!!.toInt() >= page.sum!!.toInt()) {
                            isLoadmoreFinished = true
                        }
                    }

                    toRefreshlayout.finishRefresh(0)
                    toRefreshlayout.setLoadmoreFinished(isLoadmoreFinished)
                    toRefreshlayout.finishLoadmore(0, true)

                    //默认背景
                    val datas = toAdapter.data
                    if(!datas.isNullOrEmpty()){
                        refreshlayout.setEnableRefresh(true)
                        refreshlayout.setEnableLoadmore(true)
                        try {
                            // The tag is read as a colour int in text form. A null tag becomes
                            // "null", toInt throws, and the background falls back to white.
                            refreshlayout.setBackgroundColor(refreshlayout.tag.toString().toInt())
                        }catch (e: Exception){
                            refreshlayout.setBackgroundColor(Color.WHITE)
                        }

                    }else{
                        // With no rows, both gestures are disabled, so only refresh or
                        // refreshWithTime can reload the list.
                        refreshlayout.setBackgroundResource(R.drawable.empty_data_bg)
                        refreshlayout.setEnableLoadmore(false)
                        refreshlayout.setEnableRefresh(false)
                    }
                }

            }

        })

    }

    /**
     * Holds the data from the latest successful response and is overwritten on each one.
     */
    var toData: YauPbqmdResp.Data? = null
    var pageNo = 1

    fun refresh() {
        // Starting again at page 1 makes the response replace the list instead of appending to it.
        pageNo = 1
        loadData()
    }

    fun loadMore() {
        pageNo++
        loadData()
    }

    override fun refreshWithTime(startTime: String, endTime: String) {
        // The range is kept, so later load-more requests use the same bounds.
        this.startTime = startTime
        this.endTime = endTime
        refresh()
    }

    override fun onNoShakeClick(v: View) {

    }

}
