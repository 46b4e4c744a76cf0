/*
 * Response whose toData turns the inherited data payload into update and force flags, version, url
 * and description; its return type is declared nullable.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class VersionAppModel:BaseResp() {

    override fun toData():Data?{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        var isupdate:String? = null
        var isforce:String? = null
        var version:String? = null
        var url:String? = null
        var desc:String? = null
    }
}
