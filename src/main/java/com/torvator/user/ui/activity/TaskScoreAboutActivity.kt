/*
 * Shows the task score help list. initView sets the title and back action, binds a vertical list
 * to a CloudCoinAboutAdapter, and routes row child clicks to the sharing screen. loadData asks
 * quePbhelp for entries and, on success, hands them to that adapter, while any other reply shows
 * the server's message as a toast. Because the adapter is lateinit and filled in by initView, the
 * network callback depends on initView having run first.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_cloud_coin_about.*
import retrofit2.Call
import retrofit2.Response

class TaskScoreAboutActivity : BaseActivity() {
    lateinit var adapter: CloudCoinAboutAdapter
    override fun initView() {
        setTitleText(this, getString(R.string.common_taskScore))
        setLeftImageOnclick(this) { finish() }
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = CloudCoinAboutAdapter()
        rv_recyclerview.adapter = adapter

        // The view and position i are ignored, so a click on any registered child view in any row
        // opens FriendsShareActivity.
        adapter.onItemChildClickListener= object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                startActivity(FriendsShareActivity::class.java)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_coin_about
    }

    override fun onNoShakeClick(v: View) {
    }

    override fun loadData() {
        var req = QuePbhelpReq()
        req.type = "3"
        RetrofitClient.getNetWorkApi().quePbhelp(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<QuePbhelpResp> {
                override fun onSelfRespone(
                    call: Call<QuePbhelpResp>,
                    response: Response<QuePbhelpResp>,
                    body: QuePbhelpResp
                ) {
                    if (body.isSuccess) {
                        // A null result from toData is swapped for an empty list, so setNewData
                        // clears the list instead of receiving null.
                        adapter.setNewData(body.toData() ?: arrayListOf())
                    } else {
                        // Shown only when the body reports failure; the list keeps whatever it
                        // held before.
                        showToast(msg = body.msg)
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                }
            })
    }
}
