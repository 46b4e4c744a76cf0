/*
 * Sends a status value together with a fixed type to the userPbsound endpoint. The type given at
 * construction goes with every request. open and close map to status "1" and "0" and both go
 * through changeStatus, which sends the request without reading the response.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.UserPbsoundReq
import com.torvator.user.net.model.UserPbsoundResp
import retrofit2.Call
import retrofit2.Response

/**
 * type is a var, so reassigning it changes the type sent by later open, close or changeStatus
 * calls.
 */
class SoundPresenter(var type:String) :BasePresenter(){
    fun changeStatus(status: String){
        val req=UserPbsoundReq()
        req.status=status
        req.type=type
        RetrofitClient.getNetWorkApi()
            .userPbsound(ConvertToBody.convertToBody(req))
            .addPresenter(this)
            .enqueue(object : MyCallBack<UserPbsoundResp>{
                override fun onSelfRespone(
                    call: Call<UserPbsoundResp>,
                    response: Response<UserPbsoundResp>,
                    body: UserPbsoundResp
                ) {

                }

                override fun onSelfFailure(t: Throwable) {

                }
            })
    }


    fun open(){
        changeStatus("1")
    }
    fun close(){
        changeStatus("0")
    }
}
