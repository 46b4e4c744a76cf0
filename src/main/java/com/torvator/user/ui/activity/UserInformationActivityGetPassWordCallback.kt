/*
 * Handles the reply to the payment-password check started by the password dialog listener. A code
 * of "10000" counts as success, and the listener's type then picks the Alipay or WeChat card query
 * on the activity. Any other code shows the server message. Null bodies and network failures are
 * dropped.
 */
package com.torvator.user.ui.activity

import com.aliyun.common.utils.ToastUtil
import com.torvator.user.net.model.TradePbuwdaResp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInformationActivityGetPassWordCallback internal constructor(
    private val listener: UserInformationActivityGetPassWordListener
) :
    Callback<TradePbuwdaResp> {
    override fun onResponse(call: Call<TradePbuwdaResp>?, response: Response<TradePbuwdaResp>?) {
        val body = response?.body() ?: return
        if (body.code.equals("10000")) {
            // A type other than "ALIPAY" or "WEICHAT" does nothing, even on success.
            when {
                listener.type.equals("ALIPAY") -> listener.activity.getIsCardzfb()
                listener.type.equals("WEICHAT") -> listener.activity.getIsCardWx()
                else -> {
                }
            }
        } else {
            ToastUtil.showToast(listener.activity, body.msg)
        }
    }

    override fun onFailure(call: Call<TradePbuwdaResp>?, t: Throwable?) {

    }
}
