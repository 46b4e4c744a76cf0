/*
 * Parses data into a HotSearch holding one hotsearch string, not a list.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class ShopPbrmsResp : BaseResp(){
    override fun toData(): HotSearch {
        return XcSingletons.obtainGson().fromJson(data,HotSearch::class.java)
    }

    class HotSearch{
        var hotsearch : String ? = null
    }
}
