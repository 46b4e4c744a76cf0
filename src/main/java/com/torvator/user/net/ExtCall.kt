/*
 * Enqueues a Retrofit call so responses go through MyCallBack's shared handling.
 */
package com.torvator.user.net

import com.torvator.user.net.model.BaseResp
import retrofit2.Call

fun <T : BaseResp> Call<T>.myEnqueue(callback: MyCallBack<T>) {
    this.enqueue(callback)
}
