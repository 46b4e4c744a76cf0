/*
 * Lists question-and-answer help entries: each row shows a question as its title and renders its
 * answer from HTML. The last row hides its divider line, and btn_invite is set to GONE in both
 * branches.
 */
package com.torvator.user.ui.adapter

import android.text.Html
import android.view.View
import android.widget.Button
import com.torvator.user.R
import com.torvator.user.net.model.QuePbhelpResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CloudCoinAboutAdapter : BaseQuickAdapter<QuePbhelpResp.Data,BaseViewHolder>(R.layout.item_cloud_coin_about){

    override fun convert(helper: BaseViewHolder,item : QuePbhelpResp.Data) {
        // adapterPosition is compared with itemCount - 1, so only the final row drops view_line.
        if(helper.adapterPosition == itemCount-1){
            helper.getView<View>(R.id.btn_invite).visibility = View.GONE
            helper.getView<View>(R.id.view_line).visibility = View.GONE
        }
        else{
            helper.getView<View>(R.id.btn_invite).visibility = View.GONE
            helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        helper.setText(R.id.tv_title, item.question)
        helper.setText(R.id.tv_content, Html.fromHtml(item.answer))
        (helper.getView<View>(R.id.btn_invite) as Button).setOnClickListener { view->
            onItemChildClickListener?.onItemChildClick(this@CloudCoinAboutAdapter, view, helper.adapterPosition)
        }
    }
}
