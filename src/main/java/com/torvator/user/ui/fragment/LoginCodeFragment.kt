/*
 * Runs the SMS-code login screen: the user picks a country prefix, requests a verification code,
 * then submits phone, code and device id to log in. Clicks arrive through onNoShakeClick, which
 * routes to getVerifyCode or login; both enqueue Retrofit calls whose MyCallBack results either
 * show a toast or hand a successful response on. The chosen country lives in UserInfoObject, so
 * initView restores it and onActivityResult replaces it. After a successful send, a countdown
 * keyed "LoginCodeFragment" drives the get-code label, and onDestroy cancels it.
 */
package com.torvator.user.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.basiclib.XcSingletons
import com.basiclib.base.BaseFragment
import com.basiclib.extension.showToast
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.extStartActivityForResult
import com.torvator.user.common.extension.showToast
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbloginReq
import com.torvator.user.net.model.PbloginResp
import com.torvator.user.net.model.SmsPbsendReq
import com.torvator.user.net.model.SmsPbsendResp
import com.torvator.user.ui.activity.LoginActivity
import com.torvator.user.ui.activity.SelfPickActivity
import com.torvator.user.utils.AppUtils
import com.torvator.user.utils.CountDownHelp
import com.torvator.user.utils.FastClickUtil
import com.sahooz.library.Country
import retrofit2.Call
import retrofit2.Response

class LoginCodeFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_code
    }

    override fun loadData() {

    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_password_login).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_get_code)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_select_prefix).setOnClickListener(this)
        LibViewUtils.updateBtnStatus(requireView().findViewById(R.id.btn_confirm), requireView().findViewById(R.id.et_phone), requireView().findViewById(R.id.et_code))
        // A country picked earlier is kept in UserInfoObject, and restoring it here keeps the
        // label and the tv_prefix text that getVerifyCode and login read in step.
        if (UserInfoObject.addressName.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_select_prefix).text = UserInfoObject.addressName
            requireView().findViewById<TextView>(R.id.tv_prefix).text = UserInfoObject.addressCodeTwo
        }
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            // The cast assumes the host is LoginActivity; any other host throws
            // ClassCastException.
            R.id.tv_password_login -> {
                (activity as LoginActivity).changeToPasswordLogin()
            }

            R.id.btn_confirm -> {
                // A click for which FastClickUtil.isFastClick returns true is dropped without
                // sending a login request.
                if (!FastClickUtil.isFastClick()) {
                    login()
                }
            }

            R.id.tv_get_code -> {
                getVerifyCode()
            }

            R.id.tv_select_prefix -> {
                // The picked country comes back in onActivityResult as JSON under the "country"
                // extra.
                extStartActivityForResult(this, SelfPickActivity::class.java)
            }
        }
    }


    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        val smsPbsendReq = SmsPbsendReq()
        smsPbsendReq.mobile = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        // removePrefix strips only one leading plus, so "+44" becomes "44"; login instead removes
        // every plus with replace.
        smsPbsendReq.mobileprefix = requireView().findViewById<TextView>(R.id.tv_prefix).text.toString().removePrefix("+")
        smsPbsendReq.type = "11"
        // A phone number that is empty after trimming stops here with a hint toast, and no request
        // is sent.
        if (smsPbsendReq.mobile.isNullOrEmpty()) {
            showToast(getString(R.string.activity_register_step_code__hint_phone))
            return
        }

        // Because of the safe call, nothing is sent when tv_get_code is not found in the layout.
        requireView().findViewById<TextView>(R.id.tv_get_code)?.run {
            // Disabled before the request is sent; the callback re-enables it when the server
            // reports failure, and on success the countdown drives it.
            isEnabled = false
            RetrofitClient.getNetWorkApi().smsPbsend(ConvertToBody.convertToBody(smsPbsendReq)).enqueue(object : MyCallBack<SmsPbsendResp> {
                override fun onSelfRespone(call: Call<SmsPbsendResp>, response: Response<SmsPbsendResp>, body: SmsPbsendResp) {
                    if (body.isSuccess) {
                        // The countdown is registered under the same tag that onDestroy cancels,
                        // so the two strings must stay identical.
                        CountDownHelp.downWithTextView("LoginCodeFragment", 60, this@run, this@LoginCodeFragment)
                    } else {
                        showToast(body.msg)
                        this@run.isEnabled = true
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                    showToast(getString(R.string.common_msg_net_error))
                    this@run.isEnabled = true
                }
            })
        }




    }

    fun login() {
        // This request is built with "1", while the password login builds its request with "0".
        val loginReq = PbloginReq("1")
        loginReq.mobileprefix = requireView().findViewById<TextView>(R.id.tv_prefix).text.toString().replace("+", "")
        loginReq.mobile = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        loginReq.smscode = requireView().findViewById<EditText>(R.id.et_code).text.toString().trim()
        loginReq.identification = AppUtils.getDeviceId(MyApplication.mContext)
        RetrofitClient.getNetWorkApi().userPblogin(ConvertToBody.convertToBody(loginReq)).enqueue(object : MyCallBack<PbloginResp> {
            override fun onSelfRespone(call: Call<PbloginResp>, response: Response<PbloginResp>, body: PbloginResp) {
                if (body.isSuccess) {
                    // If the fragment is already detached when the response arrives, activity is
                    // null and the hand-off is skipped; otherwise LoginActivity.loginSuccess
                    // receives the whole response body.
                    activity?.run {
                        (this as LoginActivity).loginSuccess(body)
                    }
                } else {
                    showToast(body.msg)
                }
            }

            override fun onSelfFailure(t: Throwable) {
                // The message is read through the application context, so reading it does not
                // depend on the fragment still being attached.
                showToast(MyApplication.mContext.getString(R.string.common_msg_net_error))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK is taken as a country pick whatever the requestCode, and data must then be
        // non-null, because it is force-unwrapped.
        if (resultCode == Activity.RESULT_OK) {
            val country = XcSingletons.obtainGson().fromJson(data!!.getStringExtra("country"), Country::class.java)
            UserInfoObject.addressName = country.name
            // The code is stored with a leading plus, for example 44 becomes "+44", and both
            // requests strip it again before sending.
            UserInfoObject.addressCodeTwo = "+${country.code.toString()}"
            requireView().findViewById<TextView>(R.id.tv_select_prefix).text = UserInfoObject.addressName
            requireView().findViewById<TextView>(R.id.tv_prefix).text = UserInfoObject.addressCodeTwo
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown started in getVerifyCode, using the same tag.
        CountDownHelp.cancelJob("LoginCodeFragment")
    }
}
