/*
 * Shows the user's usable task score and offers two actions. initView makes the activity the click
 * listener for the sign button and the about link, and onNoShakeClick picks the action by view id.
 * The sign button opens SignActivity. The about link asks AppH5UrlConfig for a page address and
 * opens it in WebViewActivity. loadData fetches the score from yauPbqua and writes it into
 * tv_task_score.
 */
package com.torvator.user.ui.activity

import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbquaResp
import com.torvator.user.presenter.AppH5UrlConfig
import kotlinx.android.synthetic.main.activity_task_score.*
import retrofit2.Call
import retrofit2.Response

class TaskScoreActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_task_score
    }

    override fun onNoShakeClick(v: View) {
        // Only the two ids registered in initView are handled; any other id falls through to the
        // empty branch.
        when (v.id) {
            R.id.btn_sign -> {
                startActivity(SignActivity::class.java)
                //签到
            }
            R.id.tv_about -> {
                // The address arrives through a callback; an empty string is treated as a failed
                // lookup and gives a network error toast instead of opening the web page.
                AppH5UrlConfig.loadaboutMT {
                    if (it.isEmpty()) {
                        showToast(msg = getString(R.string.common_msg_net_error))
                    } else {
                        WebViewActivity.startActivity(this, getString(R.string.activity_task_score__text2), it, "1")
                    }
                }
                //关于云币
            }
            else -> {
            }
        }
    }

    override fun initView() {
        setTitleText(this, R.string.page_title_TaskScore)
        setLeftImageOnclick(this) { finish() }
        // The activity itself is the listener for both views, so each tap reaches the id switch in
        // onNoShakeClick.
        tv_about.setOnClickListener(this)
        btn_sign.setOnClickListener(this)
    }

    override fun loadData() {
        // The request carries no fields: a plain Any() is converted as the body.
        RetrofitClient.getNetWorkApi().yauPbqua(ConvertToBody.convertToBody(Any()))
            .enqueue(object : MyCallBack<YauPbquaResp> {
                override fun onSelfRespone(
                    call: Call<YauPbquaResp>,
                    response: Response<YauPbquaResp>,
                    body: YauPbquaResp
                ) {
                    // When the reply is not a success, the score text keeps its layout default.
                    if (body.isSuccess) {
                        val data = body.toData()
                        tv_task_score.text = data.usabletaskscore.toString()
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                }
            })
    }
}
