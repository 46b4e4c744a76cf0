/*
 * Runs the first step of password recovery by phone. The user picks a country prefix and enters a
 * number, and confirm posts "prefix.number" to the verify endpoint. Only the response code "41000"
 * leads on to an SMS request, and a successful SMS reply opens LoginCodeTwoActivity with a
 * ForgetPassWordStepBeans extra. The prefix picker is SelfPickActivity, started for a result and
 * read back in onActivityResult, which also writes the choice to UserInfoObject. showPb and
 * noShowPb lock and unlock the confirm button around the request chain, and each path through
 * toNextStep and getVerifyCode ends in noShowPb.
 */
package com.torvator.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.basiclib.XcSingletons
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.activityjava.LoginCodeTwoActivity
import com.torvator.user.beans.ForgetPassWordStepBeans
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.extStartActivityForResult
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbVerifyResp
import com.torvator.user.net.model.PbverifyReq
import com.torvator.user.net.model.SmsPbsendReq
import com.torvator.user.net.model.SmsPbsendResp
import com.torvator.user.view.dlg.ProgressDialogManage
import com.sahooz.library.Country
import kotlinx.android.synthetic.main.activity_forget_password_step_phone.*
import retrofit2.Call
import retrofit2.Response

class ForgetPasswordStepPhoneActivity : BaseActivity()  {

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        btn_confirm.setOnClickListener(this)
        tv_phone_prefix.setOnClickListener(this)
        LibViewUtils.updateBtnStatus(btn_confirm, et_phone)
        tv_one.setOnClickListener(this)
        iv_phone_one.setOnClickListener(this)
        iv_phone_more.setOnClickListener(this)

        // Strips any "+" and adds one back, so a stored code of "+44" or "44" both show as "+44".
        tv_phone_prefix.text = "+" + UserInfoObject.addressCodeTwo.replace("+", "")
    }

    override fun getLayoutId(): Int  = R.layout.activity_forget_password_step_phone

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                toNextStep()
            }
            // All four prefix views open the same country picker, and its result arrives in
            // onActivityResult.
            R.id.tv_phone_prefix, R.id.iv_phone_more, R.id.iv_phone_one, R.id.tv_one -> {
                extStartActivityForResult(SelfPickActivity::class.java)
            }
        }
    }

    override fun loadData() {

    }

    /**
     * Called only from the "41000" branch of toNextStep, while the button is still locked and
     * after that method has dismissed its dialog. It therefore opens a fresh dialog and must close
     * it and call noShowPb on every exit.
     */
    private fun getVerifyCode() {
        ProgressDialogManage.getInstance().createDialog(this)
        val req = SmsPbsendReq()
        req.mobile = et_phone.text.toString().trim()

        // removePrefix drops one leading "+", so "+44" becomes "44" for the request field.
        val language = tv_phone_prefix.text.toString().removePrefix("+")
        req.mobileprefix = language

        req.type = "11"

        // The empty check runs after the dialog is created, so this branch has to dismiss it and
        // unlock the button itself.
        if (TextUtils.isEmpty(req.mobile)) {
            showToast(this, getString(R.string.activity_register_step_code__hint_phone))
            noShowPb()
            ProgressDialogManage.getInstance().dismissDialog()
            return
        }

        RetrofitClient.getNetWorkApi()
                .smsPbsend(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<SmsPbsendResp> {

                    override fun onSelfFailure(t: Throwable) {
                        noShowPb()
                        showToast(this, getString(R.string.common_msg_net_error))
                        ProgressDialogManage.getInstance().dismissDialog()

                    }

                    override fun onSelfRespone(call: Call<SmsPbsendResp>, response: Response<SmsPbsendResp>, resp: SmsPbsendResp) {
                        noShowPb()
                        ProgressDialogManage.getInstance().dismissDialog()
                        if (resp.isSuccess) {
                            // The bean carries the number without its prefix. This activity is not
                            // finished here; ForgetPasswordStepResetActivity later closes it
                            // through AppManager.
                            val forgetPassWord = ForgetPassWordStepBeans()
                            val intent = Intent(this@ForgetPasswordStepPhoneActivity, LoginCodeTwoActivity::class.java)

                            forgetPassWord.phone = req.mobile
                            forgetPassWord.type = "12"
                            forgetPassWord.activityType = "1"
                            intent.putExtra("forget", forgetPassWord)
                            startActivity(intent)
                        } else {
                            showToast(this, resp.msg)
                        }
                    }
                })

    }

    /**
     * Locks the button, then asks the server about the full number. The reply code chooses between
     * a fixed message, the SMS step, or the server's own message.
     */
    private fun toNextStep() {
        showPb()
        ProgressDialogManage.getInstance().createDialog(this)
        // Joins prefix and number with a dot: a label of "+44" and an input of " 7700 " give
        // "44.7700". trim removes only the outer spaces.
        val phone = tv_phone_prefix.text.toString().replace("+", "") + "." + et_phone.text.toString().trim()

        val req = PbverifyReq()
        req.key = "mobile"
        req.value = phone

        RetrofitClient.getNetWorkApi()
                .userPbverify(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<PbVerifyResp> {

                    override fun onSelfFailure(t: Throwable) {
                        noShowPb()
                        ProgressDialogManage.getInstance().dismissDialog()
                    }

                    override fun onSelfRespone(call: Call<PbVerifyResp>, response: Response<PbVerifyResp>, body: PbVerifyResp) {
                        // Dismissed before branching because getVerifyCode opens its own dialog.
                        // The button stays locked in the "41000" branch since getVerifyCode
                        // unlocks it.
                        ProgressDialogManage.getInstance().dismissDialog()

                        // Codes are compared as strings. "42000" shows a fixed local message, and
                        // any code other than the two listed shows body.msg.
                        if ("42000" == body.code) {
                            showToast(this, getString(R.string.ForgetPasswordStepPhoneActivity_text1))
                            noShowPb()
                        } else if ("41000" == body.code) {  //还需要进行获取验证码操作
                            getVerifyCode()
                        } else  {
                            noShowPb()
                            showToast(this, body.msg)
                        }


                    }

                })
    }

    /**
     * Any RESULT_OK is handled as a picker result whatever the requestCode, and the "country"
     * extra must hold Country JSON. The code is saved with a leading "+", matching what initView
     * reads back for the label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val country = XcSingletons.obtainGson().fromJson(data!!.getStringExtra("country"), Country::class.java)
            tv_phone_prefix.text = "+" + country.code

            UserInfoObject.addressName = country.name
            UserInfoObject.addressCodeTwo = "+" + country.code
        }
    }

    /**
     * Blanks and disables the confirm button while view_pb shows, so a second tap cannot start
     * another request until noShowPb runs.
     */
    private fun showPb() {
        btn_confirm.text = ""
        btn_confirm.isEnabled = false
        view_pb.visibility = View.VISIBLE
    }

    /**
     * Restores the login_text_9 label and re-enables confirm. It is called on every outcome of the
     * request chain.
     */
    private fun noShowPb() {
        btn_confirm.setText(R.string.login_text_9)
        btn_confirm.isEnabled = true
        view_pb.visibility = View.GONE
    }

}
