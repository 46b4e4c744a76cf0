/*
 * Response whose toData reads the inherited data payload with the shared Gson into a key, value
 * and status triple.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class SysPbsypaResp:BaseResp() {

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        var paramKey: String? = null
        var paramValue: String? = null
        var paramStatus: String? = null
    }
}
