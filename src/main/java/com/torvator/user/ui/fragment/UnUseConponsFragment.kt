/*
 * Shows a paged coupon list requested with couponstatus 0, ten items per page, in a RecyclerView
 * backed by MyConponsAdapter. The refresh and load-more gestures set pageNo and then call
 * loadData, whose callback either replaces or extends the adapter's list, depending on the page
 * number the server returns. Load-more is switched off once page size times page number reaches
 * the reported total. A failed request steps pageNo back. Any item child click opens PayActivity.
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

class UnUseConponsFragment: BaseFragment() {
    /**
     * Created in initView; response callbacks read it, so it must be assigned before a reply
     * arrives.
     */
    lateinit var adapter: MyConponsAdapter
    /**
     * Current 1-based page, changed only by refresh, loadMore and the failure rollback.
     */
    var pageNo=1

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_page
    }

    override fun onNoShakeClick(v: View) {

    }

    override fun initView() {
        // activity!! throws if no activity is attached at this point.
        rv_recyclerview.layoutManager=LinearLayoutManager(activity!!)
        adapter= MyConponsAdapter()
        rv_recyclerview.adapter=adapter
        // Transparent 10dp divider, acting purely as a gap between items.
        val listDivider = ListDivider.Builder()
            .setDividerHeight(DensityUtil.dp2px(10f))
            .setDividerColor(Color.parseColor("#00000000"))
            .build()
        rv_recyclerview.addItemDecoration(listDivider)

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // Opens PayActivity for whichever item or child view was tapped.
                startActivity(PayActivity::class.java)
            }
        })
        refreshlayout.setOnRefreshLoadmoreListener(object :OnRefreshLoadmoreListener{
            override fun onLoadmore(refreshLayout: RefreshLayout?) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                refresh()
            }
        })
    }

    override fun loadData() {
        var  req= YauPbqclReq().apply {
            this.couponstatus=0
            this.pageno=pageNo.toString()
            pagesize="10"
        }
        RetrofitClient.getNetWorkApi().yauPbqcl(ConvertToBody.convertToBody(req))
            .enqueue(object :MyCallBack<YauPbqclResp>{
                override fun onSelfRespone(
                    call: Call<YauPbqclResp>,
                    response: Response<YauPbqclResp>,
                    body: YauPbqclResp
                ) {
                    if (body.isSuccess()){
                        body.toData().apply {
                            // A reply whose page is "1" resets the list; any other page number
                            // appends couponlist, which must then be non-null.
                            if ("1"==this.page!!.pageno){
                                // 刷新
                                adapter.setNewData(this.couponlist)
                            }else{
                                adapter.addData(this.couponlist!!)
                            }
                            if (this.page!!.pageno?.isNotEmpty() == true){
                                // Example: pagesize "10" × pageno "2" = 20; with sum "20", 20 >=
                                // 20 marks loading finished, while with sum "21" one more page is
                                // allowed.
                                val curPageCount=this.page!!.pagesize!!.toInt()*this.page!!.pageno!!.toInt()

                                val count=this.page!!.sum!!.toInt()
                                // Safe calls skip the layout updates whenever refreshlayout
                                // resolves to null.
                                refreshlayout?.setLoadmoreFinished(curPageCount>=count)
                            }
                        }

                        refreshlayout?.finishRefresh()
                        // Ends whichever indicator is active, since both gestures share this
                        // callback.
                        refreshlayout?.finishLoadmore(0,true)
                    }else{
                        // Shows the server's message and stops both indicators with a failed
                        // state.
                        this@UnUseConponsFragment.showToast( body.msg)
                        refreshlayout?.finishRefresh()
                        refreshlayout?.finishLoadmore(false)
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                    // Moves back the page that loadMore advanced so a retry requests it again,
                    // never going below 1.
                    if (pageNo>1) pageNo--
                    refreshlayout?.finishRefresh()
                    refreshlayout?.finishLoadmore(false)
                }

            })
    }

    fun refresh(){
        // Restarts at page 1, so the reply replaces the current list.
        this.pageNo=1
        loadData()
    }
    fun loadMore(){
        // Asks for the next page; the appended results depend on the server echoing this page
        // number.
        this.pageNo++
        loadData()
    }
}
