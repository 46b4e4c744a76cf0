/*
 * Binds each city name string into one row of a list.
 */
package com.torvator.user.ui.adapter

import android.widget.TextView
import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @describe:进店子adapter：外部城市
 */
class ExternalAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_hot_city) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // The row layout's root view must itself be a TextView, or this cast fails; a null item
        // shows empty text.
        val tvCity = helper.itemView as TextView
        tvCity.text = item
    }
}
