/*
 * Parses data into a list of question/answer Data items using a TypeToken.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken

class QuePbhelpResp : BaseResp() {
    override fun toData(): List<Data> {
        val type = object : TypeToken<List<Data>>() {}.type
        return XcSingletons.obtainGson().fromJson(data, type)
    }

    class Data {
        var question: String? = null
        var answer: String? = null

        /**
         * Stays false unless the JSON carries an isOpen key.
         */
        var isOpen: Boolean = false
    }
}
