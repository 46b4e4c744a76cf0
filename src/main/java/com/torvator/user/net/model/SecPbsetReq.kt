/*
 * Request carrying lowercase secretkey, secretvalue and secretno fields, all null until set.
 */
package com.torvator.user.net.model

class SecPbsetReq {
    var secretkey : String ? = null
    var secretvalue : String ? = null
    var secretno : String ? = null
}
