/*
 * Shows a paged list of recommended entries in a RecyclerView inside a pull-to-refresh layout,
 * with two header labels that switch the sort between contribution and join time. initView must
 * run before loadData, because it creates the presenter and adapter that loadData and the refresh
 * callbacks use. Every fetch goes through the presenter with updateList as the callback: first
 * load, pull-to-refresh, load-more and sort changes. updateList fills the adapter, then sets the
 * refresh and load-more state and the background based on whether any rows exist.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseFragment
import com.torvator.user.R
import com.torvator.user.net.model.YauPbqiuResp
import com.torvator.user.presenter.MyRecommendTwoPresenter
import com.torvator.user.ui.adapter.MyRecommendAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.fragment_my_recommend.*

/**
 * 我的推荐
 */
class MyRecommendFragment : BaseFragment() {

    lateinit var adapter: MyRecommendAdapter
    lateinit var billPresenter: MyRecommendTwoPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_recommend
    }

    override fun initView() {
        billPresenter= MyRecommendTwoPresenter()
        rv_recyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = MyRecommendAdapter()
        rv_recyclerview.adapter = adapter
        tv_label_contribute.setOnClickListener(this)
        tv_label_time.setOnClickListener(this)

        // The page background colour is stored in the layout's tag so updateList can restore it
        // after the empty-data background has replaced it. If the tag cannot be parsed as an Int,
        // updateList falls back to white.
        refreshlayout.tag = resources.getColor(R.color.common_page_bg)
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                billPresenter.loadMore(this@MyRecommendFragment::updateList)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                billPresenter.refresh(this@MyRecommendFragment::updateList)
            }
        })
    }

    override fun loadData() {
        billPresenter.refresh(this@MyRecommendFragment::updateList)
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            //贡献佣金
            R.id.tv_label_contribute -> {
                // The presenter's sort object is changed in place, so the refresh below sends the
                // new ordertype and orderrole. A tag of "up" means ascending is active. Any other
                // tag, including null on the first tap, switches to ascending, so repeated taps
                // alternate asc, desc, asc.
                val billChangeReq = billPresenter.sort
                //1 贡献排序  2 加入时间排序
                billChangeReq.ordertype = "1"
                if ("up" == tv_label_contribute.tag) {
                    //asc 升序 desc 降序
                    billChangeReq.orderrole = "desc"
                    tv_label_contribute.tag = "down"
                    tv_label_contribute.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                } else {
                    //asc 升序 desc 降序
                    billChangeReq.orderrole = "asc"
                    tv_label_contribute.tag = "up"
                    tv_label_contribute.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon_up, 0)
                }
                // The other label is reset to "down" with the down arrow, so its first tap
                // afterwards starts with ascending.
                tv_label_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                tv_label_time.tag = "down"

                billPresenter.refresh(this@MyRecommendFragment::updateList)
            }
            //加入时间
            R.id.tv_label_time -> {
                val billChangeReq = billPresenter.sort
                billChangeReq.ordertype = "2"
                if ("up" == tv_label_time.tag) {
                    billChangeReq.orderrole = "desc"
                    tv_label_time.tag = "down"
                    tv_label_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                } else {
                    billChangeReq.orderrole = "asc"
                    tv_label_time.tag = "up"
                    tv_label_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon_up, 0)
                }
                tv_label_contribute.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                tv_label_contribute.tag = "down"

                billPresenter.refresh(this@MyRecommendFragment::updateList)
            }
        }
    }

    fun updateList(resp: YauPbqiuResp) {
        val lvlist = resp.toData().lvlist ?: arrayListOf()
        adapter.run {
            // Page "1" replaces the list and any other page number appends to it. The page object
            // must be non-null, or the !! throws.
            if ("1" == resp.toData().page!!.pageno) {
                setNewData(lvlist)
            } else {
                addData(lvlist)
            }
        }
        // This check skips all layout updates when the synthetic lookup yields null.
        if (refreshlayout != null) {
            val data = adapter.data
            refreshlayout.run {
                // hasNext is true once every row is loaded. For example, pagesize 20, pageno 3 and
                // sum 45 give 60 >= 45, so load-more is marked finished. An empty or null pageno
                // gives false.
                val hasNext = resp.toData().page!!.let {
                    if (it.pageno.isNullOrEmpty()) false else
                        (it.pagesize!!.toInt() * it.pageno!!.toInt()) >= it.sum!!.toInt()
                }

                finishRefresh(0)
                setLoadmoreFinished(hasNext)
                finishLoadmore(0, true)
                // The row check uses the adapter's full data, not just this page. When no rows
                // exist, both gestures are turned off, so after that only the sort labels start a
                // new fetch.
                if (data.isNotEmpty()) {
                    setEnableRefresh(true)
                    setEnableLoadmore(true)
                    try {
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
}
