package com.torvator.user.net.model

import java.io.Serializable

/**
 * Registration data, collected over the code and password steps (passed between them as an extra).
 */
class PbregisterReq : Serializable {
    var mobile: String? = null
    var mobileprefix: String? = null
    var smscode: String? = null
    var password: String? = null
    var confirmPassword: String? = null
    var province: String? = null
    var province_key: String? = null
    var city: String? = null
    var city_key: String? = null
    var region: String? = null
    var region_key: String? = null
    var town: String? = null
    var town_key: String? = null
}
