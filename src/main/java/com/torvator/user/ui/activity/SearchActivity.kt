/*
 * Runs the search screen: a text field, hot-search labels fetched from the server, and a local
 * history list. History lives as one comma-joined string in UserInfoObject.userSearchHistory and
 * is mirrored by the adapter, so search, delete and clear each update both. loadData fetches the
 * hot keys and reads the history, and it runs again in onRestart so a term searched before opening
 * the results appears on return. Tapping a label or a history row only fills the field, and the
 * search button opens SearchResultActivity.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbconfReq
import com.torvator.user.net.model.SysPbconfResp
import com.torvator.user.ui.adapter.SearchHistoryAdapter
import com.xianchao.divider.divider.ListDivider

import kotlinx.android.synthetic.main.activity_search.*

import retrofit2.Call
import retrofit2.Response

/**
 * 搜索
 */
class SearchActivity : BaseActivity() {

    /**
     * Assigned in initView, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.iv_clear_local -> {
                // Both the rows and the stored string are emptied, so the reload in onRestart does
                // not bring the entries back.
                searchHistoryAdapter.setNewData(ArrayList())
                UserInfoObject.userSearchHistory = ""
            }

            R.id.tv_search -> {
                // 搜搜
                val searchText = et_search.text.toString().trim()
                // Empty or whitespace-only input stops here with a toast and stores nothing.
                if (searchText.isEmpty()) {
                    showToast(getString(R.string.toastEmptyHint))
                    return
                }
                // History is one comma-joined string, newest first. Dropping entries equal to the
                // term and prepending it moves the term to the front, e.g. "a,b,c" searched "b"
                // gives "a,c", stored as "b,a,c". A first search stores "b," with a
                // trailing comma.
                val history = (UserInfoObject.userSearchHistory ?: "").split(",").filter { it != searchText }.joinToString(",")
                UserInfoObject.userSearchHistory = searchText + "," + history
                val bundle = BundleUtils.createWith("parameter_search_text", searchText)
                // The results screen receives the term plus the type "type_text".
                bundle.putString("parameter_search_type", "type_text")
                startActivity(SearchResultActivity::class.java,bundle)
            }
        }
    }

    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_search.setOnClickListener(this)
        iv_clear_local.setOnClickListener(this)
        lbv_hot_search.setOnLabelClickListener { label, data, position ->
            et_search.setText(label.text.toString().trim())
        }

        searchHistoryAdapter = SearchHistoryAdapter()
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        rv_recyclerview.adapter = searchHistoryAdapter
        val build = ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(this, 1f))
            .setDividerColor(Color.parseColor("#FFE9E9E9"))
            .build()
        rv_recyclerview.addItemDecoration(build)
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val normalData = searchHistoryAdapter.getItem(position).toString()
            et_search.setText(normalData)

        }
        searchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            // 删除
            UserInfoObject.userSearchHistory = UserInfoObject.userSearchHistory?.split(",")?.filter { it != searchHistoryAdapter.getItem(position) }?.joinToString(",")
            searchHistoryAdapter.remove(position)
        }

    }


    override fun loadData() {
        // The hot keys arrive asynchronously, while the history is read locally at once.
        loadHotKey()
        loadHistory()

    }


    /**
     * 读取本地存储的的搜索历史
     */
    private fun loadHistory() {
        val userSearchHistory = UserInfoObject.userSearchHistory
        if (!userSearchHistory.isNullOrEmpty()) {
            // Blank parts, such as the one left by the trailing comma in "b,", are removed, so
            // "b," gives ["b"]. The trimmed value is used only for this test, and the kept entries
            // stay untrimmed.
            var split = userSearchHistory.split(",").toMutableList()
            var it = split.iterator()
            while (it.hasNext()) {
                var next = it.next()
                next = next.trim()
                if (next.isEmpty()) {
                    it.remove()
                }
            }

            // When the history is null or empty this is skipped, and the adapter keeps its current
            // rows.
            searchHistoryAdapter.setNewData(split)
        }

    }

    /**
     * 加载热门搜索内容
     */
    private fun loadHotKey() {
        val sysPbconfReq = SysPbconfReq().apply {
            // Only the server's configuration group "search" is requested.
            this.group = "search"
        }
        RetrofitClient.getNetWorkApi().sysPbconf(ConvertToBody.convertToBody(sysPbconfReq))
            .enqueue(object : MyCallBack<SysPbconfResp> {
                override fun onSelfRespone(
                    call: Call<SysPbconfResp>,
                    response: Response<SysPbconfResp>,
                    body: SysPbconfResp
                ) {
                    if (body.isSuccess) {
                        body.toData().let { it ->
                            if (!it.isNullOrEmpty()) {
                                // Only the first entry's configValue is used, split on commas into
                                // labels, e.g. "a,b" gives two labels.
                                it[0].configValue!!.split(",").let {
                                    lbv_hot_search.setLabels(it)
                                }
                            }
                        }
                    }
                }

                // A failure is ignored, and the labels stay as they were.
                override fun onSelfFailure(t: Throwable) {
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    /**
     * 再次回到搜索页面，重新加载数据
     */
    override fun onRestart() {
        super.onRestart()
        // The hot keys are fetched again and the adapter is refilled from the stored string.
        loadData()
    }
}
