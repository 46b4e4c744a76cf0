/*
 * Request carrying mobile, mobileprefix and smscode as nullable strings.
 */
package com.torvator.user.net.model

class SmsPbverifyReq {
    var mobile: String? = null
    var mobileprefix: String? = null
    var smscode: String? = null
}
