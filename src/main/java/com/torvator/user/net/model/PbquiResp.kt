package com.torvator.user.net.model

import com.basiclib.XcSingletons

class PbquiResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    /**
     * vals, so callers can smart-cast after a null check; Gson still fills them.
     */
    class Data {
        val useraccount: String? = null
        val mobile: String? = null
        val nickname: String? = null
        val headimage: String? = null
        val gender: String? = null
        val email: String? = null
        val identity: String? = null
        val realname: String? = null
        val realstate: String? = null
        val bankstate: String? = null
        val bankNum: String? = null
        val dataintegrity: String? = null
        val province: String? = null
        val city: String? = null
        val region: String? = null
        val town: String? = null
    }
}
