package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SignPageAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sign_page) {
    /**
     * Read only while binding, so rows already on screen keep their image until they are rebound.
     */
    var isSigned = false

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder, item: String) {

        // Only the first row can show the signed image, and only once isSigned is true.
        if(isSigned
            && helper.adapterPosition==0
            ){
            helper.setImageResource(R.id.iv_image,R.drawable.sign_today_signed)
        }else{
            helper.setImageResource(R.id.iv_image,R.drawable.sign_score_1)
        }
        helper.setText(R.id.tv_date,item)
    }

}
