/*
 * Pages through a bill list filtered by the constructor's type and requests refunds by stream
 * number. refresh resets pageNo to 1 and loadMore advances it before loadList builds the request,
 * so each request carries the current page. Every parsed response reaches the callback whether or
 * not it succeeded. A network failure on a later page rolls pageNo back, while refund failures are
 * silent.
 */
package com.torvator.user.presenter

import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.TradePburfdReq
import com.torvator.user.net.model.TradePburfdResp
import com.torvator.user.net.model.YauPbqblReq
import com.torvator.user.net.model.YauPbqblResp
import com.torvator.user.utils.YbUtils
import retrofit2.Call
import retrofit2.Response

class BillPresenter(var type: String) : BasePresenter(), ListPresenter<YauPbqblResp> {
    override var pageNo = 1
    override var pageSize = 10

    private fun loadList(callback: ValueCallBack<YauPbqblResp>) {
        val req = YauPbqblReq()
        req.searchtype = "1"
        req.listtype = type
        req.pageno = pageNo.toString()
        req.pagesize = pageSize.toString()
        // Captured so the failure handler can tell whether pageNo changed meanwhile. For example,
        // if loadMore to page 3 fails while pageNo is still 3, it goes back to 2. If a refresh has
        // set it to 1 in the meantime, it stays 1.
        val requestedPage = pageNo
        RetrofitClient.getNetWorkApi().yauPbqbl(ConvertToBody.convertToBody(req))
            .addPresenter(this)
            .enqueue(object : MyCallBack<YauPbqblResp> {
                override fun onSelfRespone(
                    call: Call<YauPbqblResp>,
                    response: Response<YauPbqblResp>,
                    body: YauPbqblResp
                ) {
                   callback.invoke(body)
                }

                override fun onSelfFailure(t: Throwable) {
                    if (requestedPage > 1 && pageNo == requestedPage) {
                        pageNo = requestedPage - 1
                    }
                }
            })
    }

    fun refund(streamNo: String, callback: ValueCallBack<TradePburfdResp>) {
        val req = TradePburfdReq()
        req.requestTimestamp = System.currentTimeMillis().toString()
        req.streamNo = streamNo
        req.userId = UserInfoObject.userId
        req.appId = "1"
        // The sign is computed from the already filled request, so it is assigned after the other
        // fields.
        req.sign = YbUtils.getRefundSign(req)
        RetrofitClient.getPayApi().tradePburfd(ConvertToBody.convertToBody(req))
            .addPresenter(this)
            .enqueue(object : MyCallBack<TradePburfdResp> {
                override fun onSelfRespone(
                    call: Call<TradePburfdResp>,
                    response: Response<TradePburfdResp>,
                    body: TradePburfdResp
                ) {
                    callback.invoke(body)
                }

                override fun onSelfFailure(t: Throwable) {

                }
            })
    }

    override fun loadMore(callBack: ValueCallBack<YauPbqblResp>) {
        // Incremented before the request and rolled back if the request fails on the network.
        pageNo++
        loadList(callBack)
    }

    override fun refresh(callBack: ValueCallBack<YauPbqblResp>) {
        pageNo = 1
        loadList(callBack)
    }


}
