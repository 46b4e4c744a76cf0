/*
 * Lets the user edit their nickname and submit it to the server. initView wires the title bar,
 * whose back arrow closes the screen and whose right-hand text runs changeNickname, plus a clear
 * button for the input box. changeNickname trims the text and rejects an empty result with a hint
 * toast. Otherwise it sends a PbmuiReq through the asynchronous yauPbmui call. A successful reply
 * toasts, posts a UserInfoChangeEvent on the default EventBus and closes the screen; any other
 * reply shows the server's msg and keeps the screen open.
 */
package com.torvator.user.ui.activity

import android.view.View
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
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent
import kotlinx.android.synthetic.main.activity_user_set_nick_name.*
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class UserSetNickNameActivity : BaseActivity(){

    override fun initView() {
        //标题背景：
        setTitleBackground(this, resources.getColor(R.color.white))
        //左侧按钮
        setLeftImageOnclick(this,{
            finish()
        })
        //标题
        setTitleText(this, getString(R.string.page_title_UserSetNickName))
        //右上角按钮
        setRedRightText(this, getString(R.string.title_right_complate), {
            changeNickname()
        })

        // Empties the box without sending anything; the user still has to tap the right-hand text
        // to submit.
        iv_clear_input.setOnClickListener {
            et_input.setText("")
        }
    }

    override fun loadData() {

    }

    override fun onNoShakeClick(v: View) {

    }

    override fun getLayoutId(): Int {
       return R.layout.activity_user_set_nick_name
    }

    /**
     * 个人信息修改：昵称
     */
    fun changeNickname(){
        // Trimming means "  Tom " is sent as "Tom", and input of only spaces becomes empty and is
        // caught by the check below.
        val nickname = et_input.text.toString().trim()
        if (nickname.isEmpty()){
            showToast(this,getString(R.string.activity_user_set_nick_name__hint))
            return
        }
        val pbmuiReq = PbmuiReq()
        pbmuiReq.nickname = nickname
        pbmuiReq.minetype = 3
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq)).enqueue(object : MyCallBack<PbmuiResp>{
            override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
              if (body.isSuccess()){
                  showToast(this,getString(R.string.common_msg_modify_succ))
                  // The event is posted only in the success branch and before finish, so listeners
                  // on the default bus hear of a nickname change only once the server has accepted
                  // it.
                  EventBus.getDefault().post(UserInfoChangeEvent())
                  finish()
              } else{
                  showToast(this,body.msg)
              }
            }

            override fun onSelfFailure(t: Throwable) {

            }
        })
    }
}
