package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken

/**
 * data is the list of countries with their phone codes.
 */
class SelfConuntryResp : BaseResp() {
    override fun toData(): List<Data> {
        return XcSingletons.obtainGson().fromJson(data, object : TypeToken<List<Data>>() {}.type)
    }

    class Data {
        var id: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var language: String? = null
        var abbreviation: String? = null
    }
}
