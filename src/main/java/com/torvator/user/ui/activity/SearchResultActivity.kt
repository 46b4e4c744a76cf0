/*
 * Shows a paged list of stores filtered by a search text, a category and a ranking mode, and
 * reloads it whenever one of these changes. The search box, the two filter pops and the
 * pull-to-refresh layout each update searchText, searchId or selectAutoType, set the list page,
 * and then call loadGoods. loadGoods builds its request from those fields and either replaces or
 * appends the adapter data, based on the page number the server returns. Each pop is built the
 * first time its filter is tapped and is then kept in showingPops, where the back key can close
 * it. loadCategorys runs separately and fills categorys, which the category pop lists.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseActivity
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.basiclib.utils.LibAppUtils
import com.torvator.user.R
import com.torvator.user.activityjava.ShopsDetailsActivity
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.ShopPbflcResp
import com.torvator.user.net.model.ShopPbsouReq
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.ui.adapter.BusinessStoreAdapter
import com.torvator.user.ui.adapter.BusinessTypesAdapter
import com.torvator.user.ui.view.BusinessAutoPop
import com.torvator.user.ui.view.BusinessCategoryPop
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider
import retrofit2.Call
import retrofit2.Response

/**
 * The list page number is held by the base class through getListPageNo and setListPageNo, and
 * every path that reloads sets it before calling loadGoods.
 */
class SearchResultActivity : BaseActivity() {


    /**
     * Both holders stay null until their filter is first tapped, and are reused after that.
     */
    var autoPopCla: PoppupWindowCls? = null
    var categoryPopCla: PoppupWindowCls? = null

    /**
     * Category id sent as classify. An empty id, which is what the All entry uses, sends no
     * category filter.
     */
    var searchId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var searchText: String? = null
    lateinit var storeAdapter: BusinessStoreAdapter
    /**
     * A null value ranks the results the same way AUTO_AUTO does; see loadGoods.
     */
    var selectAutoType: BusinessAutoPop.AutoType? = null
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Both the search text and the starting category come from the launching intent.
        searchText = intent.getStringExtra("parameter_search_text")
        searchId = intent.getStringExtra("parameter_search_type_id")
        findViewById<LinearLayout>(R.id.ll_filter_category).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_filter_auto).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_filter_city).setOnClickListener(this)
        findViewById<EditText>(R.id.et_search).setText(searchText ?: "")
        // 点击键盘回车事件
        findViewById<EditText>(R.id.et_search).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                LibAppUtils.hideSoftKeyboard(this)
                val input = findViewById<EditText>(R.id.et_search).text.toString()
                // The trimmed text becomes the new query, and the list starts again from page 1.
                searchText = input.trim()
                setListPageNo(1)
                loadGoods()
            }
            false
        }

        findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager = LinearLayoutManager(this)
        storeAdapter = BusinessStoreAdapter()
        findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = storeAdapter
        findViewById<RecyclerView>(R.id.rv_recyclerview).addItemDecoration(
                ListDivider.Builder()
                        .setDividerHeight(DensityUtil.dp2px(1f))
                        .setDividerColor(Color.parseColor("#FFE9E9E9"))
                        .setLeftMargin(DensityUtil.dp2px(10f))
                        .setRightMargin(DensityUtil.dp2px(10f))
                        .build()
        )
        // Opens the shop details screen, passing the tapped store item in the bundle.
        storeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = storeAdapter.getItem(position)!!
            val build = BundleUtils.createWith("parameter_store_item", item)
            startActivity(ShopsDetailsActivity::class.java, build)
        }

        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.refreshlayout)
                .apply {
                    setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {

                        // Moves to the next page before loading. If that request fails,
                        // onSelfFailure in loadGoods moves the page back.
                        override fun onLoadmore(refreshlayout: RefreshLayout?) {
                            setListPageNo(getListPageNo() + 1)
                            loadGoods()
                        }

                        // A pull-down refresh always starts again from page 1, so the response
                        // replaces the list.
                        override fun onRefresh(refreshlayout: RefreshLayout) {
                            setListPageNo(1)
                            loadGoods()
                        }
                    })
                }
    }

    enum class PoppupWindowType {

        CATEGORY,
        AUTO,
        CITY
    }

    /**
     * Each filter bar toggles its own pop through updateAllTextViewAndShowPop.
     */
    override fun onNoShakeClick(v: View) {

        when (v.id) {
            R.id.ll_filter_auto -> {
                updateAllTextViewAndShowPop(PoppupWindowType.AUTO)
            }
            R.id.ll_filter_city -> {
                updateAllTextViewAndShowPop(PoppupWindowType.CITY)
            }
            R.id.ll_filter_category -> {
                updateAllTextViewAndShowPop(PoppupWindowType.CATEGORY)
            }
        }
    }

    /**
     * Links a pop to the label TextView that shows its state and to the filter type it belongs to.
     */
    inner class PoppupWindowCls(var pop: PopupWindow, var textView: TextView, var popType: PoppupWindowType)
    /**
     * Pops are added the first time they are opened and are never removed. This lets later clicks
     * and the back key reach pops that are already built.
     */
    var showingPops: MutableList<PoppupWindowCls> = ArrayList<PoppupWindowCls>()

    /**
     * The pop is built only once. When an item is picked, the pop closes, the item's id becomes
     * searchId and its name becomes the label, and the list reloads from page 1.
     */
    fun getBusinessCategoryPop(): PoppupWindowCls {
        if (categoryPopCla == null) {
            val businessCategoryPop = BusinessCategoryPop(searchId ?: "", this, categorys)
            businessCategoryPop.clickedListener = object : BusinessTypesAdapter.CategoryItemClickListener {
                override fun onItemClicked(item: ShopPbflcResp.Data.CategoryItem) {
                    businessCategoryPop.dismiss()
                    searchId = item.id
                    findViewById<TextView>(R.id.tv_filter_category).text = item.name
                    setListPageNo(1)
                    loadGoods()
                }
            }
            categoryPopCla = PoppupWindowCls(businessCategoryPop, findViewById<TextView>(R.id.tv_filter_category), PoppupWindowType.CATEGORY)
            // Closing the pop in any way, including a tap outside it, resets the label's arrow
            // icon.
            categoryPopCla!!.pop.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    categoryPopCla!!.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_filter_icon, 0)
                }
            })
        }
        return categoryPopCla!!

    }

    /**
     * Built only once. Picking a ranking sets selectAutoType and the label text, closes the pop
     * and reloads from page 1.
     */
    fun getBusinessAutoPop(): PoppupWindowCls {
        if (autoPopCla == null) {
            val businessAutoPop = BusinessAutoPop(object : BusinessAutoPop.FilterListener {
                override fun onSelectType(autoType: BusinessAutoPop.AutoType?) {
                    this@SearchResultActivity.selectAutoType = autoType
                    // A null selection resets the label and reloads, but leaves the pop open.
                    if (this@SearchResultActivity.selectAutoType == null) {
                        findViewById<TextView>(R.id.tv_filter_auto).setText(getString(R.string.pop_business_filter_auto__label1))
                        setListPageNo(1)
                        loadGoods()
                    } else {
                        when (autoType!!) {
                            BusinessAutoPop.AutoType.AUTO_AUTO -> {
                                findViewById<TextView>(R.id.tv_filter_auto).setText(getString(R.string.pop_business_filter_auto__label1))
                            }
                            BusinessAutoPop.AutoType.AUTO_PRAISE -> {
                                findViewById<TextView>(R.id.tv_filter_auto).setText(getString(R.string.pop_business_filter_auto__label2))
                            }
                            BusinessAutoPop.AutoType.AUTO_DISTANCE -> {
                                findViewById<TextView>(R.id.tv_filter_auto).setText(getString(R.string.pop_business_filter_auto__label3))
                            }
                        }
                        autoPopCla!!.pop.dismiss()
                        setListPageNo(1)
                        loadGoods()
                    }
                }
            }, this)
            autoPopCla = PoppupWindowCls(businessAutoPop, findViewById<TextView>(R.id.tv_filter_auto), PoppupWindowType.AUTO)
            // Closing the pop in any way resets the label's arrow icon.
            autoPopCla!!.pop.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    autoPopCla!!.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_filter_icon, 0)
                }
            })
        }
        return autoPopCla!!

    }

    /**
     * Gets or builds the pop for the tapped type and registers it in showingPops. The tapped pop
     * is then toggled, with its arrow flipped and its label turned red. Every other registered pop
     * is closed and its label is reset to black with the plain arrow. For example, tapping AUTO
     * while the category pop is open closes the category pop and opens the auto pop below
     * ll_filter_container.
     */
    private fun updateAllTextViewAndShowPop(poppupWindowType: PoppupWindowType?) {

        var testPop: PoppupWindowCls?
        when (poppupWindowType) {
            PoppupWindowType.CATEGORY -> {
                testPop = getBusinessCategoryPop()
            }
            PoppupWindowType.AUTO -> {
                testPop = getBusinessAutoPop()
            }
            else -> {
                testPop = getBusinessCategoryPop()
            }
        }
        // The contains check keeps showingPops free of duplicates, because the getters return the
        // same holder each time.
        if (!showingPops.contains(testPop)) {
            showingPops.add(testPop!!)
        }
        for (item in showingPops) {

            if (item.popType == poppupWindowType) {
                if (item.pop.isShowing) {
                    item.pop.dismiss()
                    item.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_filter_icon, 0)
                } else {
                    item.pop.showAsDropDown(findViewById<LinearLayout>(R.id.ll_filter_container))
                    item.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_filter_icon_up, 0)
                }
                item.textView.setTextColor(Color.parseColor("#FFD6302D"))
            } else {
                item.pop.dismiss()
                item.textView.setTextColor(Color.parseColor("#FF000000"))
                item.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.business_arrow_icon, 0)
            }

        }
    }

    /**
     * Sends both requests at once. They do not depend on each other, so the store list can arrive
     * before the categories do.
     */
    override fun loadData() {
        loadCategorys()
        loadGoods()
    }

    /**
     * Builds a request for the current page with 10 items per page. It adds classify and
     * searchname only when they are non-empty, and sets exactly one ranking flag.
     */
    private fun loadGoods() {
        val req = ShopPbsouReq()
        // The page number is captured here so that the failure callback can roll back to the page
        // it actually asked for.
        val requestedPage = getListPageNo()
        req.pageno = requestedPage.toString()
        req.pagesize = "10"
        if (!searchId.isNullOrEmpty()) {
            req.classify = searchId
        }
        if (!searchText.isNullOrEmpty()) {
            req.searchname = searchText
        }
        // AUTO_PRAISE sets scorepriority, AUTO_DISTANCE sets distancepriority, and every other
        // case, including null, sets smartsearch.
        if (selectAutoType != null) {
            when (selectAutoType) {
                BusinessAutoPop.AutoType.AUTO_AUTO -> {
                    req.smartsearch = "1"
                }
                BusinessAutoPop.AutoType.AUTO_PRAISE -> {
                    req.scorepriority = "1"
                }
                BusinessAutoPop.AutoType.AUTO_DISTANCE -> {
                    req.distancepriority = "1"
                }
                else -> {
                    req.smartsearch = "1"
                }
            }
        } else {
            req.smartsearch = "1"
        }

        RetrofitClient.getNetWorkApi().shopPbsou(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<ShopPbsouResp> {
            override fun onSelfRespone(call: Call<ShopPbsouResp>, response: Response<ShopPbsouResp>, body: ShopPbsouResp) {
                if (body.isSuccess) {
                    val data = body.toData()
                    val pageInfo = data.page!!
                    val shoplist = data.shoplist ?: ArrayList()
                    // Uses the page number echoed in the response. Page "1" replaces the list, and
                    // any later page is appended to it.
                    if ("1" == pageInfo.pageno) {
                        storeAdapter.setNewData(shoplist)
                    } else {
                        storeAdapter.addData(shoplist)
                    }

                    //refreshLayout操作
                    findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.apply {
                        // The list is complete once pagesize times pageno reaches sum. For
                        // example, with pagesize 10, pageno 3 and sum 25, 30 is at least 25, so
                        // load-more is turned off.
                        val isLastPage = !(pageInfo.pageno.isNullOrEmpty()) && pageInfo.pagesize!!.toInt() * pageInfo.pageno!!.toInt() >= pageInfo.sum!!.toInt()
                        finishRefresh(0)
                        setLoadmoreFinished(isLastPage)
                        finishLoadmore(0, true)
                        //设置空布局:检查下adapter里是否有数据，若有数据则不需要显示空白布局，否则需要显示
                        val storeAdapterData = storeAdapter.data
                        // If the adapter holds rows, both gestures are enabled. If it is empty,
                        // the empty background is shown and both pull-to-refresh and load-more are
                        // turned off.
                        if (storeAdapterData != null && storeAdapterData.isNotEmpty()) {
                            setEnableRefresh(true) //是否启用下拉刷新功能
                            setEnableLoadmore(true)//是否启用上拉加载功能
                            //设置view的背景颜色
                            try {
                                // The background colour comes from the view's tag, read as an int.
                                // A missing tag or one that is not a number falls back to white.
                                setBackgroundColor(Integer.parseInt(tag.toString()))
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
                // Steps the page back after a failed load-more, so that the next pull asks for the
                // same page again. For example, if page 3 fails, the page number returns to 2.
                if (requestedPage > 1) {
                    setListPageNo(requestedPage - 1)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.apply {
                    finishRefresh(0)
                    // Passing false to finishLoadmore marks the load-more as failed.
                    finishLoadmore(0, false)
                }
            }
        })
    }

    /**
     * Handed to BusinessCategoryPop when that pop is built. Its first entry is always the
     * synthetic All item.
     */
    var categorys: MutableList<ShopPbflcResp.Data.CategoryItem> = ArrayList()

    /**
     * Rebuilds categorys from the response. An All entry with an empty id goes first, so choosing
     * it clears the classify filter in loadGoods.
     */
    private fun loadCategorys() {

        RetrofitClient.getNetWorkApi().shopPbflc(ConvertToBody.convertToBody(Any())).enqueue(object : MyCallBack<ShopPbflcResp> {
            override fun onSelfRespone(call: Call<ShopPbflcResp>, response: Response<ShopPbflcResp>, body: ShopPbflcResp) {
                if (body.isSuccess) {
                    categorys.clear()
                    val first = ShopPbflcResp.Data.CategoryItem()
                    first.name = getString(R.string.common_text_all)
                    first.id = ""
                    categorys.add(first)
                    categorys.addAll(body.toData().classify!!)

                    // If the screen was opened with a category id, the matching entry is found and
                    // its name and highlight are put on the category filter label. The match is
                    // case-sensitive.
                    if (!searchId.isNullOrEmpty()) {
                        for (item in categorys) {
                            if (searchId.equals(item.id, false)) {
                                findViewById<TextView>(R.id.tv_filter_category).text = item.name
                                findViewById<TextView>(R.id.tv_filter_category).setTextColor(Color.parseColor("#FFD6302D"))
                                findViewById<TextView>(R.id.tv_filter_category).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_filter_icon, 0)
                            }
                        }
                    }
                }

            }

            // A failed category request leaves categorys and the label unchanged.
            override fun onSelfFailure(t: Throwable) {

            }
        })
    }

    /**
     * The back key closes the first open pop in showingPops and consumes the press. The screen
     * finishes only when no pop is open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (item in showingPops) {
                if (item.pop.isShowing) {
                    item.pop.dismiss()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    companion object {
        const val TYPE_TYPE = "type_type"
        const val TYPE_TEXT = "type_text"
    }
}
