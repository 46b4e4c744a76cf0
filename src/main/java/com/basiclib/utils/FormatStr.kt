package com.basiclib.utils

object FormatStr {
    /** Masks the middle of a phone number: "13812345678" becomes "138****5678". */
    fun formatPhone(phone: String?): String {
        if (phone == null || phone.length < 7) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }
}
