/*
 * Loads a paged list from yauPbqiu with invitelevel "1" and useridentity "0". refresh and loadMore
 * set pageNo and then call loadList. loadList builds a new request each time and copies the
 * current order from sort. Every parsed response goes to the callback without a success check.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqiuReq
import com.torvator.user.net.model.YauPbqiuResp
import retrofit2.Call
import retrofit2.Response

class MyRecommendPresenter :BasePresenter(),ListPresenter<YauPbqiuResp>{
    override var pageNo: Int = 1

    override var pageSize: Int = 10

    // The order the sort labels set (ordertype, orderrole), sent with every page until changed.
    val sort = YauPbqiuReq()

    private fun loadList( callback: (YauPbqiuResp)->Unit){
        val req= YauPbqiuReq()
        req.invitelevel="1"
        req.useridentity="0"
        req.pageno=pageNo.toString()
        req.pagesize=pageSize.toString()
        // Read when the request is built, so changing sort and then calling refresh sends the new
        // order starting from page 1.
        req.ordertype = sort.ordertype
        req.orderrole = sort.orderrole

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
        // Starting from page 1, this sends pageno "2" with pagesize "10".
        pageNo++
        loadList(callback)
    }

    override fun refresh(callback: (YauPbqiuResp) -> Unit) {
        pageNo=1
        loadList(callback)

    }
}
