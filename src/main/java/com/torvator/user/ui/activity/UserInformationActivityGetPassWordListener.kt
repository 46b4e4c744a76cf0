/*
 * Takes the password typed into a dialog and sends it for verification. The text is MD5-hashed and
 * packed with the stored login name into a TradePbuwdaReq, then posted through the pay API. The
 * reply goes to the password callback, which reads this listener's activity and type.
 */
package com.torvator.user.ui.activity

import com.basiclib.utils.EncryptionUtils
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.TradePbuwdaReq
import com.torvator.user.view.dlg.IDialogResultListener
import java.util.Objects

internal class UserInformationActivityGetPassWordListener(
    val activity: UserInformationActivity,
    val type: String
) :
    IDialogResultListener<String> {
    override fun onDataResult(t: String?) {
        val req = TradePbuwdaReq()
        req.password = EncryptionUtils.md5(t)
        req.loginname = UserInfoObject.userName
        req.hdtype = "1"

        // requireNonNull throws here if the body conversion returns null, so no request is queued
        // in that case.
        RetrofitClient.getPayApi()
            .pbpay(Objects.requireNonNull(ConvertToBody.convertToBody(req)))
            .enqueue(
                UserInformationActivityGetPassWordCallback(
                    this@UserInformationActivityGetPassWordListener
                )
            )
    }
}
