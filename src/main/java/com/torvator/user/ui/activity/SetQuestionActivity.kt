/*
 * Lets the user choose a security question and submit an answer for it. Tapping the selector opens
 * SelectQuestionActivity, and onActivityResult stores the chosen ConfObj in questionItem and shows
 * its text. The confirm button checks that a question and a non-blank answer are present, then
 * commitToService posts them. On success this screen closes along with ChangeQuestionActivity. The
 * title back arrow is hidden and the back key is consumed, so success is the only path the shown
 * code gives for closing the screen.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.AppManager
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SecPbsetReq
import com.torvator.user.net.model.SecPbsetResp
import com.torvator.user.net.model.SysPbconfResp
import kotlinx.android.synthetic.main.activity_set_question.*
import retrofit2.Call
import retrofit2.Response

/**
 * 设置问题
 */
class SetQuestionActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_set_question
    }

    /**
     * Stays null until a question comes back from SelectQuestionActivity; commitToService relies
     * on the confirm check to ensure it is set.
     */
    var questionItem: SysPbconfResp.ConfObj? = null

    override fun initView() {
        setTitleBackground(this, Color.WHITE)
        setLeftImageOnclick(this) {
            finish()
        }
        // Hides the back arrow whose click handler was registered just above, so it cannot be
        // tapped.
        findViewById<ImageView>(R.id.iv_left_image).visibility = View.GONE
        setTitleText(this, getString(R.string.SetQuestionActivity_title))
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select).setOnClickListener(this)
    }

    override fun loadData() {
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.ll_select -> {
                // onActivityResult does not compare the request code, so any RESULT_OK result is
                // read as a chosen question.
                startActivityForResult(SelectQuestionActivity::class.java, 1001)
            }
            R.id.btn_confirm -> {
                // The question is checked before the answer, so a user who has done neither sees
                // only the question prompt.
                if (questionItem == null) {
                    showToast(
                        this,
                        getString(R.string.ChangeQuestionStep2Activity_text1)
                    )
                    return
                }
                if (et_answer.text.toString().trim().isEmpty()) {
                    showToast(this, getString(R.string.ChangeQuestionActivity_toast1))
                    return
                }
                commitToService()
            }
        }
    }

    private fun commitToService() {
        val req = SecPbsetReq()
        // The displayed question text (configValue) is sent as secretkey, and its configKey is
        // sent as secretno.
        req.secretkey = questionItem!!.configValue
        req.secretvalue = et_answer.text.toString().trim()
        req.secretno = questionItem!!.configKey
        RetrofitClient.getNetWorkApi()
            .secPbset(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<SecPbsetResp> {
                // On success the server message is shown, this screen finishes and
                // ChangeQuestionActivity is closed too; otherwise the message is shown and the
                // user stays to retry.
                override fun onSelfRespone(
                    call: Call<SecPbsetResp>,
                    response: Response<SecPbsetResp>,
                    body: SecPbsetResp
                ) {
                    if (body.isSuccess) {
                        showToast(this, body.msg)
                        finish()
                        AppManager.getAppManager().finishActivity(ChangeQuestionActivity::class.java)
                    } else {
                        showToast(this, body.msg)
                    }
                }

                // A network failure gives no feedback and leaves the screen as it was.
                override fun onSelfFailure(t: Throwable) {
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Expects the result intent to carry a ConfObj under "result_question".
            questionItem = data!!.getSerializableExtra("result_question") as SysPbconfResp.ConfObj
            tv_question.text = questionItem!!.configValue
        }
    }

    /**
     * Returning true swallows the back key, so Back does not close this screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
