/*
 * Login response: toData parses inherited data with the shared Gson into a nullable Data of
 * account fields.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class PbloginResp : BaseResp() {
    override fun toData(): Data? {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    /**
     * Keys missing from the JSON leave the matching fields null.
     */
    class Data {
        var loginname: String? = null//登录账号
        var invite: String? = null//推荐码
        var userid: String? = null//id
        var mobileprefix: String? = null//手机区号
        var mobile: String? = null//手机号码
        var token: String? = null//xtoken
        var issecret: String? = null//是否开启秘密笔记
        var issound: String? = null//是否开启当金币低时的提示音
        var ismoney: String? = null//是否开启当换算后的货币值低的提示音
    }
}
