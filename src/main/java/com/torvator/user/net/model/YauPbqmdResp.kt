package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class YauPbqmdResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var detaillist: List<DetailItem>? = null
        var page: NetPageInfo? = null

        class DetailItem : Serializable {
            var dname: String? = null
            var dtime: String? = null
            var dheadimg: String? = null
            var dvalue: String? = null
            var dorderno: String? = null
            var dtype: String? = null
            var icon: String? = null
        }
    }
}
