/*
 * Shows a list of help entries fetched from the server in a RecyclerView. initView creates the
 * adapter and loadData sends a quePbhelp request with type "2", whose success callback replaces
 * the adapter's data, so the adapter must exist before the response arrives. Tapping a child view
 * in any row opens FriendsShareActivity.
 */
package com.torvator.user.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.activityjava.FriendsShareActivity
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.QuePbhelpReq
import com.torvator.user.net.model.QuePbhelpResp
import com.torvator.user.ui.adapter.CloudCoinAboutAdapter
import kotlinx.android.synthetic.main.activity_cloud_coin_about.*
import retrofit2.Call
import retrofit2.Response

class CloudCoinAboutActivity : BaseActivity() {

    /**
     * lateinit: reading it before initView assigns it throws.
     */
    lateinit var adapter: CloudCoinAboutAdapter

    override fun initView() {
        setTitleText(this, getString(R.string.page_title_CloudCoinAbout))
        setLeftImageOnclick(this) {
            finish()
        }

        rv_recyclerview.layoutManager = LinearLayoutManager(this)

        adapter = CloudCoinAboutAdapter()
        rv_recyclerview.adapter = adapter

        // Any child view click in any row opens the same screen; the adapter, view and position
        // passed in are not used.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            startActivity(FriendsShareActivity::class.java)

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_coin_about
    }

    override fun loadData() {

        val quePbhelpReq = QuePbhelpReq()
        quePbhelpReq.type = "2"
        val call = RetrofitClient.getNetWorkApi().quePbhelp(ConvertToBody.convertToBody(quePbhelpReq))
        call.enqueue(object : MyCallBack<QuePbhelpResp> {
            override fun onSelfRespone(
                call: Call<QuePbhelpResp>,
                response: Response<QuePbhelpResp>,
                resultBody: QuePbhelpResp
            ) {

                if (resultBody.isSuccess) {
                    // A null data list becomes an empty one, so the list is cleared instead of
                    // being handed null.
                    adapter.setNewData(resultBody.toData() ?: ArrayList())
                } else {
                    // On failure the current list is left as it was and only the server message is
                    // shown.
                    showToast(this, resultBody.msg)

                }

            }

            override fun onSelfFailure(t: Throwable) {
            }

        })

    }

    /**
     * Nothing in this class registers a click listener, so this handler is left empty.
     */
    override fun onNoShakeClick(v: View) {
    }
}
