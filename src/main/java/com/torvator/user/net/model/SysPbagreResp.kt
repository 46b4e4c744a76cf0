/*
 * Parses data into a list of SysPbconfResp.ConfObj, the same configGroup/configKey/configValue
 * shape as its own ConfObj.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class SysPbagreResp : BaseResp() {
    /**
     * Return type uses SysPbconfResp.ConfObj, so callers get that class, not
     * SysPbagreResp.ConfObj.
     */
    override fun toData(): List<SysPbconfResp.ConfObj> {
        val dataObj =
            XcSingletons.obtainGson().fromJson<List<SysPbconfResp.ConfObj>>(data,
                object : TypeToken<List<SysPbconfResp.ConfObj>>() {}.type)
        return dataObj
    }

    class ConfObj : Serializable {
        var configGroup: String? = null
        var configKey: String? = null
        var configValue: String? = null
    }
}
