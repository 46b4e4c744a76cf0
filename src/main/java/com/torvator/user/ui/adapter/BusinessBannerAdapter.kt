/*
 * Feeds a ViewPager with banner images, one rounded-corner image view per entry in banners.
 * instantiateItem builds that view, loads its picture with Picasso and attaches a click handler
 * that routes by the banner's type. destroyItem and isViewFromObject rely on that same view being
 * the page's key object. A tap does something only for a logged-in user; otherwise the login
 * screen opens and the host activity closes.
 */
package com.torvator.user.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.aliyun.common.utils.ToastUtil
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.activityjava.LoginActivityJava
import com.torvator.user.activityjava.ShopDetailsActivity
import com.torvator.user.activityjava.ShopsDetailsActivity
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.net.model.SysPbadsResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.utils.IntentUtils
import com.shehuan.niv.NiceImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

class BusinessBannerAdapter(var activity: Activity) : PagerAdapter() {

    /**
     * Pages index straight into this list. After the list is replaced or changed, the owner must
     * call notifyDataSetChanged so that getCount and the pager agree.
     */
    var banners: MutableList<SysPbadsResp.Data> = ArrayList()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val niceImageView = NiceImageView(container.context)
        niceImageView.isCircle(false)
        niceImageView.setCornerRadius(DensityUtil.dp2px(MyApplication.mContext,4f))
        niceImageView.scaleType = ImageView.ScaleType.FIT_XY
        val picasso = Picasso.get()
        val imgPath = banners[position].img
        // A path starting with "http" is loaded as it is. Any other path is joined to
        // OSSUploadFileUtils.file_root without its leading slash, e.g. "/ad/1.jpg" becomes
        // file_root + "ad/1.jpg". A null or empty path loads file_root alone, and if that fails
        // the error drawable is shown.
        val creator: RequestCreator = if (!imgPath.isNullOrEmpty()){
            if (imgPath.startsWith("http")) {
                picasso.load(imgPath)
            } else {
                picasso.load(OSSUploadFileUtils.file_root+imgPath.removePrefix("/"))
            }
        }else{
            picasso.load(OSSUploadFileUtils.file_root)
        }
        creator.error(R.drawable.business_banner_default).into(niceImageView)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        niceImageView.layoutParams = layoutParams
        container.addView(niceImageView)
        // The listener reads banners[position] when tapped, not when bound, so it sees the list as
        // it is at click time. Type "3" returns at once, and a type other than "1" to "4" falls
        // through with no action.
        niceImageView.setOnClickListener (View.OnClickListener {
            // The !! throws if isLogin is null. A logged-out user is sent to login, and
            // this activity is finished.
            if (UserInfoObject.isLogin!!) {
                if ("3" == banners[position].type) {
                    return@OnClickListener
                }
                if ("2" == banners[position].type) {
                    val s = banners[position].adValue!!
                    // adValue is expected in the form "merchantid,shopid". For example, "12,345"
                    // gives merchantid "12" and shopid "345", cut at the first comma. A value
                    // shorter than three characters, or one without a comma, shows toast_text_1
                    // instead.
                    if (s.length >= 3) {
                        if (s.contains(",")) {
                            val merchantid = s.substring(0, s.indexOf(","))
                            val shopid = s.substring(s.indexOf(",")).substring(1, s.substring(s.indexOf(",")).length)
                            val intent = Intent(MyApplication.mContext, ShopsDetailsActivity::class.java)
                            // Only the two ids are set on this StoreItem; all its other fields
                            // keep their defaults.
                            val item = ShopPbsouResp.Data.StoreItem()
                            item.merchantid = merchantid
                            item.shopid = shopid
                            intent.putExtras(BundleUtils.createWith("parameter_store_item", item))
                            activity.startActivity(intent)
                        } else {
                            ToastUtil.showToast(MyApplication.mContext, MyApplication.mContext.getString(R.string.toast_text_1))
                        }
                    } else {
                        ToastUtil.showToast(MyApplication.mContext, activity.getString(R.string.toast_text_1))
                    }
                    return@OnClickListener
                }
                if ("1" == banners[position].type) {
                    // title, adValue and expand are passed unchanged to WebViewActivity.
                    WebViewActivity.startActivity(activity, banners[position].title, banners[position].adValue, banners[position].expand)
                    return@OnClickListener
                }
                if ("4" == banners[position].type) {
                    val intent = Intent(activity, ShopDetailsActivity::class.java)
                    // For this type, adValue is sent to ShopDetailsActivity as the "shopId" extra.
                    intent.putExtra("shopId",banners[position].adValue)
                    activity.startActivity(intent)
                }
            } else {
                IntentUtils.gotoActivity(activity, LoginActivityJava::class.java)
                activity.finish()
            }
        })



        return niceImageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object here is the view that instantiateItem returned, so removing it undoes that
        // addView.
        container.removeView(`object` as View?)
    }

    /**
     * instantiateItem returns the view itself, so an identity match is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = banners.size



}
