/*
 * Runs the last step of password recovery. It takes a PbresetReq prepared earlier from the intent
 * and lets the user type the new password twice, each field with its own visibility toggle. On
 * confirm it checks that the two entries match before posting the request. A successful reply
 * finishes both ForgetPasswordStepPhoneActivity and this screen, while any other reply shows the
 * server message and leaves the form open.
 */
package com.torvator.user.ui.activity

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.ImageView
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.AppManager
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbresetReq
import com.torvator.user.net.model.PbresetResp
import com.torvator.user.utils.WordReplacement
import kotlinx.android.synthetic.main.activity_forget_password_step_reset.*
import retrofit2.Call
import retrofit2.Response

class ForgetPasswordStepResetActivity : BaseActivity()  {
    override fun getLayoutId(): Int = R.layout.activity_forget_password_step_reset
    /**
     * Filled in initView from the intent. commit only adds the two password fields, so the rest of
     * the request is sent as received.
     */
    lateinit var pbresetReq: PbresetReq

    override fun initView() {

        // The extra must be present and must be a PbresetReq. A missing extra makes the cast
        // throw, since null cannot be cast to a non-null type.
        pbresetReq = intent.getSerializableExtra("parameter_forget_password") as PbresetReq

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        btn_confirm.setOnClickListener(this)
        tv_contact.setOnClickListener(this)

        // Checked applies the WordReplacement transformation, and unchecked shows the characters
        // as typed through HideReturnsTransformationMethod. The second box below controls only the
        // repeat field.
        cb_password.setOnCheckedChangeListener { button, checked ->
            if (checked) {
                et_password.transformationMethod = WordReplacement.getInstance()
            } else {
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }

        cb_password_again.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                et_password_again.transformationMethod = WordReplacement.getInstance()
            } else {
                et_password_again.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
        LibViewUtils.updateBtnStatus(btn_confirm, et_password, et_password_again)

    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_confirm ->{
                // The button is locked before validation, so the mismatch branch must unlock it
                // before returning.
                showPb()

                //验证是否两次输入的内容一致
                val oldPassword = et_password.text.toString().trim()
                val newPsw = et_password_again.text.toString().trim()
                // The values are compared after trimming, so "abc " and "abc" count as equal and
                // are sent as "abc".
                if (oldPassword != newPsw) {
                    noShowPb()
                    showToast(this, getString(R.string.RegisterStepPasswordActivity_toast1))
                    return
                }
                commit()
            }
        }
    }

    override fun loadData() {

    }

    private fun commit() {
        // Both fields reuse the trimmed values just compared, so password and repassword are
        // always equal here.
        pbresetReq.password = et_password.text.toString().trim()
        pbresetReq.repassword = et_password_again.text.toString().trim()


        RetrofitClient.getNetWorkApi()
                .userPbreset(ConvertToBody.convertToBody(pbresetReq))
                .enqueue(object : MyCallBack<PbresetResp> {

                    // The button is unlocked on failure as on any response, so the user can try
                    // again.
                    override fun onSelfFailure(t: Throwable) {
                        noShowPb()
                    }

                    override fun onSelfRespone(call: Call<PbresetResp>, response: Response<PbresetResp>, body: PbresetResp) {
                        noShowPb()
                        if (body.isSuccess) {

                            showToast(this, getString(R.string.common_msg_modify_succ))
                            // Also finishes the phone step, which was left open when the code
                            // screen started, then closes this screen.
                            AppManager.getAppManager().finishActivity(ForgetPasswordStepPhoneActivity::class.java)
                            finish()
                        } else {
                            showToast(this, body.msg)
                        }
                    }
                })
    }

    private fun showPb() {
        btn_confirm.text = ""
        btn_confirm.isEnabled = false
        view_pb.visibility = View.VISIBLE
    }

    /**
     * Puts back the activity_login__login label and re-enables confirm after a mismatch or once
     * the request returns.
     */
    private fun noShowPb() {
        btn_confirm.setText(R.string.activity_login__login)
        btn_confirm.isEnabled = true
        view_pb.visibility = View.GONE
    }
}
