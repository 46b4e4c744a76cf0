/*
 * Binds one user comment row: an avatar, the text, a nickname with a fallback, the time, and five
 * check boxes for the star score. initCeckBox maps a present score to the boxes. An absent score
 * clears them instead. CommentMultiItem is a separate MultiItemEntity that carries a comment or
 * reply type code.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.extension.headerChangeNum
import com.torvator.user.net.model.ShopPbjplResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt

class CommentAdapter : BaseQuickAdapter<ShopPbjplResp.Data.CommentItem, BaseViewHolder>(R.layout.item_user_comment){

    override fun convert(helper: BaseViewHolder, item: ShopPbjplResp.Data.CommentItem) {
        val imgUser = helper.getView<RoundedImageView>(R.id.rv_comment_img)
        // headerChangeNum is added as an "?a=" query. Changing that number makes a new URL, so
        // Picasso loads the image again instead of using one cached under the old address.
        if (item.headimg != null) {
            val url = OSSUploadFileUtils.file_root + item.headimg!!.removePrefix("/") + "?a=" + headerChangeNum
            Picasso.get().load(url).centerCrop().resize(200, 200)
                .error(R.drawable.home_defaut_icon)
                .into(imgUser)
        } else {
            // Cancelling first stops a pending load started for this view by an earlier row from
            // replacing the default image later.
            Picasso.get().cancelRequest(imgUser)
            imgUser.setImageResource(R.drawable.home_defaut_icon)
        }
        helper.setText(R.id.tv_comment_text, item.content)
        // A null or empty nickname shows the default_nickname string.
        if(item.nickname.isNullOrEmpty()){
            helper.setText(R.id.tv_nick_name, MyApplication.mContext.getString(R.string.default_nickname))
        }else{
            helper.setText(R.id.tv_nick_name, item.nickname)
        }
        helper.setText(R.id.tv_time, item.createtime)
        // The boxes are set from the score only when one is present, since an empty string cannot be
        // parsed; otherwise they are all cleared.
        if (item.score!=null && item.score!!.isNotEmpty()) {
            initCeckBox(item, helper)
        } else {
            helper.setChecked(R.id.cb_1, false).setChecked(R.id.cb_2, false).setChecked(R.id.cb_3, false)
                .setChecked(R.id.cb_4, false).setChecked(R.id.cb_5, false)
        }
    }
    /**
     * The caller must make sure score is non-null and parses as a number. It is rounded to the
     * nearest whole number and matched as text, so "4.5" checks all five boxes and "0.4" clears
     * them all.
     */
    private fun initCeckBox(item: ShopPbjplResp.Data.CommentItem, helper: BaseViewHolder) {
        when (item.score!!.toDouble().roundToInt().toString()) {
            "0" -> {
                helper.setChecked(R.id.cb_1, false)
                helper.setChecked(R.id.cb_2,false)
                helper.setChecked(R.id.cb_3,false)
                helper.setChecked(R.id.cb_4,false)
                helper.setChecked(R.id.cb_5,false)
            }
            "1" -> {
                helper.setChecked(R.id.cb_1, true)
                helper.setChecked(R.id.cb_2,false)
                helper.setChecked(R.id.cb_3,false)
                helper.setChecked(R.id.cb_4,false)
                helper.setChecked(R.id.cb_5,false)
            }
            "2" -> {
                helper.setChecked(R.id.cb_1, true)
                helper.setChecked(R.id.cb_2,true)
                helper.setChecked(R.id.cb_3,false)
                helper.setChecked(R.id.cb_4,false)
                helper.setChecked(R.id.cb_5,false)
            }
            "3" -> {
                helper.setChecked(R.id.cb_1, true)
                helper.setChecked(R.id.cb_2,true)
                helper.setChecked(R.id.cb_3,true)
                helper.setChecked(R.id.cb_4,false)
                helper.setChecked(R.id.cb_5,false)
            }
            "4" -> {
                helper.setChecked(R.id.cb_1, true)
                helper.setChecked(R.id.cb_2,true)
                helper.setChecked(R.id.cb_3,true)
                helper.setChecked(R.id.cb_4,true)
                helper.setChecked(R.id.cb_5,false)
            }
            "5" -> {
                helper.setChecked(R.id.cb_1, true)
                helper.setChecked(R.id.cb_2,true)
                helper.setChecked(R.id.cb_3,true)
                helper.setChecked(R.id.cb_4,true)
                helper.setChecked(R.id.cb_5,true)
            }
        }

    }
    /**
     * Reports myItemType as its item type. The type starts as TYPE_COMMENT (1) and can be set to
     * TYPE_REPLY (2) so a multi-type list can choose the row layout.
     */
    class CommentMultiItem : MultiItemEntity {

        companion object {
            const val TYPE_COMMENT = 1
            const val TYPE_REPLY = 2
        }

        var myItemType = TYPE_COMMENT

        override fun getItemType(): Int = myItemType

    }
}
