/*
 * Receives the purse/auth-info response for UserInformationActivity. On success it starts a new
 * thread that runs the auth runnable, which reaches the activity through this callback's activity
 * field. Failed results and network errors are ignored.
 */
package com.torvator.user.ui.activity

import com.torvator.user.net.MyCallBack
import com.torvator.user.net.model.MyPurseResp
import retrofit2.Call
import retrofit2.Response

class UserInformationActivityGetAutoInfoMessageCallback internal constructor(
    internal val activity: UserInformationActivity
) :
    MyCallBack<MyPurseResp> {
    override fun onSelfRespone(
        call: Call<MyPurseResp>,
        response: Response<MyPurseResp>,
        body: MyPurseResp
    ) {
        if (body.isSuccess()) {
            // The runnable is given this callback and the whole response body, and reads authInfo
            // from that body.
            val authInfoRunnable = UserInformationActivityGetAutoInfoMessageAuthRunnable(this , body)
            val payThread = Thread(authInfoRunnable)
            payThread.start()
        }
    }

    override fun onSelfFailure(t: Throwable) {
    }
}
