/*
 * Binds second-level referral records into item_my_recommend_level2 rows. They carry the same
 * name, phone, avatar and VIP marker as MyRecommendAdapter, but show two money figures instead of
 * a time.
 */
package com.torvator.user.ui.adapter

import android.widget.TextView
import com.basiclib.utils.EncryptionUtils
import com.torvator.user.R
import com.torvator.user.net.model.YauPbqiuResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class MyRecommendLevel2Adapter : BaseQuickAdapter<YauPbqiuResp.Data.ChildItem, BaseViewHolder>(R.layout.item_my_recommend_level2) {
    override fun convert(helper: BaseViewHolder, item: YauPbqiuResp.Data.ChildItem) {
        helper.setText(R.id.tv_user_name, item.loginname)
        // Here value3 is formatted as money, while MyRecommendAdapter reads the same field as a
        // time string.
        helper.setText(R.id.tv_marchant_contribute, YbUtils.formatServiceMoney(item.value3))
        helper.setText(R.id.tv_user_contribute,YbUtils.formatServiceMoney(item.value2))
        helper.setText(R.id.tv_phone, item.phone)
        val file = helper.getView<RoundedImageView>(R.id.niv_header)
        // Same avatar path as MyRecommendAdapter: head/ plus the MD5 of userid (an empty string
        // when null) plus .jpg. A failed load falls back to home_defaut_icon.
        Picasso.get().load(OSSUploadFileUtils.file_root + "head/" + EncryptionUtils.md5(item.userid ?: "") + ".jpg")
                .centerCrop().resize(400, 400)
                .error(R.drawable.home_defaut_icon)
                .into(file)
        val textView = helper.getView<TextView>(R.id.tv_user_name)
        // Role "0" clears the end drawable so that a recycled VIP row does not keep its icon.
        if ("0" != item.role) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recommend_vip_icon, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
