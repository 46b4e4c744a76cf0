/*
 * Decodes an invite summary response into Data with the shared Gson; every count and amount
 * arrives as a nullable string.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class InviteSummaryResp : BaseResp() {


    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var usernum: String? = null
        var cloud: String? = null
        var goldenbiznum: String? = null
        var goldenusernum: String? = null
        var money: String? = null
        var biznum: String? = null
    }
}
