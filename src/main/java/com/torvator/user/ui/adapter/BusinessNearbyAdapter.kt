/*
 * Binds each nearby-store row. It sets the store picture, name, score, distance and address, a
 * tap-to-toggle scale popup, and a five-button rating derived from the score. convert runs on
 * every bind of a recycled row, so the popup's open state is reset there. The score is used twice:
 * it is first shown raw, and then defaulted and rounded to set the buttons.
 */
package com.torvator.user.ui.adapter

import android.widget.LinearLayout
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
import kotlin.math.roundToInt

/**
 * 商圈-附近商铺adapter
 */
class BusinessNearbyAdapter : BaseQuickAdapter<ShopPbsouResp.Data.StoreItem, BaseViewHolder>(R.layout.item_business_store){
    override fun convert(helper: BaseViewHolder, item: ShopPbsouResp.Data.StoreItem) {

        val nivStoreIcon= helper.getView<RoundedImageView>(R.id.niv_store_icon)
        val picasso = Picasso.get()
        // img must not be null, or the !! throws. A path starting with "http" is loaded directly,
        // and any other path is joined to file_root without its leading slash. Every picture is
        // center-cropped to 400×400, with business_store_default shown on failure.
        val imgPath=item.img!!
        val creator: RequestCreator = if (imgPath.startsWith("http")) {
            picasso.load(imgPath).centerCrop().resize(400,400).error(R.drawable.business_store_default)
        } else {
            picasso.load(OSSUploadFileUtils.file_root+imgPath.removePrefix("/")).centerCrop().resize(400,400).error(R.drawable.business_store_default)
        }
        creator.error(R.drawable.business_store_default).into(nivStoreIcon)

        helper.setText(R.id.tv_store_name,item.shopname)
        helper.setText(R.id.tv_store_score,item.score)
        helper.setText(R.id.tv_distance,MyApplication.mContext.getString(R.string.BusinessStoreAdapter_str1)+YbUtils.formatShopDistance(item.distance))

        helper.setText(R.id.tv_store_address,item.address)

        var llScale = helper.getView<LinearLayout>(R.id.ll_scale)
        // The tag holds the popup's open state as a Boolean. Resetting it to false on every bind
        // stops a recycled row from inheriting another store's open popup.
        llScale.tag = false
        llScale.setOnClickListener {
            // Each tap flips the tag and shows or hides ll_scale_pop to match.
            llScale.tag = !(llScale.tag as Boolean)
            helper.setVisible(R.id.ll_scale_pop,(llScale.tag as Boolean))
        }
        helper.setVisible(R.id.ll_scale_pop,(llScale.tag as Boolean))
        helper.setText(R.id.tv_scale,YbUtils.removeOutZero(100*(item.scale?.toDouble() ?: 0.00)))

        // This default is written back into the item, after tv_store_score has already shown the
        // raw value.
        if (item.score.isNullOrEmpty()){
            item.score = "0"
        }
        // Rounds to the nearest whole number, with halves going up. For example, "3.6" becomes 4
        // and "2.5" becomes 3. A non-numeric score throws NumberFormatException.
        val rate = item.score!!.toDouble().roundToInt().toString()
        // Each branch sets all five buttons and checks the first rate of them; for example, 4
        // checks rb1 to rb4. A rounded value outside 0 to 5 matches no branch and leaves the
        // buttons as they were.
        when (rate) {
            "0" -> {
                helper.setChecked(R.id.rb1,false)
                helper.setChecked(R.id.rb2,false)
                helper.setChecked(R.id.rb3,false)
                helper.setChecked(R.id.rb4,false)
                helper.setChecked(R.id.rb5,false)
            }
            "1" -> {
                helper.setChecked(R.id.rb1,true)
                helper.setChecked(R.id.rb2,false)
                helper.setChecked(R.id.rb3,false)
                helper.setChecked(R.id.rb4,false)
                helper.setChecked(R.id.rb5,false)
            }
            "2" -> {
                helper.setChecked(R.id.rb1,true)
                helper.setChecked(R.id.rb2,true)
                helper.setChecked(R.id.rb3,false)
                helper.setChecked(R.id.rb4,false)
                helper.setChecked(R.id.rb5,false)
            }
            "3" -> {
                helper.setChecked(R.id.rb1,true)
                helper.setChecked(R.id.rb2,true)
                helper.setChecked(R.id.rb3,true)
                helper.setChecked(R.id.rb4,false)
                helper.setChecked(R.id.rb5,false)
            }
            "4" -> {
                helper.setChecked(R.id.rb1,true)
                helper.setChecked(R.id.rb2,true)
                helper.setChecked(R.id.rb3,true)
                helper.setChecked(R.id.rb4,true)
                helper.setChecked(R.id.rb5,false)
            }
            "5" -> {
                helper.setChecked(R.id.rb1,true)
                helper.setChecked(R.id.rb2,true)
                helper.setChecked(R.id.rb3,true)
                helper.setChecked(R.id.rb4,true)
                helper.setChecked(R.id.rb5,true)
            }
        }
    }


}
