package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken

/**
 * data is the list of banners.
 */
class SysPbadsResp : BaseResp() {
    override fun toData(): List<Data> {
        return XcSingletons.obtainGson().fromJson(data, object : TypeToken<List<Data>>() {}.type)
    }

    class Data {
        var img: String? = null
        var type: String? = null
        var title: String? = null
        var adValue: String? = null
        var expand: String? = null
    }
}
