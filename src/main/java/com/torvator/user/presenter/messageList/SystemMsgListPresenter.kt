/*
 * Drives the message list whose requests and detail links all use msg_type "4". getMsgList posts
 * the user id, the type, pageNo and pageSize to msgPbgms and passes data_obj to the caller.
 * convertMsgStatus posts a status change for one message to msgPbums. getDetailUrl builds the web
 * link for one message, and getDetailTitle supplies its title from string resources.
 */
package com.torvator.user.presenter.messageList

import com.basiclib.utils.XcUrlParse
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.MsgPbgmsReq
import com.torvator.user.net.model.MsgPbgmsResp
import com.torvator.user.net.model.MsgPbumsReq
import com.torvator.user.net.model.MsgPbumsResp
import com.torvator.user.presenter.AppH5UrlConfig
import retrofit2.Call
import retrofit2.Response

class SystemMsgListPresenter : BaseMsgListPresenter() {


    override fun getDetailUrl(messageId: String): String {
        // A missing messageUrl or userId is replaced by an empty string, so no null is passed to
        // XcUrlParse or putParamter.
        return XcUrlParse(AppH5UrlConfig.messageUrl ?: "").apply {
            putParamter("user_id", UserInfoObject.userId ?: "")
            putParamter("msg_type", "4")
            putParamter("message_id", messageId)
        }.toFullUrl()
    }

    override fun getDetailTitle(): String {
        // Uses a different string resource from the other message list presenter, so each detail
        // page gets its own title.
        return MyApplication.mContext.getString(R.string.CommonWebViewActivity_title_2)
    }

    /**
     * The response and any failure are both ignored, so the caller gets no signal about whether
     * the status change took effect.
     */
    override fun convertMsgStatus(msgId: String) {
        val msgParam = MsgPbumsReq().apply {
            message_id = msgId
            user_id = UserInfoObject.userId
            msg_type = "4"
            // Sent as a fixed string, the same for every message this presenter marks.
            msg_status = "2"
        }
        val body = ConvertToBody.convertToBody(msgParam)
        RetrofitClient.getMsgApi().msgPbums(body)
            .enqueue(object : MyCallBack<MsgPbumsResp> {
                override fun onSelfRespone(
                    call: Call<MsgPbumsResp>,
                    response: Response<MsgPbumsResp>,
                    body: MsgPbumsResp
                ) {
                }

                override fun onSelfFailure(t: Throwable) {

                }
            })
    }

    override fun getMsgList(
        callBack: (data: MsgPbgmsResp.Data) -> Unit,
         vararg failed: () -> Unit
    ) {
        val msgParam = MsgPbgmsReq().apply {
            user_id = UserInfoObject.userId
            msg_type = "4"
            page_num = pageNo.toString()
            // Paging values travel as strings; pageNo comes from refreshData or loadMoreData in
            // the base class, and pageSize defaults to 10.
            page_count = pageSize.toString()
        }
        val body = ConvertToBody.convertToBody(msgParam)
        RetrofitClient.getMsgApi().msgPbgms(body)
            .enqueue(object : MyCallBack<MsgPbgmsResp> {
                override fun onSelfRespone(
                    call: Call<MsgPbgmsResp>,
                    response: Response<MsgPbgmsResp>,
                    body: MsgPbgmsResp
                ) {
                    if (body.isSuccess()) {
                        // The !! throws if a successful response carries no data_obj, and in that
                        // case no failed handler runs.
                        callBack.invoke(body.data_obj!!)
                    } else {
                        // failed is an optional vararg; only its first handler is called, when the
                        // server reports no success or the request fails.
                        if (failed.isNotEmpty()){
                            failed[0].invoke()
                        }
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                    if (failed.isNotEmpty()){
                        failed[0].invoke()
                    }
                }
            })
    }

}
