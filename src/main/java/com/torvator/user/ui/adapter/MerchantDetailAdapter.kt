/*
 * Shows one merchant per row with its name, three counts and an avatar image. The avatar is loaded
 * from the shared file root under a path built from the merchant id.
 */
package com.torvator.user.ui.adapter

import com.basiclib.utils.EncryptionUtils
import com.torvator.user.R
import com.torvator.user.net.model.YauPbqslResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

/**
 * @describe:商家详情列表
 */
class MerchantDetailAdapter : BaseQuickAdapter<YauPbqslResp.Data.ShopItem, BaseViewHolder>(R.layout.item_merhant_detail) {

   override fun convert(helper: BaseViewHolder, item: YauPbqslResp.Data.ShopItem) {
        val niv_icon = helper.getView<RoundedImageView>(R.id.niv_icon)
        helper.setText(R.id.tv_title, item.merchantname)
        helper.setText(R.id.tv_type1_count, item.sumnum)
        helper.setText(R.id.tv_type2_count, item.summoney)
        helper.setText(R.id.tv_type3_count, item.invitenum)
        // The avatar URL is file_root + "head/" + the MD5 of merchantid + ".jpg", and a null id is
        // hashed as an empty string. The image is center-cropped to 400 by 400 pixels, and the
        // default icon is shown if loading fails.
        Picasso.get()
                .load(OSSUploadFileUtils.file_root + "head/" + EncryptionUtils.md5(item.merchantid ?: "") + ".jpg")
                .centerCrop().resize(400, 400)
                .error(R.drawable.home_defaut_icon)
                .into(niv_icon)
    }
}
