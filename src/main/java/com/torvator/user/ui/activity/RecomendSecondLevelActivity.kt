/*
 * Shows a referral summary and a paged, sortable list of referred entries. initView wires the back
 * button, the two sort labels, the list adapter and pull-to-refresh/load-more. Refresh and
 * load-more go to MyRecommendThreePresenter, which calls back into updateList. loadData fetches
 * the totals through getStatistics and starts the first refresh. A sort tap builds its own request
 * and fills the adapter through getList, which leaves the refresh layout's state alone. Each
 * label's tag string ("up" or "down") holds its sort direction between taps.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqiuReq
import com.torvator.user.net.model.YauPbqiuResp
import com.torvator.user.net.model.YauPbqsiReq
import com.torvator.user.net.model.YauPbqsiResp
import com.torvator.user.presenter.MyRecommendThreePresenter
import com.torvator.user.ui.adapter.MyRecommendLevel2Adapter
import com.torvator.user.utils.YbUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.activity_recomend_second_level.*
import retrofit2.Call
import retrofit2.Response

class RecomendSecondLevelActivity : BaseActivity() {

    /**
     * Created in initView; any call to loadData or a list callback before that throws on the
     * uninitialised property.
     */
    lateinit var billPresenter: MyRecommendThreePresenter
    lateinit var adapter: MyRecommendLevel2Adapter

    override fun getLayoutId(): Int {
        return R.layout.activity_recomend_second_level
    }

    override fun initView() {

        setLeftImageOnclick(this) {
            finish()
        }
        val toString = resources.getString(R.string.RecomendSecondLevelActivity_title)
        setTitleText(this, toString)
        billPresenter = MyRecommendThreePresenter()
        // Both labels pass the activity as their listener; their view ids are matched in
        // onNoShakeClick.
        tv_label_user.setOnClickListener(this)
        tv_label_merchant.setOnClickListener(this)
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = MyRecommendLevel2Adapter()
        rv_recyclerview.adapter = adapter

        // The page background colour int is kept in the tag so updateList can parse it back and
        // restore it after the empty-list background has been shown.
        refreshlayout.setTag(resources.getColor(R.color.common_page_bg))
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                billPresenter.loadMore(::updateList)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                billPresenter.refresh(::updateList)
            }

        })

    }


    /**
     * A tap toggles the tapped label's direction. A tag of "up" sends desc and becomes "down". Any
     * other tag, including the initial null, sends asc and becomes "up". For example, the first
     * merchant tap sends asc and the second sends desc.
     */
    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_label_merchant -> {
                var req = YauPbqiuReq()
                req.ordertype = "4"
                if ("up" == tv_label_merchant.tag) {
                    req.orderrole = "desc"
                    tv_label_merchant.tag = "down"
                    tv_label_merchant.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                } else {
                    req.orderrole = "asc"
                    tv_label_merchant.tag = "up"
                    tv_label_merchant.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon_up, 0)

                }
                // The other label goes back to "down" and the plain arrow, so only one label shows
                // the up arrow and a later tap on it starts ascending.
                tv_label_user.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                tv_label_user.tag = "down"
                getList(req)
            }
            R.id.tv_label_user -> {
                var req = YauPbqiuReq()
                req.ordertype = "3"
                if ("up" == tv_label_user.tag) {
                    req.orderrole = "desc"
                    tv_label_user.tag = "down"
                    tv_label_user.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                } else {
                    req.orderrole = "asc"
                    tv_label_user.tag = "up"
                    tv_label_user.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon_up, 0)

                }
                tv_label_merchant.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
                tv_label_merchant.tag = "down"
                getList(req)
            }

        }
    }

    override fun loadData() {
        getStatistics()
        billPresenter.refresh(::updateList)
    }

    /**
     * Paging is fixed at page 1, size 10, so every sort restarts the list from the top. A failed
     * call or a body that is not successful leaves the adapter unchanged.
     */
    private fun getList(req: YauPbqiuReq) {
        req.invitelevel = "3"
        req.useridentity = "3"
        req.pageno = "1"
        req.pagesize = "10"

        val convertToBody = ConvertToBody.convertToBody(req)
        val observe = RetrofitClient.getNetWorkApi()
                .yauPbqiu(convertToBody)
        observe.enqueue(object : MyCallBack<YauPbqiuResp> {
            override fun onSelfRespone(call: Call<YauPbqiuResp>, response: Response<YauPbqiuResp>, body: YauPbqiuResp) {
                if (body.isSuccess()) {
                    val data = body.toData()
                    // A successful body must carry both page and lvlist; if either is null, the !!
                    // throws.
                    val page = data.page!!
                    val lvlist = data.lvlist!!
                    if ("1" == page.pageno) {
                        adapter!!.setNewData(lvlist)
                    } else {
                        adapter!!.addData(lvlist)
                    }
                }
            }

            override fun onSelfFailure(t: Throwable) {

            }
        })

    }

    /**
     * 获取推荐数据汇总
     */
    private fun getStatistics() {
        var req = YauPbqsiReq()
        req.invitelevel = "2"


        val convertToBody = ConvertToBody.convertToBody(req)
        val observe = RetrofitClient.getNetWorkApi()
                .yauPbqsi(convertToBody)
        observe.enqueue(object : MyCallBack<YauPbqsiResp> {
            override fun onSelfRespone(call: Call<YauPbqsiResp>, response: Response<YauPbqsiResp>, body: YauPbqsiResp) {
                if (body.isSuccess()) {

                    tv_level2_yunbi.text = YbUtils.formatServiceMoney(body.toData().cloud)
                    tv_level2_money.text = YbUtils.formatServiceMoney(body.toData().money)
                    // Common users are the total minus the golden ones; for example, usernum "12"
                    // and goldenusernum "5" show 7. Both strings must parse as integers or toInt
                    // throws.
                    tv_level2_comon_user.text = (body.toData().usernum!!.toInt() - body.toData().goldenusernum!!.toInt()).toString()
                    tv_level2_golden_user.text = body.toData().goldenusernum
                    tv_level2_common_marchant.text = (body.toData().biznum!!.toInt() - body.toData().goldenbiznum!!.toInt()).toString()
                    tv_level2_golden_marchant.text = body.toData().goldenbiznum
                }
            }

            override fun onSelfFailure(t: Throwable) {

            }
        })

    }

    /**
     * Callback passed to the presenter for refresh and load-more. It updates the rows and then the
     * refresh layout's indicators and enabled state.
     */
    fun updateList(resp: YauPbqiuResp) {
        var data = resp.toData().lvlist
        // A null lvlist counts as an empty page, so a page-1 response with no rows clears the
        // adapter.
        if (data == null) {
            data = ArrayList<YauPbqiuResp.Data.ChildItem>()
        }
        val page = resp.toData().page
        if ("1" == page!!.pageno) {
            adapter!!.setNewData(data)
        } else {
            adapter!!.addData(data)
        }
        // Guards against a null synthetic view reference, for example if the callback arrives
        // after the view is gone.
        if (refreshlayout != null) {
            val yanPaoSearchSnsList = resp.toData().page
            var hasMore = false
            if (!yanPaoSearchSnsList!!.pageno.isNullOrEmpty()) {
                val adapterChargeBeanList = yanPaoSearchSnsList
                // The result is true once the loaded pages cover the sum; for example, pagesize 10
                // × pageno 3 = 30 ≥ sum 25. It stays false when pageno is empty.
                hasMore = adapterChargeBeanList!!.pagesize!!.toInt() * adapterChargeBeanList.pageno!!.toInt() >= adapterChargeBeanList.sum!!.toInt()
            }
            // Both indicators are closed with zero delay, whichever gesture started the request.
            refreshlayout.finishRefresh(0)
            // The flag computed above is stored as "load-more finished", so load-more stops once
            // the pages cover sum.
            refreshlayout.isLoadmoreFinished = hasMore
            refreshlayout.finishLoadmore(0, true)
            val currentData = adapter!!.data
            // With rows, both gestures are enabled and the tagged colour is restored, falling back
            // to white if the tag does not parse. With no rows, the empty background is shown and
            // both gestures are switched off.
            if (!currentData.isNullOrEmpty()) {
                refreshlayout.setEnableRefresh(true)
                refreshlayout.setEnableLoadmore(true)
                try {
                    refreshlayout.setBackgroundColor(refreshlayout.tag.toString().toInt())
                } catch (e: Exception) {
                    refreshlayout.setBackgroundColor(Color.WHITE)
                }

            } else {
                refreshlayout.setBackgroundResource(R.drawable.empty_data_bg)
                refreshlayout.setEnableLoadmore(false)
                refreshlayout.setEnableRefresh(false)
            }

        }
    }
}
