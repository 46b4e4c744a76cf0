/*
 * Shows the user's security question and checks the typed answer before opening
 * ChangeQuestionStep2Activity. loadData first fetches the "secret" config group, a list of key and
 * question-text pairs. Only if that succeeds does it fetch the user's security detail. The
 * question whose configKey matches the detail's secretNo is shown, and the detail's secretValue is
 * kept in answer. Until both requests succeed and a key matches, answer stays null, so every
 * non-empty input is rejected.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SecPbdetailReq
import com.torvator.user.net.model.SecPbdetailResp
import com.torvator.user.net.model.SysPbconfReq
import com.torvator.user.net.model.SysPbconfResp

import retrofit2.Call
import retrofit2.Response

/**
 *修改密保问题
 */
class ChangeQuestionActivity : BaseActivity() {
    //密保答案
    var answer:String? = null
    override fun initView() {
        //第一步：修改标题的背景颜色色
        setTitleBackground(this, Color.WHITE)
        //第二部：返回按钮回退上一页
        setLeftImageOnclick(this) {
            finish()
        }
        //第三部：设置标题
        val str = getString(R.string.ChangeQuestionActivity_title)
        setTitleText(this, str)
        //第四部：点击下一步按钮和清除按钮
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
    }

    override fun loadData() {
        //第一部：先获取密保问题列表
        val req = SysPbconfReq()
        // The group value selects which config list the server returns; here it is the list of
        // security questions.
        req.group = "secret"
        val call = RetrofitClient.getNetWorkApi().sysPbconf(ConvertToBody.convertToBody(req))
        //第二步：开始调用获取密保问题的请求
        call.enqueue(object : MyCallBack<SysPbconfResp> {
            override fun onSelfFailure(t: Throwable) {
                showToast(getString(R.string.common_msg_net_error))
            }

            override fun onSelfRespone(
                call: Call<SysPbconfResp>,
                response: Response<SysPbconfResp>,
                body: SysPbconfResp
            ) {
                // If the response is not a success, nothing is shown, and the question and answer
                // stay unset.
                if (body.isSuccess()) {
                        val list = body.toData()
                      // The detail request is made only after the list arrives, because matching
                      // secretNo needs the list.
                      getQuestion(list)
                }
            }

        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_question
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            //先验证密保答案，正确后进入下一步
            R.id.btn_confirm -> {
                var input = findViewById<EditText>(R.id.et_input).text.toString().trim()
                if (input.isEmpty()){
                    showToast(getString(R.string.ChangeQuestionActivity_toast1))
                    return
                }


                // The match is exact and case-sensitive against the stored answer. If answer is
                // null, equals returns false, so the input is rejected with toast2.
                if(!input.equals(answer)){
                    showToast(getString(R.string.ChangeQuestionActivity_toast2))
                    return
                }

                startActivity(ChangeQuestionStep2Activity::class.java)
            }
            //点击清除按钮，进行清除操作
            R.id.iv_clear -> {
                // Only empties the input field; the stored answer and the question shown stay as
                // they are.
                findViewById<EditText>(R.id.et_input).setText("")
            }
        }
    }

    private fun getQuestion(questions: List<SysPbconfResp.ConfObj>){
        //第一部：获取内容
        val sendReq = SecPbdetailReq()
        // The detail request is sent with no fields set.
        val call = RetrofitClient.getNetWorkApi().secPbdetail(ConvertToBody.convertToBody(sendReq))
        //第二步：开始发起请求
        call.enqueue(object:MyCallBack<SecPbdetailResp>{
            override fun onSelfRespone(
                call: Call<SecPbdetailResp>,
                response: Response<SecPbdetailResp>,
                resp: SecPbdetailResp
            ) {
                //第一步：先判断是否请求成功
                if(resp.isSuccess()){
                    //找到对应的问题，显示问题并保存答案
                    val key = resp.toData().secretNo
                    // The list is scanned in order and the first matching key wins; if no key
                    // matches, the question label stays empty and answer stays null.
                    for (obj in questions){
                        if(obj.configKey.equals(key)){
                            //找到相应的问题
                            findViewById<TextView>(R.id.tv_question).text=obj.configValue
                            // The answer is stored only together with a matching question, so a
                            // shown question always has an answer to compare against.
                            answer=resp.toData().secretValue
                            break
                        }
                    }
                }
            }
            // A network failure on this second request shows the same toast as the first, and the
            // page stays without a question.
            override fun onSelfFailure(t: Throwable) {
                showToast(getString(R.string.common_msg_net_error))
            }

        })
    }
}
