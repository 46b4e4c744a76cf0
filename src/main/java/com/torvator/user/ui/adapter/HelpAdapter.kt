/*
 * Binds question and answer pairs into rows that expand and collapse, following each item's isOpen
 * flag.
 */
package com.torvator.user.ui.adapter

import android.text.Html
import com.torvator.user.R
import com.torvator.user.net.model.QuePbhelpResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HelpAdapter : BaseQuickAdapter<QuePbhelpResp.Data, BaseViewHolder>(R.layout.item_help) {

    override fun convert(helper: BaseViewHolder, item: QuePbhelpResp.Data) {
        helper.setText(R.id.tv_title, item.question)
        // The answer is parsed as HTML, so its markup shows as styled text.
        val answer = Html.fromHtml(item.answer)
        helper.setText(R.id.tv_content, answer)
        // setGone with true makes the view visible, so open items show the answer with a down
        // arrow and closed items hide it behind a right arrow.
        if (item.isOpen) {
            helper.setGone(R.id.ll_content_container, true)
            helper.setImageResource(R.id.iv_arrow, R.drawable.activity_help_arrow_down)
        } else {
            helper.setGone(R.id.ll_content_container, false)
            helper.setImageResource(R.id.iv_arrow, R.drawable.activity_hlep_arrow_right)
        }
        // Taps on the title area go to the adapter's item child click listener, not to the plain
        // item click listener.
        helper.addOnClickListener(R.id.ll_title)
    }
}
