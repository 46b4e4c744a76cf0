/*
 * Fetches a paged list from the yauPbqsl endpoint and hands each successful response to the
 * caller's callback. refresh resets pageNo to 1 and loadMore advances it. Both then call
 * loadLoadData's shared path, loadData, which builds a fresh request from the current pageNo,
 * pageSize and searchType.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqslReq
import com.torvator.user.net.model.YauPbqslResp
import retrofit2.Call
import retrofit2.Response

class MerchantDetailPresenter : BasePresenter(),ListPresenter<YauPbqslResp>{
    override var pageNo: Int = 1
    override var pageSize: Int = 10
    /**
     * Sent as the request's searchtype on every page, so a change takes effect on the next refresh
     * or loadMore.
     */
    var searchType="1"
    override fun loadMore(callBack: (YauPbqslResp) -> Unit) {
       // Incremented before the request goes out, so starting from page 1 the next call sends
       // pgeno "2" with pagesize "10".
       pageNo++
        loadData(callBack)
    }

    override fun refresh(callBack: (YauPbqslResp) -> Unit) {
        pageNo=1
        loadData(callBack)
    }
    private fun loadData(callBack: (YauPbqslResp) -> Unit){
        val req=YauPbqslReq()
        req.searchtype=searchType
        req.pgeno=pageNo.toString()
        req.pagesize=pageSize.toString()
        RetrofitClient.getNetWorkApi().yauPbqsl(ConvertToBody.convertToBody(req))
            .addPresenter(this)

            .enqueue(object : MyCallBack<YauPbqslResp>{
                override fun onSelfRespone(
                    call: Call<YauPbqslResp>,
                    response: Response<YauPbqslResp>,
                    body: YauPbqslResp
                ) {
                    // The callback runs only when isSuccess() holds.
                    if (body.isSuccess()){
                        callBack(body)
                    }
                }

                override fun onSelfFailure(t: Throwable) {

                }
            })
    }
}
