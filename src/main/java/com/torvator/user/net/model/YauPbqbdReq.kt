/*
 * Request holding one nullable streamno, matching the streamno in detail responses.
 */
package com.torvator.user.net.model

class YauPbqbdReq {
    var streamno:String?=null
}
