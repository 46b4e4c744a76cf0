/*
 * Lets the user change their mobile number in two steps: request an SMS code for the typed number
 * and prefix, then send number, prefix and code in one change request. The prefix label starts
 * from UserInfoObject and is replaced by the country picker's result, which is also written back
 * to UserInfoObject. While the change request is pending, the confirm button is disabled and
 * swapped for a progress bar. After a code is sent, the send-code label runs a 60-second countdown
 * under a string tag, and onDestroy cancels it with the same tag.
 */
package com.torvator.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import com.basiclib.BasicLibComponant
import com.basiclib.XcSingletons
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.extStartActivityForResult
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SmsPbsendReq
import com.torvator.user.net.model.SmsPbsendResp
import com.torvator.user.net.model.UserPbmobReq
import com.torvator.user.net.model.UserPbmobResp
import com.torvator.user.utils.CountDownHelp
import com.sahooz.library.Country

import retrofit2.Call
import retrofit2.Response

/**
 *修改手机号
 */
class ChangePhoneActivity : BaseActivity() {
    override fun initView() {
        //第一的步：标题的背景颜色变成白色
        setTitleBackground(this, resources.getColor(R.color.white))
        // 第二步：点击左侧图标回退上一页
        setLeftImageOnclick(this) {
            finish()
        }

        // 第三步：设置标题
        val title = getString(R.string.page_title_ChangePhone)
        setTitleText(this, title)
        //第四步：给控件添加点击事件
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener(this)
        //第五步：选择国家区号
        findViewById<TextView>(R.id.tv_prefix).setOnClickListener(this)
        //第六步：点击确定按钮
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        //第七步：获取帮助中心
        findViewById<TextView>(R.id.tv_help).setOnClickListener(this)
        //第八步：设置确定按钮的初始状态
        LibViewUtils.updateBtnStatus(
            findViewById(R.id.btn_confirm),
            findViewById<EditText>(R.id.et_phone),
            findViewById<EditText>(R.id.et_code)
        )

        //第九步：设置默认的区号
        if (UserInfoObject.addressName.isNotEmpty()) {
            // Any '+' is stripped before one is added, so "+44" and "44" both show as "+44". This
            // runs only when addressName is non-empty; otherwise the prefix text from the layout
            // stays.
            var mobileprefix = "+" + UserInfoObject.addressCodeTwo.replace("+", "")
            findViewById<TextView>(R.id.tv_prefix).text = mobileprefix
        }

    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            //跳转到区号选择界面
            R.id.tv_prefix -> {
                extStartActivityForResult(this, SelfPickActivity::class.java)
            }
            //获取验证码
            R.id.tv_send_code -> {
                getVerifyCode()
            }
            //点击确定同意修改手机号
            R.id.btn_confirm -> {
                // showPb disables the button until noShowPb runs in one of the callbacks, so a
                // second change request can't be sent while one is pending.
                showPb()
                changePhone()
            }
        }
    }

    /**
     *修改手机号
     */

    private fun changePhone() {
        //准备请求数据
        val req = UserPbmobReq()
        req.mobile = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        // The server gets the prefix without its leading '+', so "+44" is sent as "44";
        // removePrefix strips only one leading '+'.
        req.mobileprefix = findViewById<TextView>(R.id.tv_prefix).text.toString().removePrefix("+")
        req.smscode = findViewById<EditText>(R.id.et_code).text.toString().trim()
        // Both requests in this class build their body the same way, by passing the request object
        // through ConvertToBody.
        val call = RetrofitClient.getNetWorkApi().userPbmob(ConvertToBody.convertToBody(req))
        call.enqueue(object : MyCallBack<UserPbmobResp> {
            override fun onSelfFailure(t: Throwable) {
                noShowPb()
                showToast(getString(R.string.common_msg_net_error))
            }

            override fun onSelfRespone(
                call: Call<UserPbmobResp>,
                response: Response<UserPbmobResp>,
                body: UserPbmobResp
            ) {
                noShowPb()

                // On success a toast is shown and the page closes 500 ms later through the main
                // handler. On failure the server's msg is shown and the inputs are kept so the
                // user can retry.
                if (body.isSuccess()) {
                    showToast(getString(R.string.common_msg_modify_succ))
                    BasicLibComponant.getMainHandler().postDelayed({
                        finish()
                    }, 500L)
                } else {
                    showToast(body.msg)
                }
            }
        })
    }


    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        val req =
            SmsPbsendReq()
        req.mobile = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        req.mobileprefix = findViewById<TextView>(R.id.tv_prefix).text.toString().removePrefix("+")
        req.type = "12"

        val mobile = req.mobile
        // Only the phone number is checked before sending, after trimming, so a number made only
        // of spaces is rejected here.
        if (mobile == null || mobile.isNullOrEmpty()) {
            showToast(getString(R.string.activity_register_step_code__hint_phone))
            return
        }

        val call = RetrofitClient.getNetWorkApi().smsPbsend(ConvertToBody.convertToBody(req))
        call.enqueue(object : MyCallBack<SmsPbsendResp> {
            override fun onSelfFailure(t: Throwable) {
                showToast(getString(R.string.common_msg_net_error))
            }

            override fun onSelfRespone(
                call: Call<SmsPbsendResp>,
                response: Response<SmsPbsendResp>,
                body: SmsPbsendResp
            ) {
                if (body.isSuccess()) {
                    // The countdown starts only once the server confirms it sent the code. The tag
                    // must match the one in onDestroy so the countdown can be cancelled.
                    CountDownHelp.downWithTextView(
                        "ChangePhoneActivity",
                        60,
                        this@ChangePhoneActivity.findViewById(R.id.tv_send_code),
                        this@ChangePhoneActivity
                    )
                } else {
                    showToast(body.msg)
                }

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started in getVerifyCode, so it no longer updates tv_send_code once
        // the page is gone.
        CountDownHelp.cancelJob("ChangePhoneActivity")
    }


    //返回回来的国家区号
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every RESULT_OK is treated as a country pick, whatever the requestCode. data!! throws if
        // the result comes back without an Intent.
        if (resultCode == Activity.RESULT_OK) {
            var gson = XcSingletons.obtainGson()
            val country = gson.fromJson(
                data!!.getStringExtra("country"),
                Country::class.java
            )
            // Saving to UserInfoObject keeps the choice, so the next time this page opens initView
            // shows the same prefix.
            UserInfoObject.addressName = country.name
            UserInfoObject.addressCodeTwo = "+" + country.code
            this.findViewById<TextView>(R.id.tv_prefix).text = UserInfoObject.addressCodeTwo
        }
    }


    /**
     * 显示进度条
     */
    private fun showPb() {
        // The label is cleared so only the progress bar shows over the disabled button.
        findViewById<Button>(R.id.btn_confirm).text = ""
        findViewById<Button>(R.id.btn_confirm).isEnabled = false
        findViewById<ProgressBar>(R.id.view_pb).visibility = View.VISIBLE
    }

    private fun noShowPb() {
        // Restores the label that showPb cleared and re-enables the button, whether the request
        // succeeded or failed.
        findViewById<Button>(R.id.btn_confirm).text =
            getString(R.string.activity_change_phone__text4)
        findViewById<Button>(R.id.btn_confirm).isEnabled = true
        findViewById<ProgressBar>(R.id.view_pb).visibility = View.GONE
    }
}
