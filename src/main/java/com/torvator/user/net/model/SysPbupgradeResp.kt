/*
 * Response whose toData turns the inherited data payload into VersionInfo, holding version,
 * download url, update and force flags, a shopToken and description text.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class SysPbupgradeResp:BaseResp() {

    override fun toData():VersionInfo{
        return XcSingletons.obtainGson().fromJson(data,VersionInfo::class.java)
    }

    class VersionInfo{
        var version:String?=null
        var url:String?=null
        var isupdate:String?=null
        var isforce:String?=null
        var shopToken:String?=null
        var desc:String?=null
    }
}
