/*
 * Lets the user change the login password. The confirm button switches into a loading state,
 * checks that both fields are non-blank, and then sends the trimmed passwords in one asynchronous
 * request. showPb and noShowPb pair up: each path that ends the attempt (a blank field, a network
 * failure or a server reply) calls noShowPb so the button works again. A successful reply shows a
 * toast and closes the screen. Any other reply shows the server's message and keeps the screen
 * open.
 */
package com.torvator.user.ui.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.aliyun.common.utils.ToastUtil
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbconfResp
import com.torvator.user.net.model.UserPbpwdReq
import com.torvator.user.utils.CountDownHelp
import retrofit2.Call
import retrofit2.Response

class ChangeLoginPasswordActivity :BaseActivity(){
    override fun getLayoutId(): Int = R.layout.activity_change_login_password

    override fun initView() {
        setTitleBackground(resources.getColor(R.color.white))
        setLeftImageOnclick(){
            finish()
        }
        setTitleText(R.string.page_title_ChangeLoginPassword)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_old).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_new).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_help).setOnClickListener(this)
    }

    override fun loadData() {

    }
    override fun onNoShakeClick(v: View) {
        when(v.id) {
            R.id.tv_help -> startActivity(ServiceActivity::class.java)

            R.id.iv_clear_old -> findViewById<EditText>(R.id.et_old_password).setText("")

            R.id.iv_clear_new -> findViewById<EditText>(R.id.et_new_password).setText("")

            R.id.btn_confirm -> {
                // The loading state starts before validation, so both blank-field returns below
                // must undo it themselves.
                showPb()
                // If text is null, the check is skipped and the request still goes out with an
                // empty password.
                findViewById<EditText>(R.id.et_old_password).text?.let {
                    // Whitespace-only input is rejected here, since it would be sent trimmed to empty.
                    if (it.isBlank()) {
                        noShowPb()
                        showToast(this,getString(R.string.activity_change_login_password__old_hint))
                        return
                    }
                }

                findViewById<EditText>(R.id.et_new_password).text?.let {
                    if (it.isBlank()) {
                        noShowPb()
                        showToast(this,getString(R.string.activity_change_login_password__new_hint))
                        return
                    }
                }
                // Reached only when both fields contain at least one non-whitespace character.
                commitToService()
            }

        }
    }

    private fun commitToService() {
        val body = UserPbpwdReq().apply {
            oldpassword = findViewById<EditText>(R.id.et_old_password).text.toString().trim()
            newpassword = findViewById<EditText>(R.id.et_new_password).text.toString().trim()
            // The repeat field is filled from the same new-password box, so it always matches
            // newpassword.
            renewpassword = findViewById<EditText>(R.id.et_new_password).text.toString().trim()
        }
        RetrofitClient.getNetWorkApi().userPbpwd(ConvertToBody.convertToBody(body))
            .enqueue(object : MyCallBack<SysPbconfResp> {
                // On failure the button is restored for a retry and the error is shown.
                override fun onSelfFailure(t: Throwable) {
                    noShowPb()
                    showToast(this, getString(R.string.common_msg_net_error))
                }
                // The request reached the server here, so body.isSuccess decides between closing
                // the screen and showing the server's message.
                override fun onSelfRespone(call: Call<SysPbconfResp>, response: Response<SysPbconfResp>, body: SysPbconfResp) {
                    noShowPb()
                    if (body.isSuccess) {
                        ToastUtil.showToast(this@ChangeLoginPasswordActivity, getString(R.string.common_msg_modify_succ))
                        finish()
                    } else {
                        showToast(this, body.msg)
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels whatever CountDownHelp job is registered under this key when the screen is
        // destroyed.
        CountDownHelp.cancelJob("ChangePhoneActivity")
    }
    private fun showPb() {
        // Clearing the label makes room for the progress bar, and disabling the button blocks
        // repeat submits while a request is in flight.
        findViewById<Button>(R.id.btn_confirm).text = ""
        findViewById<Button>(R.id.btn_confirm).isEnabled = false
        findViewById<ProgressBar>(R.id.view_pb).visibility = View.VISIBLE
    }

    private fun noShowPb() {
        // Restores the label that showPb cleared.
        findViewById<Button>(R.id.btn_confirm).setText(R.string.activity_change_login_password__next)
        findViewById<Button>(R.id.btn_confirm).isEnabled = true
        findViewById<ProgressBar>(R.id.view_pb).visibility = View.GONE
    }
}
