/*
 * Request holding one position string, null until assigned.
 */
package com.torvator.user.net.model

class SysPbadsReq {
    var position: String? = null
}
