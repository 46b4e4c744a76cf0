/*
 * Collects a password twice, checks that the two entries match, and sends them with the
 * registration request to the set-password endpoint. A confirm tap disables the button and shows
 * inline progress through showPb, and toRegister adds a loading dialog while the call runs. Both
 * are undone on any server response or on failure. Only a successful response stores the
 * password-set flag and closes the screen.
 */
package com.torvator.user.ui.activity

import android.view.View

import com.android.tu.loadingdialog.LoadingDailog
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.SPUtils
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbregisterReq
import com.torvator.user.net.model.PbregisterResp

import kotlinx.android.synthetic.main.activity_register_step_password.*

import retrofit2.Call
import retrofit2.Response

/**
 * 注册时输入密码界面
 */
class RegisterStepPasswordActivity : BaseActivity() {

    /**
     * The registration step's request ("parameter_register": phone, code, area) when one was passed,
     * else an empty one (setting a password when logged in). Reused on every confirm tap; password
     * fields are overwritten each time before sending.
     */
    private val pbregisterReq by lazy { intent.getSerializableExtra("parameter_register") as? PbregisterReq ?: PbregisterReq() }

    /**
     * Clicks reach this method through the listener set in initView, and only btn_confirm is
     * handled.
     */
    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                // Progress is shown before validation, which blocks repeat taps, so the mismatch
                // branch has to call noShowPb to re-enable the button.
                showPb()
                // Both values are trimmed, so "abc " and "abc" count as equal and "abc" is what
                // gets sent.
                val password = et_password.getEditText().text.toString().trim()
                val confirmPassword = et_password_again.getEditText().text.toString().trim()
                if (password != confirmPassword) {
                    noShowPb()
                    showToast(getString(R.string.RegisterStepPasswordActivity_toast1))
                    return
                }
                pbregisterReq.password = password
                pbregisterReq.confirmPassword = confirmPassword
                toRegister()

            }
        }
    }

    private fun toRegister() {
        val dialog = LoadingDailog.Builder(this)
            .setMessage(getString(R.string.share_text_10))
            .create()
        dialog.show()
        // The body carries whatever fields the previous step filled in, plus the two passwords set
        // just before this call.
        RetrofitClient.getNetWorkApi().userPbsetpassword(ConvertToBody.convertToBody(pbregisterReq))
            .enqueue(object : MyCallBack<PbregisterResp> {
                override fun onSelfRespone(
                    call: Call<PbregisterResp>,
                    response: Response<PbregisterResp>,
                    body: PbregisterResp
                ) {
                    // Progress is cleared on every server reply, whether or not it succeeded, so
                    // the user can retry.
                    noShowPb()
                    dialog.dismiss()
                    // The server's message is shown whatever the outcome.
                    showToast(response.body()!!.msg)
                    if (body.isSuccess) {
                        // The "1" under key_IS_SET_PASSWORD marks the password as set, and the
                        // screen closes only in this branch.
                        SPUtils.saveValue("key_IS_SET_PASSWORD", "1")
                        finish()

                    }

                }

                override fun onSelfFailure(t: Throwable) {
                    // A transport failure only restores the button and dismisses the dialog, with
                    // no toast.
                    noShowPb()
                    dialog.dismiss()
                }
            })
    }


    private fun showPb() {
        // The label is emptied so that view_pb shows in the button's place.
        btn_confirm.text = ""
        btn_confirm.isEnabled = false
        view_pb.visibility = View.VISIBLE
    }

    private fun noShowPb() {
        btn_confirm.setText(R.string.btn_yes)
        btn_confirm.isEnabled = true
        view_pb.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_step_password
    }

    override fun initView() {

        iv_back.setOnClickListener { finish() }

        btn_confirm.setOnClickListener(this)
    }

    override fun loadData() {

    }


}
