/*
 * Parses data into a flat list of AddressItem entries, each with id, areaName and parentId
 * strings.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class SysPbareaResp : BaseResp(){
    override fun toData(): List<AddressItem> {
        // TypeToken preserves List<AddressItem> so Gson builds AddressItem objects.
        val dataObj =
            XcSingletons.obtainGson().fromJson<List<AddressItem>>(data,
                object : TypeToken<List<AddressItem>>() {}.type)
        return dataObj
    }
    class AddressItem : Serializable {
        var id: String? = null
        var areaName: String? = null
        var parentId : String ? = null
    }
}
