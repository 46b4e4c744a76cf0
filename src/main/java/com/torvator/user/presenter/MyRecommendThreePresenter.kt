/*
 * Follows the same paging flow as the other yauPbqiu presenters, but asks for invitelevel "2" with
 * useridentity "0", pages of 20 and no order fields. refresh sets pageNo to 1 and loadMore
 * increments it. loadList then sends those values as strings and passes every parsed response to
 * the callback.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqiuReq
import com.torvator.user.net.model.YauPbqiuResp
import retrofit2.Call
import retrofit2.Response

class MyRecommendThreePresenter : BasePresenter(),ListPresenter<YauPbqiuResp>{
    override var pageNo: Int = 1

    override var pageSize: Int = 20

    private fun loadList( callback: (YauPbqiuResp)->Unit){
        val req= YauPbqiuReq()
        req.invitelevel="2"
        req.useridentity="0"
        req.pageno=pageNo.toString()
        req.pagesize=pageSize.toString()

        RetrofitClient.getNetWorkApi()
            .yauPbqiu(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<YauPbqiuResp>{
                override fun onSelfRespone(
                    call: Call<YauPbqiuResp>,
                    response: Response<YauPbqiuResp>,
                    body: YauPbqiuResp
                ) {
                    callback(body)
                }

                override fun onSelfFailure(t: Throwable) {

                }

            })
    }

    override fun loadMore(callback: (YauPbqiuResp) -> Unit) {
        // After refresh and then two loadMore calls, the request carries pageno "3" and pagesize
        // "20".
        pageNo++
        loadList(callback)
    }

    override fun refresh(callback: (YauPbqiuResp) -> Unit) {
        pageNo=1
        loadList(callback)

    }
}
