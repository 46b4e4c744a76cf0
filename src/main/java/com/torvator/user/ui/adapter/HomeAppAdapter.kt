/*
 * Shows app entries, each made of a label and an icon.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @describe:首页应用
 */
class HomeAppAdapter : BaseQuickAdapter<HomeAppAdapter.AppItem, BaseViewHolder>(R.layout.item_home_app) {

    override fun convert(helper: BaseViewHolder, item: AppItem) {
        helper.setText(R.id.tv_appname, item.name)
        helper.setImageResource(R.id.iv_icon, item.icon)
    }

    /**
     * icon is a drawable resource id that goes straight to setImageResource.
     */
    class AppItem(var name: String, var icon: Int)
}
