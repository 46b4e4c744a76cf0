/*
 * Login request keyed by logintype, the only field the data-class equals, hashCode and copy use.
 * The other fields are set after construction.
 */
package com.torvator.user.net.model

import com.torvator.user.common.UserInfoObject

/**
 * 用途：登入接口入参
 */
data class PbloginReq(//登录类型
        var logintype: String) {

    var loginname: String? = null
    var mobile: String? = null
    var mobileprefix: String? = null
    var password: String? = null
    var device: String? = null
    var smscode: String? = null
    var lng: String? = null
    var lat: String? = null
    var plat: String? = null
    var identification: String? = null
    var version: String? = null
    var identity: String = "0"
    /**
     * Read once when the object is built. A missing token becomes an empty string.
     */
    var pushtoken: String = UserInfoObject.pushToken ?: ""

}
