package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class YauPbqscResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data : Serializable {
        var list: List<ListData>? = null

        class ListData : Serializable {
            var unionName: String? = null
            var unionPath: String? = null
            var unionUrl: String? = null
        }
    }
}
