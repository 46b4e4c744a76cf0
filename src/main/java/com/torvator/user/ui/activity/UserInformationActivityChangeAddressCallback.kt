/*
 * Sends the outcome of a user-info change request back to the user: when the server reports
 * failure, its message is shown as a toast, while successes and network failures cause no visible
 * action.
 */
package com.torvator.user.ui.activity

import com.basiclib.extension.showToast
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.model.PbmuiResp
import retrofit2.Call
import retrofit2.Response

class UserInformationActivityChangeAddressCallback internal constructor() :
    MyCallBack<PbmuiResp> {
    override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
        if (!body.isSuccess()) {
            showToast(this@UserInformationActivityChangeAddressCallback , body.msg)
        }
    }

    override fun onSelfFailure(t: Throwable) {

    }
}
