/*
 * Binds string items into item_recomment rows. convert sets nothing, so each row shows its layout
 * unchanged.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecommentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recomment) {
    override fun convert(helper: BaseViewHolder, item: String?) {
    }
}
