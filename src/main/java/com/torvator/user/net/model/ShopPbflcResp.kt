package com.torvator.user.net.model

import com.basiclib.XcSingletons

class ShopPbflcResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var classify: List<CategoryItem>? = null

        class CategoryItem {
            var id: String? = null
            var name: String? = null
            var icon: String? = null
        }
    }
}
