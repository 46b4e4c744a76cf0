package com.basiclib.utils

import android.net.Uri

/**
 * Adds query parameters to a URL: putParamter for each, then toFullUrl.
 */
class XcUrlParse(private val url: String) {
    private val params = LinkedHashMap<String, String?>()

    fun putParamter(key: String, value: String?) {
        params[key] = value
    }

    /** The URL with every parameter appended, values URL-encoded. */
    fun toFullUrl(): String {
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            builder.appendQueryParameter(key, value ?: "")
        }
        return builder.build().toString()
    }
}
