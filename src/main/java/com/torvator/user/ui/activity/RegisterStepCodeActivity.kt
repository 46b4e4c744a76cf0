/*
 * Runs the first step of phone registration. The user picks a country prefix, asks for an SMS
 * code, and confirms the code before going on to the password step. A get-code tap first asks the
 * server whether the prefixed number may register (verifyPhone). Only on code "10000" does it send
 * the SMS (getVerifyCode), and a successful send starts a 60-second countdown on the same view.
 * Confirming checks the agreement checkbox, verifies the code with the server, then hands mobile,
 * prefix and code to RegisterStepPasswordActivity. loadData fetches the agreement URL into
 * CacheConstants, and the chosen country is kept in UserInfoObject so initView can show it again.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.basiclib.XcSingletons
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.extStartActivityForResult
import com.torvator.user.constants.CacheConstants
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbVerifyResp
import com.torvator.user.net.model.PbregisterReq
import com.torvator.user.net.model.PbverifyReq
import com.torvator.user.net.model.SmsPbsendReq
import com.torvator.user.net.model.SmsPbsendResp
import com.torvator.user.net.model.SmsPbverifyReq
import com.torvator.user.net.model.SmsPbverifyResp
import com.torvator.user.net.model.SysPbagreResp
import com.torvator.user.utils.CountDownHelp
import com.torvator.user.utils.FastClickUtil
import com.torvator.user.view.dlg.ProgressDialogManage
import com.sahooz.library.Country

import retrofit2.Call
import retrofit2.Response

/**
 * 注册：手机号验证码界面
 */
class RegisterStepCodeActivity : BaseActivity() {

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_select_prefix).setOnClickListener(this)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener(this)   //获取验证码
        findViewById<TextView>(R.id.tv_protocol).setOnClickListener(this)   //注册协议
        LibViewUtils.updateBtnStatus(findViewById(R.id.btn_confirm), arrayOf(findViewById<EditText>(R.id.et_phone), findViewById<EditText>(R.id.et_code)))

        // Restores a country chosen earlier. When addressName is empty, the layout's default
        // prefix text stays, and every request below reads its prefix from that view.
        if (UserInfoObject.addressName.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_select_prefix).text = UserInfoObject.addressName      //国家名称
            findViewById<TextView>(R.id.tv_phone_prefix).text = UserInfoObject.addressCodeTwo       //国家区号
        }
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_get_code -> {   //获取验证码
                //验证手机号是否存在
                if (!FastClickUtil.isFastClick()) {
                    // A get-code tap starts with the registration check, not the SMS send.
                    // getVerifyCode runs only from inside verifyPhone's success branch.
                    verifyPhone()
                }
            }
            R.id.btn_confirm -> {   //下一步
                //验证验证码
                if (!FastClickUtil.isFastClick()) {
                    verifyCode()
                }
            }
            R.id.tv_protocol -> {
                toProtocol()
            }
            R.id.tv_select_prefix -> {
                    // The chosen country comes back through onActivityResult.
                    extStartActivityForResult( SelfPickActivity::class.java)
            }
        }
    }

    /**
     * desc:获取验证码
     */
    private fun getVerifyCode() {
        //准备参数
        val req = SmsPbsendReq()
        req.mobile = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        // The prefix label holds a leading "+" (set in onActivityResult), so "+44" is sent as
        // "44".
        req.mobileprefix = findViewById<TextView>(R.id.tv_phone_prefix).text.toString().removePrefix("+")//手机号前缀
        req.type = "10"
        // This check runs before the button is disabled, so an empty number leaves get-code
        // usable.
        if (req.mobile.isNullOrEmpty()) {
            return showToast(this, getString(R.string.activity_register_step_code__hint_phone))
        }
        // The button is disabled before the request so repeated taps cannot send a second SMS. It
        // is re-enabled here when the server rejects the send or the request fails. On success the
        // countdown drives it.
        findViewById<TextView>(R.id.tv_get_code).isEnabled = false
        RetrofitClient.getNetWorkApi().smsPbsend(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<SmsPbsendResp> {
            override fun onSelfRespone(call: Call<SmsPbsendResp>, response: Response<SmsPbsendResp>, body: SmsPbsendResp) {
                if (body.isSuccess()) {
                    // On success the button stays disabled, and the 60-second countdown on this
                    // view controls it from here.
                    CountDownHelp.downWithTextView("ChangePhoneActivity", 60, findViewById<TextView>(R.id.tv_get_code), this@RegisterStepCodeActivity)
                } else {
                    showToast(this, body.msg)
                    findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                }
            }

            override fun onSelfFailure(t: Throwable) {
                showToast(this, getString(R.string.common_msg_net_error))
                findViewById<TextView>(R.id.tv_get_code).isEnabled = true
            }
        })
    }

    /**
     * 进入注册协议
     */
    private fun toProtocol() {
        // REGISTER_AGREEMENT is filled only by getAgreement. If that call has not returned yet,
        // failed, or had no "register" entry, a toast shows instead of opening the page.
        if (CacheConstants.REGISTER_AGREEMENT.isNullOrEmpty()) {
            return showToast(this, getString(R.string.common_msg_none))
        }
        WebViewActivity.startActivity(this, getString(R.string.protocolRegister_title), CacheConstants.REGISTER_AGREEMENT, "1")
    }

    /**
     * 验证身份是否是第一次注册
     */
    private fun verifyPhone() {
        // The dialog is dismissed in both callbacks below, whatever the result.
        ProgressDialogManage.getInstance().createDialog(this)
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val smsCode = findViewById<EditText>(R.id.et_code).text.toString().trim()
        val req = PbverifyReq()
        req.key = "mobile"
        // Joins the prefix without "+" and the number with a dot, e.g. prefix "+44" and phone
        // "12345" give "44.12345". An empty number is not rejected here; it reaches getVerifyCode,
        // which shows the empty-number toast.
        req.value = "${findViewById<TextView>(R.id.tv_phone_prefix).text.toString().replace("+", "")}.${phone}"
        RetrofitClient.getNetWorkApi().userPbverify(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<PbVerifyResp> {
            override fun onSelfRespone(call: Call<PbVerifyResp>, response: Response<PbVerifyResp>, body: PbVerifyResp) {
                ProgressDialogManage.getInstance().dismissDialog()
                //校验成功则进入下一步
                if ("10000" == body.code) {
                    getVerifyCode()
                } else {
                    showToast(this, body.msg)
                }
            }

            // On a network failure only the dialog closes: no toast is shown, and get-code stays
            // enabled.
            override fun onSelfFailure(t: Throwable) {
                ProgressDialogManage.getInstance().dismissDialog()
            }
        })
    }

    /**
     * 验证验证码
     */
    fun verifyCode() {
        // showPb blanks and disables the confirm button and shows the inline progress bar. Every
        // exit path of this method (unchecked agreement, server reply, failure) calls noShowPb,
        // which also dismisses the dialog created next.
        showPb()
        ProgressDialogManage.getInstance().createDialog(this)
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val smsCode = findViewById<EditText>(R.id.et_code).text.toString().trim()
        //未同意注册协议，不许往下走
        if (!findViewById<CheckBox>(R.id.cb_protocol).isChecked) {
            noShowPb()
            return showToast(this, getString(R.string.RegisterStepCodeActivity_toast1))
        }
        val req = SmsPbverifyReq()
        req.mobile = phone
        req.mobileprefix = findViewById<TextView>(R.id.tv_phone_prefix).text.toString().replace("+", "")//手机号前缀
        req.smscode = smsCode
        RetrofitClient.getNetWorkApi().smsPbverify(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<SmsPbverifyResp> {
            override fun onSelfRespone(call: Call<SmsPbverifyResp>, response: Response<SmsPbverifyResp>, body: SmsPbverifyResp) {
                noShowPb()
                // Only a successful verification moves on. Otherwise the server message is shown,
                // and the user can edit the code and confirm again.
                if (body.isSuccess()) {
                    toNextPage()
                } else {
                    showToast(this, body.msg)
                }
            }

            override fun onSelfFailure(t: Throwable) {
                noShowPb()
            }

        })
    }

    /**
     * 进入下一界面
     */
    fun toNextPage() {
        // The fields are read again here rather than passed in from verifyCode. The values sent
        // are whatever the fields hold when this runs, which is after the server reply.
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val smsCode = findViewById<EditText>(R.id.et_code).text.toString().trim()

        val req = PbregisterReq()
        req.mobile = phone
        req.mobileprefix = findViewById<TextView>(R.id.tv_phone_prefix).text.toString().replace("+", "")//手机号前缀
        req.smscode = smsCode
        // The request object travels to the password step in the bundle under the key
        // "parameter_register".
        startActivity(RegisterStepPasswordActivity::class.java, BundleUtils.createWith("parameter_register", req))
    }

    override fun loadData() {
        getAgreement()
    }

    /**
     * desc:获取注册协议
     */
    private fun getAgreement() {
        // Sends an empty object as the body. A failure is ignored silently, so REGISTER_AGREEMENT
        // keeps whatever it held before.
        RetrofitClient.getNetWorkApi()
                .sysPbagre(ConvertToBody.convertToBody(Any()))
                .enqueue(object : MyCallBack<SysPbagreResp> {
                    override fun onSelfRespone(call: Call<SysPbagreResp>, response: Response<SysPbagreResp>, body: SysPbagreResp) {
                        if (body.isSuccess()) {
                            val data = body.toData()
                            if (data.isNullOrEmpty()) {
                                return
                            }
                            data.forEach {
                                // If several entries have configKey "register", the last one wins.
                                // configValue is force-unwrapped, so a null value on such an entry
                                // throws.
                                if ("register" == it.configKey) {
                                    CacheConstants.REGISTER_AGREEMENT = it.configValue!!
                                }
                            }
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {

                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Runs only on RESULT_OK, and then expects a "country" extra holding JSON, which Gson
            // turns into a Country. A missing intent throws because of the !! operator.
            val country = XcSingletons.obtainGson().fromJson(data!!.getStringExtra("country"), Country::class.java)
            UserInfoObject.addressName = country.name
            // Stored with "+" for display, e.g. code 44 shows as "+44". The request builders above
            // strip the "+" again before sending.
            UserInfoObject.addressCodeTwo = "+" + country.code
            findViewById<TextView>(R.id.tv_select_prefix).text = UserInfoObject.addressName
            findViewById<TextView>(R.id.tv_phone_prefix).text = UserInfoObject.addressCodeTwo
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_step_code
    }

    override fun onDestroy() {
        super.onDestroy()
        CountDownHelp.cancelJob("CountDownHelp")
    }

    private fun showPb() {
        findViewById<Button>(R.id.btn_confirm).text = ""
        findViewById<Button>(R.id.btn_confirm).isEnabled = false
        findViewById<ProgressBar>(R.id.view_pb).visibility = View.VISIBLE
    }

    /**
     * Also dismisses the progress dialog, so verifyCode's callbacks only need this one call to
     * restore the whole screen.
     */
    private fun noShowPb() {
        ProgressDialogManage.getInstance().dismissDialog()
        findViewById<Button>(R.id.btn_confirm).setText(R.string.common_next_step)
        findViewById<Button>(R.id.btn_confirm).isEnabled = true
        findViewById<ProgressBar>(R.id.view_pb).visibility = View.GONE
    }
}
