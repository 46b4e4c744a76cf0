/*
 * Request holding a single optional language string, null by default.
 */
package com.torvator.user.net.model

class SelfConuntryReq{
    var language:String?=null
}
