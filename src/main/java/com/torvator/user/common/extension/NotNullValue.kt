package com.torvator.user.common.extension

/**
 * Treats null as false.
 */
fun Boolean?.notNullvalue(): Boolean {
    var voidData = this ?: false
    return voidData
}
