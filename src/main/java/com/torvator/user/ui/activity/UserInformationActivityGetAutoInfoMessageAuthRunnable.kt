/*
 * Runs on a worker thread started by the purse callback. It passes the server-provided authInfo to
 * the Alipay AuthTask and posts the result to the activity's handler, tagged with SDK_AUTH_FLAG.
 */
package com.torvator.user.ui.activity

import android.os.Message
import com.alipay.sdk.app.AuthTask
import com.torvator.user.net.model.MyPurseResp

internal class UserInformationActivityGetAutoInfoMessageAuthRunnable(
    private val callback: UserInformationActivityGetAutoInfoMessageCallback,
    private val body: MyPurseResp
) : Runnable {
    override fun run() {
        val authResult =
            AuthTask(callback.activity).authV2(body.toData().authInfo, true)
        // The what tag lets the handler tell this auth result apart from its other messages.
        val msg = Message()
        msg.what = callback.activity.SDK_AUTH_FLAG
        msg.obj = authResult
        callback.activity.mHandler.sendMessage(msg)
    }
}
