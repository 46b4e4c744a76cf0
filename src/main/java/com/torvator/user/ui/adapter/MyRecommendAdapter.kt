/*
 * Binds direct referral records into item_my_recommend rows. Each row shows the login name, join
 * time, contribution amount, phone and an avatar fetched by a hashed user id. A VIP icon appears
 * beside the name for non-zero roles.
 */
package com.torvator.user.ui.adapter

import android.widget.TextView
import com.basiclib.utils.EncryptionUtils
import com.torvator.user.R
import com.torvator.user.net.model.YauPbqiuResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.utils.XcTimeUtils
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

class MyRecommendAdapter : BaseQuickAdapter<YauPbqiuResp.Data.ChildItem, BaseViewHolder>(R.layout.item_my_recommend) {
    override fun convert(helper: BaseViewHolder, item: YauPbqiuResp.Data.ChildItem) {
        helper.setText(R.id.tv_user_name, item.loginname)
        // A null or empty value3 shows "--" instead of a formatted time.
        if (!item.value3.isNullOrEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            helper.setText(R.id.tv_time, XcTimeUtils.get_yMd_hm(item.value3 ?: ""))
        } else {
            helper.setText(R.id.tv_time, "--")
        }
        helper.setText(R.id.tv_contribute, YbUtils.formatServiceMoney(item.value2))
        helper.setText(R.id.tv_phone, item.phone)
        val file = helper.getView<RoundedImageView>(R.id.niv_header)
        // The avatar path is head/ plus the MD5 of userid plus .jpg under the file root. A null
        // userid is hashed as an empty string, and a failed load shows home_defaut_icon.
        Picasso.get().load(OSSUploadFileUtils.file_root + "head/" + EncryptionUtils.md5(item.userid ?: "") + ".jpg")
                .centerCrop().resize(400, 400)
                .error(R.drawable.home_defaut_icon)
                .into(file)
        val textView = helper.getView<TextView>(R.id.tv_user_name)
        // Any role other than "0", null included, gets the icon at the end of the name. The else
        // branch clears it because rows are recycled.
        if ("0" != item.role) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recommend_vip_icon, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
