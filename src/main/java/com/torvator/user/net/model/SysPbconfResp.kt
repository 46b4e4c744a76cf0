/*
 * Parses data into a list of ConfObj entries, each a configGroup with a configKey/configValue
 * pair.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class SysPbconfResp : BaseResp() {
    override fun toData(): List<ConfObj> {
        val dataObj =
            XcSingletons.obtainGson().fromJson<List<ConfObj>>(data,
                object : TypeToken<List<ConfObj>>() {}.type)
        return dataObj
    }

    /**
     * SysPbagreResp.toData also returns this class, so field changes affect both responses.
     */
    class ConfObj : Serializable {
        var configGroup: String? = null
        var configKey: String? = null
        var configValue: String? = null
    }
}
