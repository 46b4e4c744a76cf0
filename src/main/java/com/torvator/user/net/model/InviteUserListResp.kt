/*
 * Decodes an invited-user list response into Data, a page of child entries plus paging info, using
 * the shared Gson instance.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class InviteUserListResp : BaseResp() {


    /**
     * A null payload never reaches Gson; callers instead get a Data whose lvlist and page are both
     * null, so they still null-check those fields.
     */
    override fun toData(): Data {
        if (data != null) {
            return XcSingletons.obtainGson().fromJson(data, Data::class.java)
        }
        // no payload: hand back an empty result
        return Data()
    }

    class Data {
        var lvlist: List<ChildItem>? = null
        var page: NetPageInfo? = null

        class ChildItem {
            var userid: String? = null
            var loginname: String? = null
            var value3: String? = null
            var value2: String? = null
            var phone: String? = null
            var role: String? = null
        }
    }
}
