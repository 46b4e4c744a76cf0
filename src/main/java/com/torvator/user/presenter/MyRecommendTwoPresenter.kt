/*
 * Pages through yauPbqiu results with invitelevel "1" and useridentity "1", ten per page. refresh
 * resets pageNo to 1, loadMore increments it, and both call loadList. loadList builds a fresh
 * request, copies ordertype and orderrole from sort, and passes every parsed response straight to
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

class MyRecommendTwoPresenter : BasePresenter(),ListPresenter<YauPbqiuResp>{
    override var pageNo: Int = 1

    override var pageSize: Int = 10

    // The order the sort labels set (ordertype, orderrole), sent with every page until changed.
    val sort = YauPbqiuReq()

    private fun loadList( callback: (YauPbqiuResp)->Unit){
        val req= YauPbqiuReq()
        req.invitelevel="1"
        // This identity value is the only request field set differently from
        // MyRecommendPresenter's list request.
        req.useridentity="1"
        req.pageno=pageNo.toString()
        req.pagesize=pageSize.toString()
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
        // The page advances before the request is sent, so pageNo already names the page being
        // fetched.
        pageNo++
        loadList(callback)
    }

    override fun refresh(callback: (YauPbqiuResp) -> Unit) {
        pageNo=1
        loadList(callback)

    }
}
