/*
 * Wraps Retrofit's Callback so calls share connection-error toasts and a forced re-login when the
 * token is rejected. Implementers only supply onSelfRespone and onSelfFailure. Retrofit invokes
 * onFailure or onResponse, and those defaults route to the two abstract methods.
 */
package com.torvator.user.net

import android.content.Intent
import com.basiclib.extension.showToast
import com.basiclib.extension.showToastAtMainThread
import com.basiclib.utils.LibAppUtils
import com.torvator.user.R
import com.torvator.user.activityjava.LoginActivityJava
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.model.BaseResp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException

interface MyCallBack<T : BaseResp> : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A ConnectException only shows a toast, chosen by whether the device has a network, and
        // never reaches onSelfFailure, so callers get no callback in that case.
        if (t is ConnectException) {
            // 连接错误
            if (!LibAppUtils.isNetworkConnected()){
                val s = MyApplication.mContext.getString(R.string.MyCallBack_str1)
                showToastAtMainThread(s)
            }else {
                val s = MyApplication.mContext.getString(R.string.MyCallBack_str2)
                showToastAtMainThread(s)
            }
        } else {
            // 其他异常
            onSelfFailure(Exception(MyApplication.mContext.getString(R.string.MyCallBack_exception), t))
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // This is checked before the body is read. A 406 calls UserInfoObject.logout(), opens the
        // login screen on a new, cleared task and calls neither onSelf method.
        if (response.code() == 406) {
            // token无效 重新登录
            UserInfoObject.logout()
            val msg = MyApplication.mContext.getString(R.string.UpgradeDialog_token_over)
            showToast(msg)
            val intent = Intent(MyApplication.mContext, LoginActivityJava::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MyApplication.mContext.startActivity(intent)
            return
        }

        val resp = response.body()
            ?: return onSelfFailure(Exception("body is null"))

        // Both branches call onSelfRespone, so implementers must inspect resp.code themselves.
        when (resp.code) {
            "10000" -> onSelfRespone(call, response, resp)
            else -> onSelfRespone(call, response, resp)
        }


    }

    fun onSelfRespone(call: Call<T>, response: Response<T>, body: T)

    fun onSelfFailure(t: Throwable)
}
