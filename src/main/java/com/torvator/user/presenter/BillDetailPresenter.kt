/*
 * Fetches one bill's detail by stream number. It passes the detail to the caller, or passes the
 * server message to errorMsg when the response is unsuccessful.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqbdReq
import com.torvator.user.net.model.YauPbqbdResp
import retrofit2.Call
import retrofit2.Response

class BillDetailPresenter : BasePresenter() {
    fun loadData(streamNo: String, valueBack: ValueCallBack<YauPbqbdResp.Data.DetailObj>) {
        val req = YauPbqbdReq()
        req.streamno = streamNo
        RetrofitClient.getNetWorkApi().yauPbqbd(ConvertToBody.convertToBody(req))
            .addPresenter(this)
            .enqueue(object : MyCallBack<YauPbqbdResp> {
                override fun onSelfRespone(
                    call: Call<YauPbqbdResp>,
                    response: Response<YauPbqbdResp>,
                    resp: YauPbqbdResp
                ) {
                    if (resp.isSuccess()) {
                        // A successful response is expected to carry detail, which is unwrapped
                        // with !! before it is handed on.
                        valueBack.invoke(resp.toData().detail!!)
                    } else {
                        errorMsg(resp.msg)
                    }
                }

                // Network failures are not reported, so neither valueBack nor errorMsg runs.
                override fun onSelfFailure(t: Throwable) {

                }
            })
    }
}
