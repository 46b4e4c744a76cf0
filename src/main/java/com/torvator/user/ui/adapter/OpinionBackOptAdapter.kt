/*
 * Shows feedback options as a single-choice list of checkboxes. currentCheck holds the selected
 * adapter position, or -1 for none.
 */
package com.torvator.user.ui.adapter

import android.widget.CheckBox
import com.torvator.user.R
import com.torvator.user.net.model.SysPbconfResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OpinionBackOptAdapter : BaseQuickAdapter<SysPbconfResp.ConfObj, BaseViewHolder>(R.layout.item_opinion_back_opt) {
    var currentCheck = -1

    override fun convert(helper: BaseViewHolder, item: SysPbconfResp.ConfObj) {
        helper.setText(R.id.tv_opt_name, item.configValue)
        // The old listener is removed first, so setting the checked state for this position does
        // not fire a listener bound to a previously shown row.
        helper.getView<CheckBox>(R.id.cb_check)?.setOnCheckedChangeListener(null)
        if (helper.adapterPosition == currentCheck) {
            helper.setChecked(R.id.cb_check, true)
        } else {
            helper.setChecked(R.id.cb_check, false)
        }
        val checkBox:CheckBox= helper.getView(R.id.cb_check)!!
        checkBox.setOnCheckedChangeListener{
            _,ischeck ->
            if(ischeck){
                // Rebinding every row unchecks the previously selected one. Unchecking only resets
                // the index, with no refresh.
                currentCheck = helper.adapterPosition
                notifyDataSetChanged()
            }else {
                currentCheck = -1
            }
        }

    }
}
