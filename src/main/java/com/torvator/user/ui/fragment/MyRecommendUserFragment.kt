/*
 * Shows a paged list of invited users in a RecyclerView inside a pull-to-refresh layout, with two
 * header labels that switch the sort order. The presenter fetches pages and hands each response to
 * updateList, and the first load, pull-to-refresh, load-more and both sort clicks all go through
 * that same callback. The sort request lives in the presenter's sort object (ordertype,
 * orderrole), while each label's arrow direction is kept in its view tag. updateList replaces or
 * appends rows, decides whether more pages remain, and switches between the stored page colour and
 * an empty-state background. initView must run before loadData or any click, because the presenter
 * and adapter are lateinit.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseFragment
import com.torvator.user.R
import com.torvator.user.net.model.YauPbqiuResp
import com.torvator.user.presenter.MyRecommendPresenter
import com.torvator.user.ui.adapter.MyRecommendAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_my_recommend.*

//邀请新用户
class MyRecommendUserFragment:BaseFragment() {

    lateinit var billPresenter: MyRecommendPresenter
    lateinit var adapter: MyRecommendAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_recommend
    }

    override fun initView() {

        billPresenter = MyRecommendPresenter()
        rv_recyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = MyRecommendAdapter()
        rv_recyclerview.adapter=adapter

        tv_label_contribute.setOnClickListener(this)
        tv_label_time.setOnClickListener(this)

        // The colour int is boxed into the tag so updateList can read it back with
        // toString().toInt() after an empty-state background has replaced it.
        refreshlayout.setTag(resources.getColor(R.color.common_page_bg))
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // Load-more and refresh both pass updateList, so every response is rendered by one
                // method.
                billPresenter.loadMore(::updateList)
            }
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                billPresenter.refresh(::updateList)
            }
        })

    }

    override fun loadData() {
        billPresenter.refresh(::updateList)
    }

    override fun onNoShakeClick(v: View) {
        when(v.id)
        {
            R.id.tv_label_contribute->{
                // The presenter's sort object is changed in place, so the refresh below requests
                // with the new order.
                var inviteUserListReq = billPresenter.sort
                inviteUserListReq.ordertype = "1"
                // Any tag other than "up", including one never set, switches to ascending, so the
                // first click sorts ascending and the next one descending.
                if ("up" == tv_label_contribute.tag) {
                    inviteUserListReq.orderrole ="desc"
                    tv_label_contribute.tag = "down"
                    tv_label_contribute.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.business_arrow_icon,
                        0
                    )
                } else {
                    inviteUserListReq.orderrole = "asc"
                    tv_label_contribute.tag = "up"
                    tv_label_contribute.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.business_arrow_icon_up,
                        0
                    )
                }
                // The other label is reset to a down arrow and the "down" tag, so switching labels
                // always starts the newly chosen one at ascending.
                tv_label_time.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.business_arrow_icon,
                    0
                )
                tv_label_time.tag = "down"
                billPresenter.refresh(::updateList)
            }

            R.id.tv_label_time->{
                var inviteUserListReq = billPresenter.sort
                inviteUserListReq.ordertype = "2"
                if ("up" == tv_label_time.tag) {
                    inviteUserListReq.orderrole = "desc"
                    tv_label_time.tag = "down"
                    tv_label_time.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.business_arrow_icon,
                        0
                    )
                } else {
                    inviteUserListReq.orderrole = "asc"
                    tv_label_time.tag = "up"
                    tv_label_time.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.business_arrow_icon_up,
                        0
                    )
                }
                tv_label_contribute.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.business_arrow_icon,
                    0
                )
                tv_label_contribute.tag = "down"
                billPresenter.refresh(::updateList)
            }
        }
    }

    fun updateList(resp:YauPbqiuResp) {
        val list = resp.toData().lvlist ?: ArrayList()
        // page must be non-null or this throws; page "1" replaces the adapter contents and any
        // other page number appends to them.
        if ("1" == resp.toData().page!!.pageno) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        val mSmartRefreshLayout = refreshlayout
        if (mSmartRefreshLayout != null) {
            val page = resp.toData().page!!
            // 已加载条数达到总数时不再加载更多
            val isNoMoreData = if (!page.pageno.isNullOrEmpty()) {
                // For example, pagesize 20, pageno 3 and sum 55 give 60 >= 55, so load-more stops;
                // a non-numeric value here throws NumberFormatException.
                page.pagesize!!.toInt() * page.pageno!!.toInt() >= page.sum!!.toInt()
            } else {
                false
            }
            // Both refresh and load-more are finished with no delay, whichever gesture started the
            // request, and setLoadmoreFinished then blocks further load-more once the last page is
            // shown.
            mSmartRefreshLayout.finishRefresh(0)
            mSmartRefreshLayout.setLoadmoreFinished(isNoMoreData)
            mSmartRefreshLayout.finishLoadmore(0, true)

            val refreshLayout = refreshlayout

            // 判断是否有数据
            if (!adapter.getData().isNullOrEmpty()) {
                refreshLayout.setEnableRefresh(true) // 打开下拉刷新
                refreshLayout.setEnableLoadmore(true) // 打开上拉加载更多
                // 设置回 tag 中存储的背景色
                try {
                    // If the tag does not hold a number string, the catch falls back to white.
                    val defaultColor = refreshLayout.getTag().toString().toInt()
                    refreshLayout.setBackgroundColor(defaultColor)
                } catch (e: Exception) {
                    refreshLayout.setBackgroundColor(Color.WHITE) // 防止转换异常时使用默认颜色
                }
            } else {
                // 没有数据
                refreshLayout.setBackgroundResource(R.drawable.empty_data_bg) // 设置为空布局
                // With both gestures off, only a sort click can request data again.
                refreshLayout.setEnableLoadmore(false) // 禁用上拉加载
                refreshLayout.setEnableRefresh(false) // 禁用下拉刷新
            }
        }
    }




}
