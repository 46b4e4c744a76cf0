/*
 * Request carrying mobile, mobileprefix and type, each a nullable string.
 */
package com.torvator.user.net.model

class SmsPbsendReq {
    var mobile: String? = null
    var mobileprefix: String? = null
    var type: String? = null
}
