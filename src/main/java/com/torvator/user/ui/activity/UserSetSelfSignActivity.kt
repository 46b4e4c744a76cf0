/*
 * Lets the user type a personal signature and submit it. initView sets up the title bar, where the
 * back arrow closes the screen and the right-hand text calls changeUserInfo. That method trims the
 * input and, when nothing is left, shows a hint toast and stops. Otherwise it sends the text as
 * autograph in a PbmuiReq with minetype 7 through the asynchronous yauPbmui call. A successful
 * reply toasts and closes the screen; any other reply shows the server's msg and keeps the input
 * for another try.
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
import kotlinx.android.synthetic.main.activity_user_set_selfsign.*
import retrofit2.Call
import retrofit2.Response

/**
 * 设置：个性签名
 */
class UserSetSelfSignActivity : BaseActivity(){


    override fun initView() {
        //标题背景：
        setTitleBackground(this, resources.getColor(R.color.white))
        //左侧按钮
        setLeftImageOnclick(this,{
            finish()
        })
        //标题
        setTitleText(this, getString(R.string.page_title_UserSetSelfSign))
        //右上角按钮
        setRedRightText(this, getString(R.string.title_right_complate), {
            changeUserInfo()
        })
    }

    override fun loadData() {

    }

    override fun onNoShakeClick(v: View) {

    }

    override fun getLayoutId(): Int {
       return R.layout.activity_user_set_selfsign
    }

    private fun changeUserInfo(){
        // Only leading and trailing whitespace is removed; the inner spaces in "a  b" are kept as
        // typed.
        val selfSign = et_input.text.toString().trim()
        if (selfSign.isEmpty()){
            showToast(this,getString(R.string.toastEmptyHint))
            return
        }
        val pbmuiReq = PbmuiReq()
        pbmuiReq.autograph = selfSign
        pbmuiReq.minetype = 7
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq)).enqueue(object : MyCallBack<PbmuiResp>{
            override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
                if (body.isSuccess()){
                    showToast(this,getString(R.string.common_msg_modify_succ))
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
