/*
 * Paging contract implemented by BillPresenter, which tracks pageNo and pageSize.
 */
package com.torvator.user.presenter

interface ListPresenter<T> {
    var pageNo: Int
    var pageSize: Int
    fun refresh(callBack: ValueCallBack<T>)
    fun loadMore(callBack: ValueCallBack<T>)
}
