/*
 * Runs the username-and-password login screen. Both inputs get the same character set through
 * StringUtilsTwo.setDigits. After every edit, the confirm button's enabled state is recomputed
 * with LibViewUtils.notEmptyContent over both fields. Confirm sends username, password and device
 * id through userPblogin. A success hands the response to the host LoginActivity, while a server
 * error or network failure shows a toast, and tv_code_login switches the host back to code login.
 */
package com.torvator.user.ui.fragment

import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.basiclib.base.BaseFragment
import com.basiclib.listener.TextWatcherAfter
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.extension.showToast
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbloginReq
import com.torvator.user.net.model.PbloginResp
import com.torvator.user.ui.activity.LoginActivity
import com.torvator.user.utils.AppUtils
import com.torvator.user.utils.FastClickUtil
import com.torvator.user.utils.StringUtilsTwo
import retrofit2.Call
import retrofit2.Response

class LoginPasswordFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_password
    }

    override fun loadData() {

    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_code_login).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        // Each field's watcher checks both fields, so the button state is correct whichever field
        // was edited last.
        requireView().findViewById<EditText>(R.id.et_password).addTextChangedListener(object : TextWatcherAfter() {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<Button>(R.id.btn_confirm).isEnabled = LibViewUtils.notEmptyContent(requireView().findViewById(R.id.et_username), requireView().findViewById(R.id.et_password))
            }
        })
        requireView().findViewById<EditText>(R.id.et_username).addTextChangedListener(object : TextWatcherAfter() {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<Button>(R.id.btn_confirm).isEnabled = LibViewUtils.notEmptyContent(requireView().findViewById(R.id.et_username), requireView().findViewById(R.id.et_password))
            }
        })

        // Both fields are given the identical string, so changing it for one field without the
        // other makes them accept different input.
        StringUtilsTwo.setDigits("abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHJIKLMNOPQRSTUVWXYZ~!@#\$%^&*()\t[]{}<>_\t+\u2212=<>.,:;?-...\u2013/\\|\"\"''",
                requireView().findViewById(R.id.et_username))

        StringUtilsTwo.setDigits("abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHJIKLMNOPQRSTUVWXYZ~!@#\$%^&*()\t[]{}<>_\t+\u2212=<>.,:;?-...\u2013/\\|\"\"''",
                requireView().findViewById(R.id.et_password))
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_code_login -> {
                (activity as LoginActivity).changeToCodeLogin()
            }

            R.id.btn_confirm -> {
                // A click for which FastClickUtil.isFastClick returns true is dropped without
                // sending a request.
                if (!FastClickUtil.isFastClick()) {
                    login()
                }
            }
        }
    }

    fun login() {
        // The password login builds its request with "0", while the code login builds its request
        // with "1".
        val loginReq = PbloginReq("0")
        loginReq.loginname =  requireView().findViewById<EditText>(R.id.et_username).text.toString().trim()
        // The password is trimmed like the username, so an entry of " abc " is sent as "abc".
        loginReq.password = requireView().findViewById<EditText>(R.id.et_password).text.toString().trim()
        // Both branches set identification, so an empty device id is sent as an empty string.
        AppUtils.getDeviceId(MyApplication.mContext).apply {
            if (this.isNotEmpty()) {
                loginReq.identification = this
            } else{
                loginReq.identification = ""
            }
        }
        RetrofitClient.getNetWorkApi().userPblogin(ConvertToBody.convertToBody(loginReq)).enqueue(object : MyCallBack<PbloginResp> {
            override fun onSelfRespone(call: Call<PbloginResp>, response: Response<PbloginResp>, body: PbloginResp) {
                if (body.isSuccess) {
                    // If the fragment is detached when the response arrives, activity is null and
                    // loginSuccess is not called.
                    activity?.run {
                        (this as LoginActivity).loginSuccess(body)
                    }
                } else {
                    this@LoginPasswordFragment.showToast(body.msg)
                }
            }

            override fun onSelfFailure(t: Throwable) {
                // The network-error message comes from the application context rather than the
                // fragment's own resources.
                this@LoginPasswordFragment.showToast(MyApplication.mContext.getString(R.string.common_msg_net_error))
            }
        })
    }
}
