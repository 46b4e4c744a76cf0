/*
 * Shows a list of help entries from the server in a RecyclerView, and tapping a child view inside
 * any row opens FriendsShareActivity. initView creates the adapter and wires the click handler.
 * loadData posts a type "3" request and, on a successful body, replaces the adapter's data;
 * otherwise it toasts the server's message. Because adapter is lateinit, initView must have run
 * before the response arrives.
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
import kotlinx.android.synthetic.main.activity_about_task_score.*
import retrofit2.Call
import retrofit2.Response

class AboutTaskScoreActivity : BaseActivity() {

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CloudCoinAboutAdapter

    override fun onNoShakeClick(v: View) {}

    override fun initView() {
        setLeftImageOnclick{ finish() }
        setTitleText(getString(R.string.AboutTaskScoreActivity_title))

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = CloudCoinAboutAdapter()
        rv_recyclerview.adapter = adapter
        // The listener ignores which child view and position were tapped, so every child click
        // leads to the same screen.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            startActivity(FriendsShareActivity::class.java)
        }
    }

    override fun loadData() {

        val takeMoneyReq = QuePbhelpReq()
        takeMoneyReq.type = "3"
        RetrofitClient.getNetWorkApi().quePbhelp(ConvertToBody.convertToBody(takeMoneyReq)).enqueue(object :MyCallBack<QuePbhelpResp>{
            override fun onSelfRespone(call: Call<QuePbhelpResp>, response: Response<QuePbhelpResp>, body: QuePbhelpResp) {
                if (body.isSuccess){
                    // A null data list becomes an empty list, so the RecyclerView is cleared
                    // rather than keeping old rows.
                    adapter.setNewData(body.toData() ?: ArrayList<QuePbhelpResp.Data>())
                }else{
                    showToast(body.msg)
                }
            }

            override fun onFailure(call: Call<QuePbhelpResp>, t: Throwable) {
                // Adds nothing to MyCallBack's inherited failure handling.
                super.onFailure(call, t)
            }

            override fun onResponse(call: Call<QuePbhelpResp>, response: Response<QuePbhelpResp>) {
                super.onResponse(call, response)
            }

            // Left empty, so a failed call shows nothing and leaves the list as it was.
            override fun onSelfFailure(t: Throwable) {
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_about_task_score
}
