/*
 * Wallet reply. It overrides toData to return a non-null Data, parsing the data string with the
 * shared Gson without the base empty check. Data holds bank, nickname and payment-account fields
 * plus authInfo.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class MyPurseResp : BaseResp() {
    override
    fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {

        var wxNickName: String? = null
        var bankno: String? = null
        var bankname: String? = null
        var wxOpenid: String? = null
        var zfbNumber: String? = null
        var nickname: String? = null
        var zfbUserId: String? = null

        var authInfo: String? = null
    }
}
