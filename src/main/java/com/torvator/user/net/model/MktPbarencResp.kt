package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken

/**
 * data is the list of areas under the asked parent.
 */
class MktPbarencResp : BaseResp() {
    override fun toData(): List<Data> {
        return XcSingletons.obtainGson().fromJson(data, object : TypeToken<List<Data>>() {}.type)
    }

    class Data {
        var id: Int = 0
        var parentId: Int = 0
        var localName: String? = null
    }
}
