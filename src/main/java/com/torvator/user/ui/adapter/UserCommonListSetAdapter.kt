package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserCommonListSetAdapter() :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_user_common_list_set) {



    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        // Items are nullable strings, and each one is passed unchanged to tv_content.
        helper.setText(R.id.tv_content,item)
    }
}
