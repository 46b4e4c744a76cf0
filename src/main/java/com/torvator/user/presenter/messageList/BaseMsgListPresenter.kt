/*
 * Keeps the paging state that the message list presenters share. refreshData and loadMoreData set
 * pageNo and then call getMsgList. getMsgList takes no page arguments, so it must read pageNo and
 * pageSize itself.
 */
package com.torvator.user.presenter.messageList

import com.torvator.user.net.model.MsgPbgmsResp
import com.torvator.user.presenter.BasePresenter

abstract class BaseMsgListPresenter : BasePresenter() {

    /** 当前页码 */
    var pageNo =1

    /** 每页数量 */
    var pageSize =10


    /**
     * 获取打开消息详情的url
     */
    abstract fun getDetailUrl(messageId: String): String

    /**
     * 获取消息详情的标题
     */
    abstract fun getDetailTitle(): String

    /**
     * 消息转换为 已读
     */
    abstract fun convertMsgStatus(msgId:String)

    /**
     * 刷新
     */
   open fun refreshData(callBack:(data: MsgPbgmsResp.Data)->Unit){
       pageNo =1
       // Neither paging method passes a failed handler, so a failure on these paths calls nothing.
       getMsgList(callBack)
   }
    /**
     * 加载更多
     */
    open fun loadMoreData(callBack:(data: MsgPbgmsResp.Data)->Unit){
        // Incremented before the request, so getMsgList fetches the following page.
        pageNo++
        getMsgList(callBack)
    }

    /**
     * 获取数据列表
     */
    abstract fun getMsgList(callBack:(data:  MsgPbgmsResp.Data)->Unit,vararg failed:()->Unit)
}
