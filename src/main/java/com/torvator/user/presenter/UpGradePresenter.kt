package com.torvator.user.presenter

import com.basiclib.utils.LibAppUtils
import com.torvator.user.common.MyApplication
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbupgradeResp
import retrofit2.Call
import retrofit2.Response

class UpGradePresenter:BasePresenter() {

    /**
     * 检查版本更新
     */
    fun check(callBack:(hasNew:Boolean, info: SysPbupgradeResp.VersionInfo)->Unit){

        // The check takes no parameters, so an empty object is sent as the body.
        val body =ConvertToBody.convertToBody(Any())
        RetrofitClient.getNetWorkApi().sysPbupgrade(body).addPresenter(this)
            .enqueue(object :MyCallBack<SysPbupgradeResp>{
                override fun onSelfRespone(
                    call: Call<SysPbupgradeResp>,
                    response: Response<SysPbupgradeResp>,
                    body: SysPbupgradeResp
                ) {
                    // The callback runs only for a successful response; otherwise the caller is
                    // never called back.
                    if (body.isSuccess()){
                        val info =body.toData()
                        val serviceVersion =info.version!!

                        // Dots are stripped and the digits read as one number, so "1.2.3" becomes
                        // 123. The installed version name is treated the same way.
                        val serviceVersionInt =serviceVersion.replace(".","").toInt()
                        val currVersionInt =LibAppUtils.getAppVersionName(MyApplication.mContext).replace(".","").toInt()
                        if (serviceVersionInt>currVersionInt){
                            callBack.invoke(true,info)
                        }else
                            callBack.invoke(false,info)
                    }
                }

                override fun onSelfFailure(t: Throwable) {

                }
            })
    }
}
