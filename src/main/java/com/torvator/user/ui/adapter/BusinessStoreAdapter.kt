/*
 * Binds one store row in a list: a picture loaded from an absolute link or from a path under the
 * upload root, the name, score, distance and address, a scale value with a toggled pop-up, and
 * five check boxes that show the score rounded to whole stars. Each bind resets the row's state,
 * so a recycled row never keeps the previous store's pop-up or stars.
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
import kotlin.math.roundToInt

class BusinessStoreAdapter : BaseQuickAdapter<ShopPbsouResp.Data.StoreItem, BaseViewHolder>(R.layout.item_business_store) {
    override fun convert(helper: BaseViewHolder, item: ShopPbsouResp.Data.StoreItem) {
        val rivSotreIcon = helper.getView<RoundedImageView>(R.id.niv_store_icon)
        // An img that starts with "http" is used as it is; otherwise its leading "/" is dropped
        // and it is appended to OSSUploadFileUtils.file_root, so "/shop/a.jpg" becomes file_root +
        // "shop/a.jpg". img must not be null here.
        val url = if (item.img!!.startsWith("http")) item.img else OSSUploadFileUtils.file_root + item.img?.removePrefix("/")
        Picasso.get().load(url)
            .centerCrop().resize(400,400).error(R.drawable.business_store_default)
            .error(R.drawable.business_store_default)
            .into(rivSotreIcon)
        helper.setText(R.id.tv_store_name, item.shopname)
        helper.setText(R.id.tv_store_score, item.score)
        // A distance of 1000 or less shows one fixed string instead of a number; a larger value
        // gets a prefix string followed by YbUtils.formatShopDistance of the raw value.
        if (item.distance!!.toLong() <= 1000) {
            helper.setText(R.id.tv_distance, MyApplication.mContext.getString(R.string.shops_text_6_2))
        } else {
            helper.setText(R.id.tv_distance, MyApplication.mContext.getString(R.string.BusinessStoreAdapter_str1)+YbUtils.formatShopDistance(item.distance))
        }
        helper.setText(R.id.tv_store_address, item.address)

        val llScale = helper.getView<LinearLayout>(R.id.ll_scale)
        // The pop-up's open state lives in the view tag as a Boolean. It is reset to false on
        // every bind, so a recycled row starts with the pop-up hidden. The click below flips the
        // tag and shows or hides ll_scale_pop to match.
        llScale.tag=false

        llScale.setOnClickListener {
            llScale.tag = !(llScale.tag as Boolean)
            helper.setVisible(R.id.ll_scale_pop, llScale.tag as Boolean)
        }
        helper.setVisible(R.id.ll_scale_pop, llScale.tag as Boolean)
        // scale is read as a fraction and scaled by 100 before YbUtils.removeOutZero formats it,
        // so "0.15" gives 15.0. The pop-up puts that number into a format string and adds "%". An
        // empty scale clears both texts so a recycled row shows none.
        if(item.scale!!.isNotEmpty()){
            helper.setText(R.id.tv_scale, YbUtils.removeOutZero((item.scale?.toDouble()?:0.0)*100))
            helper.setText(R.id.ll_scale_pop_tv,
                String.format(MyApplication.mContext.getString(R.string.business_store_text_1), YbUtils.removeOutZero((item.scale?.toDouble()?:0.0)*100))+"%")
        } else {
            helper.setText(R.id.tv_scale, "")
            helper.setText(R.id.ll_scale_pop_tv, "")
        }
        // tv_store_score was already set from the raw value above. Only after that is an empty or
        // null score written back into the item as "0", so the star code below can parse it.
        if(item.score.isNullOrEmpty()){
            item.score ="0"
        }
        // The score is rounded to the nearest whole number and compared as text. For example,
        // "3.6" rounds to 4, which checks cb_1 to cb_4 and clears cb_5, and "2.5" rounds up to 3.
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
}
