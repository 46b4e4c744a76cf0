/*
 * Request-style model holding one nullable platType string, null by default.
 */
package com.torvator.user.net.model

class YauPbqaaModel {
    var platType:String?=null
}
