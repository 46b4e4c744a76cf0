/*
 * Second step of changing a security question: the user picks a question in
 * SelectQuestionActivity, types an answer and confirms. onActivityResult stores the picked item in
 * questionItem and shows its text, and onNoShakeClick checks that a question and a non-blank
 * answer exist before commitToService sends both to secPbset. On success this screen and
 * ChangeQuestionActivity are both closed.
 */
package com.torvator.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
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
import kotlinx.android.synthetic.main.activity_change_question_step2.*
import retrofit2.Call
import retrofit2.Response

class ChangeQuestionStep2Activity : BaseActivity() {

    /**
     * Null until a question comes back from SelectQuestionActivity; confirm is refused while it is
     * null, which is what lets commitToService use !! on it.
     */
    var questionItem: SysPbconfResp.ConfObj? = null

    override fun initView() {
        setTitleBackground(this, Color.WHITE)
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, getString(R.string.ChangeQuestionStep2Activity_title))

        // Clicks on these three views are dispatched by view id in onNoShakeClick.
        btn_confirm.setOnClickListener(this)
        ll_select.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_question_step2
    }

    override fun loadData() {
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.iv_clear -> {
                et_answer.setText("")
            }
            R.id.ll_select -> {
                // The pick comes back through onActivityResult, which reads it from the
                // "result_question" extra.
                startActivityForResult(SelectQuestionActivity::class.java, 1001)
            }
            R.id.btn_confirm -> {
                if (questionItem == null) {
                    showToast(this, getString(R.string.ChangeQuestionStep2Activity_text1))
                    return
                }

                // An answer made only of spaces trims to empty and is rejected here, so a blank
                // secretvalue is never sent.
                val answer = et_answer.text.toString().trim()
                if (answer.isEmpty()) {
                    showToast(this, getString(R.string.ChangeQuestionActivity_toast1))
                    return
                }

                commitToService()
            }
        }
    }

    /**
     * 提交数据到服务器
     */
    private fun commitToService() {
        val secPbsetReq = SecPbsetReq()
        // The question's configValue, the same text shown in tv_question, is sent as secretkey,
        // while its configKey is sent as secretno.
        secPbsetReq.secretkey = questionItem!!.configValue
        // Leading and trailing spaces are dropped here, as in the emptiness check before submit.
        secPbsetReq.secretvalue = et_answer.text.toString().trim()
        secPbsetReq.secretno = questionItem!!.configKey

        val call = RetrofitClient.getNetWorkApi().secPbset(ConvertToBody.convertToBody(secPbsetReq))
        call.enqueue(object : MyCallBack<SecPbsetResp> {
            override fun onSelfRespone(
                call: Call<SecPbsetResp>,
                response: Response<SecPbsetResp>,
                resultBody: SecPbsetResp
            ) {
                // On success both this step and ChangeQuestionActivity are closed, so neither
                // screen of the flow stays open.
                if (resultBody.isSuccess) {
                    showToast(this, getString(R.string.common_msg_modify_succ))
                    finish()
                    AppManager.getAppManager().finishActivity(ChangeQuestionActivity::class.java)
                } else {
                    // A rejected change keeps this screen open with the typed answer still in
                    // place, so the user can try again.
                    showToast(this, resultBody.msg)

                }
            }

            override fun onSelfFailure(t: Throwable) {

            }

        })
    }

    /**
     * 选择问题的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves any earlier questionItem and tv_question unchanged. Any OK
        // result is treated as a question pick, whatever requestCode it carries.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // An OK reply is expected to carry the item under "result_question"; a null Intent throws
        // at the !!.
        val resultQuestion: SysPbconfResp.ConfObj =
            data!!.getSerializableExtra("result_question") as SysPbconfResp.ConfObj

        this.questionItem = resultQuestion

        tv_question.text = this.questionItem!!.configValue
    }
}
