/*
 * Requests data from yauPbqss with an empty YauPbqssReq and passes the unwrapped payload to the
 * caller. A successful response is converted with toData() before the callback runs. An
 * unsuccessful one is reported through errorMsg with the server's msg, and the callback is not
 * invoked.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqssReq
import com.torvator.user.net.model.YauPbqssResp
import retrofit2.Call
import retrofit2.Response

/**
 * 商家服务
 */
class MerchantServicePresenter : BasePresenter(){
    fun loadData(callBack:(data:YauPbqssResp.Data)->Unit){
        // No fields are set, so the body carries only the defaults of YauPbqssReq.
        val req=YauPbqssReq()
        RetrofitClient.getNetWorkApi()
            .yauPbqss(ConvertToBody.convertToBody(req))
            .addPresenter(this)
            .enqueue(object : MyCallBack<YauPbqssResp>{
                override fun onSelfRespone(
                    call: Call<YauPbqssResp>,
                    response: Response<YauPbqssResp>,
                    resp: YauPbqssResp
                ) {
                    if (resp.isSuccess()){
                        callBack(resp.toData())
                    }else{
                        errorMsg(resp.msg)
                    }
                }

                override fun onSelfFailure(t: Throwable) {

                }
            })
    }
}
