/*
 * Shows a paged list of shops inside a pull-to-refresh layout, with a drop-down filter. The
 * presenter fetches pages and hands each response to updateList through a callback. updateList
 * then either replaces or appends the adapter data and sets the refresh layout's state and
 * background. Picking a filter stores it, sets the presenter's search type, refreshes and rewrites
 * the three labels. presenter and itemAdapter are lateinit and are assigned in initView, so any
 * refresh or callback that runs before initView throws.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setFilterAction
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.model.ShopListResp
import com.torvator.user.presenter.MerchantDetailPresenter
import com.torvator.user.ui.adapter.MerchantDetailAdapter
import com.torvator.user.ui.view.MerchantDetailWindow
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class MerchantDetailsActivity : BaseActivity() {
    /**
     * Null means no filter has been chosen yet, and initLabel then shows the label0 text.
     */
    var currentType: MerchantDetailWindow.FilterBean? = null
    /**
     * Created on the first showFilterDialog call and reused after that.
     */
    var filterWindow: MerchantDetailWindow? = null
    lateinit var itemAdapter: MerchantDetailAdapter
    lateinit var presenter: MerchantDetailPresenter
    override fun initView() {
        presenter = MerchantDetailPresenter()
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) { finish() }
        val title = getString(R.string.MerchantDetailsActivity_title)
        setTitleText(this, title)
        setFilterAction(this) { showFilterDialog() }
        val refreshlayout = findViewById<SmartRefreshLayout>(R.id.refreshlayout)
        initRefreshLayout(refreshlayout)
        val rv_recyclerview = findViewById<RecyclerView>(R.id.rv_recyclerview)
        initRecyclerView(rv_recyclerview)
        initLabel()
    }

    /**
     * All three labels get the same argument: the label0 string when there is no filter, otherwise
     * the filter's text, or an empty string if that text is null.
     */
    fun initLabel() {
        if (currentType == null) {
            (findViewById<View>(R.id.tv_label1) as TextView).text =
                String.format(
                    getString(R.string.activity_merchant_details_label1),
                    getString(R.string.MerchantDetailWindow_label0)
                )
            (findViewById<View>(R.id.tv_label2) as TextView).text =
                String.format(
                    getString(R.string.activity_merchant_details_label2),
                    getString(R.string.MerchantDetailWindow_label0)
                )
            (findViewById<View>(R.id.tv_label3) as TextView).text =
                String.format(
                    getString(R.string.activity_merchant_details_label3),
                    getString(R.string.MerchantDetailWindow_label0)
                )
        } else {
            (findViewById<View>(R.id.tv_label1) as TextView).text =
                String.format(
                    getString(R.string.activity_merchant_details_label1),
                    currentType!!.text ?: ""
                )
            (findViewById<View>(R.id.tv_label2) as TextView).text =
                String.format(
                    getString(R.string.activity_merchant_details_label2),
                    currentType!!.text ?: ""
                )
            (findViewById<View>(R.id.tv_label3) as TextView).text =
                String.format(
                    getString(R.string.activity_merchant_details_label3),
                    currentType!!.text ?: ""
                )
        }

    }

    /**
     * This listener reads presenter only when an item is selected, not when the field is
     * initialized, so it depends on initView having run by then.
     */
    var filterListener: MerchantDetailWindow.FilterItemListener =
        object : MerchantDetailWindow.FilterItemListener {
            override fun onSelectItem(type: MerchantDetailWindow.FilterBean?) {
                currentType = type
                // A null selection or a null type sends search type "1".
                presenter.searchType = type?.type ?: "1"
                // The list is replaced only if the response's pageno is "1"; otherwise updateList
                // appends to it.
                presenter.refresh { data: ShopListResp -> updateList(data) }
                filterWindow?.dismiss()
                initLabel()
            }
        }

    /**
     * Acts as a toggle: it builds the window and attaches the listener once, then dismisses the
     * window if it is showing or drops it below rl_nav if it is not.
     */
    private fun showFilterDialog() {
        if (filterWindow == null) {
            filterWindow = MerchantDetailWindow(this)
            filterWindow?.filterListener = filterListener
        }
        if (filterWindow!!.isShowing) {
            filterWindow!!.dismiss()
        } else {
            filterWindow!!.showAsDropDown(findViewById(R.id.rl_nav))
        }
    }

    private fun initRecyclerView(recyclerview: RecyclerView) {
        recyclerview.layoutManager = LinearLayoutManager(this)
        itemAdapter = MerchantDetailAdapter()
        recyclerview.adapter = itemAdapter
    }

    private fun initRefreshLayout(refreshlayout: SmartRefreshLayout) {
        // The page background colour int is stored in the tag so updateList can restore it after
        // the empty-state drawable has been shown.
        refreshlayout.tag = resources.getColor(R.color.common_page_bg)
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                presenter.loadMore { data: ShopListResp -> updateList(data) }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                presenter.refresh { data: ShopListResp -> updateList(data) }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_details
    }

    override fun loadData() {
        presenter.refresh { data: ShopListResp -> updateList(data) }
    }

    fun updateList(resp: ShopListResp) {
        val data = resp.toData()
        // page must be present; a null page throws here.
        val page = data.page!!
        // Kept mutable: later pages are appended to this list by the adapter
        val shoplist = data.shoplist ?: ArrayList()
        // This is a string comparison, so a null pageno or any value other than "1" appends.
        if ("1" == page.pageno) {
            itemAdapter.setNewData(shoplist)
        } else {
            itemAdapter.addData(shoplist)
        }
        if (findViewById<SmartRefreshLayout>(R.id.refreshlayout) != null) {
            // For example, pagesize 10, pageno 3 and sum 25 gives 30 >= 25, so load-more is
            // finished; pageno 2 gives 20 < 25, so more pages remain. A null pagesize or sum, or
            // non-numeric text, throws.
            val loadmoreFinished =
                !data.page!!.pageno.isNullOrEmpty() && data.page!!.pagesize!!.toInt() * data.page!!.pageno!!.toInt() >= data.page!!.sum!!.toInt()
            (findViewById<View>(R.id.refreshlayout) as SmartRefreshLayout)
                .finishRefresh(0)
                .setLoadmoreFinished(loadmoreFinished)
                .finishLoadmore(0,true).apply {
                findViewById<SmartRefreshLayout>(R.id.refreshlayout)
                    .apply {
                        // Checks the adapter's whole list, so an empty later page still counts as
                        // data if earlier rows exist.
                        if (!itemAdapter.data.isNullOrEmpty()) {
                            setEnableRefresh(true)
                            setEnableLoadmore(true)
                            try {
                                // The tag holds the colour as an Int, and its string form parses
                                // back to that Int; anything unparsable falls back to white.
                                setBackgroundColor(tag.toString().toInt())
                            } catch (e: Exception) {
                                setBackgroundColor(Color.WHITE)
                            }
                        } else {
                            // With no rows both gestures are turned off, so only a filter
                            // selection or loadData can request data again.
                            setBackgroundResource(R.drawable.empty_data_bg)
                            setEnableLoadmore(false)
                            setEnableRefresh(false)
                        }
                    }

            }
        }
    }

    override fun onNoShakeClick(v: View) {
    }
}
