/*
 * Binds each popular-store card with its picture, name, score, distance and address. It follows
 * the same image and distance rules as the nearby-store list, but has no rating buttons or scale
 * popup.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * 商圈--热门商铺Adapter
 */
class BusinessRecommendAdapter : BaseQuickAdapter<ShopPbsouResp.Data.StoreItem, BaseViewHolder>(R.layout.item_business_recommend){

    override fun convert(helper: BaseViewHolder, item: ShopPbsouResp.Data.StoreItem) {

        val nivStoreIcon= helper.getView<RoundedImageView>(R.id.niv_store_icon)
        val picasso = Picasso.get()
        // img must be non-null, or the !! throws. "http" paths load directly, and other paths are
        // joined to file_root without a leading slash. Every picture is center-cropped to 400×400,
        // with business_store_default shown on failure.
        val imgPath=item.img!!
        val creator: RequestCreator = if (imgPath.startsWith("http")) {
            picasso.load(imgPath).centerCrop().resize(400,400).error(R.drawable.business_store_default)
        } else {
            picasso.load(OSSUploadFileUtils.file_root+imgPath.removePrefix("/")).centerCrop().resize(400,400).error(R.drawable.business_store_default)
        }
        creator.error(R.drawable.business_store_default).into(nivStoreIcon)

        helper.setText(R.id.tv_shops_name,item.shopname)
        helper.setText(R.id.tv_score,item.score)
        helper.setText(R.id.tv_distance,MyApplication.mContext.getString(R.string.BusinessStoreAdapter_str1)+YbUtils.formatShopDistance(item.distance))
        helper.setText(R.id.tv_address,item.address)
    }

}
