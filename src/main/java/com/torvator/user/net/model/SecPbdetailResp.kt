/*
 * Parses data via the shared Gson into a single Data holding secretNo, secretKey and secretValue
 * strings.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class SecPbdetailResp : BaseResp(){
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data {
        var secretNo : String ? = null
        var secretKey : String ? = null
        var secretValue : String ? = null
    }
}
