/*
 * Lets the user edit an email address and save it to the server. initView sets up the title bar
 * and fills the input from the "email" intent extra. Tapping the right title text runs
 * changeUserInfo. It checks the trimmed input, builds a PbmuiReq with that email and minetype 2,
 * and sends it asynchronously through yauPbmui. On a success response it shows a toast and
 * finishes; otherwise it shows the server's msg.
 */
package com.torvator.user.ui.activity

import android.view.View
import android.widget.EditText
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbmuiReq
import com.torvator.user.net.model.PbmuiResp
import retrofit2.Call
import retrofit2.Response

class UserSetEmailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_set_email
    }

    override fun initView() {
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) { finish() }
        setTitleText(this, R.string.page_title_UserSetEmail)
        setRedRightText(this, getString(R.string.title_right_complate)) { changeUserInfo() }

        var inputText = intent.getStringExtra("email")
        // An extra equal to the unset placeholder text is not copied into the field, so that label
        // can never be submitted as an email. A missing extra is null, which differs from the
        // string, so setText(null) runs and the field stays empty.
        if (inputText != getString(R.string.activity_user_information__unset)) {
            findViewById<EditText>(R.id.et_input).setText(inputText)
        }
    }

    override fun loadData() {

    }

    private fun changeUserInfo(){
        val inputName = findViewById<EditText>(R.id.et_input).text.toString().trim()
        // Input made only of spaces trims to "" and is rejected here, so no request is sent.
        if (inputName.isEmpty()){
            val showText = getString(R.string.activity_user_set_email__input)
            showToast(this, showText)
            return
        }

        val pbmuiReq = PbmuiReq()
        pbmuiReq.email = inputName
        pbmuiReq.minetype = 2

        // The request is queued asynchronously, and the screen stays open until a reply arrives.
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq)).enqueue(object : MyCallBack<PbmuiResp> {
            override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
                when {
                    body.isSuccess() -> {
                        showToast(this, getString(R.string.common_msg_modify_succ))
                        this@UserSetEmailActivity.finish()
                    }
                    else -> {
                        showToast(this, body.msg)
                    }
                }
            }

            // A network failure shows nothing and leaves the screen open, so the user can tap
            // again.
            override fun onSelfFailure(t: Throwable) {
            }
        })
    }

    public override fun onNoShakeClick(v: View) {
    }
}
