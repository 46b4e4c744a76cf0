/*
 * Displays a list of help questions fetched from the server and filters it locally by a search
 * term. loadData requests the questions with type "1", keeps the full result in allQuestion and
 * shows it through helpAdapter. Pressing Enter in the search field hides the keyboard and runs
 * doSearch, which rebuilds searchResult from allQuestion and hands it to the adapter. Tapping an
 * item's child view flips that item's isOpen flag and redraws only that row. A search run before
 * the response arrives shows an empty list, because allQuestion is still null.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.DensityUtil
import com.basiclib.utils.LibAppUtils
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.QuePbhelpReq
import com.torvator.user.net.model.QuePbhelpResp
import com.torvator.user.ui.adapter.HelpAdapter
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_help.*
import retrofit2.Call
import retrofit2.Response

class HelpActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun onNoShakeClick(v: View) {
    }

    /**
     * lateinit, so any access before initView assigns it throws. The click listener, doSearch and
     * the network callback all depend on it.
     */
    lateinit var helpAdapter: HelpAdapter

    override fun initView() {
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, getString(R.string.HelpActivity_title))
        setTitleBackground(this, Color.WHITE)

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        helpAdapter = HelpAdapter()
        rv_recyclerview.adapter = helpAdapter
        // Separates rows with a 10dp gap in a fixed light color, converted to pixels through
        // DensityUtil.
        var listDivider =
            ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(10f)).setDividerColor(
                Color.parseColor("#F4F5F7")
            ).build()
        rv_recyclerview.addItemDecoration(listDivider)
        // Toggling isOpen on the data item and notifying only that position rebinds that row in
        // its expanded or collapsed state without refreshing the whole list.
        helpAdapter.setOnItemChildClickListener { adapter, view, position ->
            helpAdapter.getItem(position)!!.isOpen =
                !helpAdapter.getItem(position)!!.isOpen
            helpAdapter.notifyItemChanged(position)
        }
        tv_search.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-up of Enter triggers a search, so one key press runs doSearch once
                // rather than once for each of the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    LibAppUtils.hideSoftKeyboard(this@HelpActivity)
                    //搜索功能代码
                    val searchString = tv_search.text.toString()
                    doSearch(searchString.trim())
                }
                // Returning false leaves the event unconsumed, so the field still handles the key
                // itself.
                return false
            }

        })
    }

    /**
     * The full server result is kept apart from searchResult so that each search filters the
     * complete list rather than the previous matches.
     */
    var allQuestion: List<QuePbhelpResp.Data>? = null
    /**
     * Reused for every search. It is cleared and refilled, and the same instance is passed to
     * setNewData.
     */
    var searchResult: MutableList<QuePbhelpResp.Data> = java.util.ArrayList()
    private fun doSearch(keyWord: String) {
        searchResult.clear()
        if (allQuestion != null && allQuestion!!.isNotEmpty()) {
            for (data in allQuestion!!) {
                // A case-sensitive substring match. For example, "pay" matches "How to pay" but
                // not "Pay later". An empty keyword matches every question, which restores the
                // full list.
                if (data.question!!.contains(keyWord)) {
                    searchResult.add(data)
                }
            }
        }
        helpAdapter.setNewData(searchResult)
    }

    override fun loadData() {
        val req = QuePbhelpReq()
        req.type = "1"
        RetrofitClient.getNetWorkApi().quePbhelp(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<QuePbhelpResp> {
                override fun onSelfRespone(
                    call: Call<QuePbhelpResp>,
                    response: Response<QuePbhelpResp>,
                    body: QuePbhelpResp
                ) {
                    // On success the full list replaces the adapter contents, falling back to an
                    // empty list when toData returns null. Otherwise the server's message is shown
                    // as a toast.
                    if (body.isSuccess()) {
                        allQuestion = body.toData()
                        helpAdapter.setNewData(allQuestion ?: ArrayList())
                    } else {
                        showToast(body.msg)
                    }
                }

                override fun onSelfFailure(t: Throwable) {

                }

                override fun onFailure(call: Call<QuePbhelpResp>, t: Throwable) {
                    super.onFailure(call, t)
                }

                override fun onResponse(
                    call: Call<QuePbhelpResp>,
                    response: Response<QuePbhelpResp>
                ) {
                    super.onResponse(call, response)
                }

            })
    }
}
