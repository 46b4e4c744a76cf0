package com.torvator.user.net.model

import com.basiclib.XcSingletons

import java.io.Serializable

open class BaseResp : Serializable {
    open var code: String = ""
    open var msg: String = ""

    var data: String? = null


    /**
     * Missing or empty data gives a bare Any() instead of null; otherwise Gson builds generic maps
     * and lists.
     */
    open fun toData(): Any? {
        return if (data.isNullOrEmpty()) {
            Any()
        } else {
            return XcSingletons.obtainGson().fromJson(data, Any::class.java)
        }
    }


    // "10000" is the server's success code
    fun isSuccess(): Boolean {
        return "10000" == code
    }

    // Kotlin callers also read success as a property (body.isSuccess)
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()
}
