/*
 * Shows a bottom-anchored poster dialog for one SharePosterBeans.ListBean: the poster image, the
 * current user's avatar and nickname, and a QR code. The QR code comes from the bean's extent or,
 * failing that, from a share URL loaded asynchronously. The four share buttons forward clicks to a
 * ShareClickListener, which must be assigned before any button is tapped.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvator.user.R
import com.torvator.user.beans.SharePosterBeans
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.headerChangeNum
import com.torvator.user.presenter.AppH5UrlConfig
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.utils.CircleTransform
import com.torvator.user.utils.zxing.CodeUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import net.sourceforge.UI.view.FullScreenDialog

class ShareDialogTwo(context: Context, listBean: SharePosterBeans.ListBean) : FullScreenDialog(context) {
    /**
     * Filled from the constructor argument in init; initView reads it with !!, so it must stay
     * non-null.
     */
    var listBean: SharePosterBeans.ListBean? = null
    var string: String? = null

    /**
     * Layout that initView searches with findViewById.
     */
    override fun getContentView(): Int {
        return R.layout.dialog_share_two
    }

    init {
        contentGravity = Gravity.BOTTOM
        this.listBean = listBean
    }

    interface ShareClickListener {
        fun onSave()
        fun onWeChat()
        fun onWeChatCircle()
        fun onFaceBook()
    }

    override fun initView() {
        // Requires listBean.image to be non-null; a leading "/" is dropped so it joins file_root
        // cleanly, and the memory cache is not read for this request.
        Picasso.get().load(OSSUploadFileUtils.file_root + (listBean!!.image!!).removePrefix("/") + "?a=" + headerChangeNum)
                .placeholder(R.drawable.item_icon_bg_t).error(R.drawable.item_icon_bg_t)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(findViewById<ImageView>(R.id.imageView_iv))

        // NO_CACHE plus NO_STORE keeps the avatar out of Picasso's memory cache in both
        // directions, so each open fetches it again.
        Picasso.get().load(OSSUploadFileUtils.file_root + UserInfoObject.userHeaderUrl)
                .placeholder(R.drawable.home_defaut_icon).error(R.drawable.home_defaut_icon).transform(CircleTransform())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).noFade()
                .into(findViewById<RoundedImageView>(R.id.niv_user_icon))

        if (!UserInfoObject.nickName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_name).text = UserInfoObject.nickName
        } else {
            // An empty or null nickname falls back to a fixed string resource.
            findViewById<TextView>(R.id.tv_name).text = context.getString(R.string.share_poster_text_10)
        }

        if (!listBean!!.extent.isNullOrEmpty()) {
            // A non-empty extent is encoded directly as the QR content.
            CodeUtils.createQRCode(findViewById<ImageView>(R.id.iv_qr_two), listBean!!.extent)
        } else {
            // The QR view stays empty until the callback runs; a loaded URL u and invite code c
            // produce the content u?referrer=c.
            AppH5UrlConfig.loadShareUrl {
                CodeUtils.createQRCode(findViewById<ImageView>(R.id.iv_qr_two), "$it?referrer=" + UserInfoObject.inviteCode)
            }
        }
        findViewById<TextView>(R.id.tv_wechat).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            listener?.onSave()
        }
        findViewById<TextView>(R.id.tv_facebook).setOnClickListener {
            listener?.onFaceBook()
        }
        findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            listener?.onWeChat()
        }
        findViewById<TextView>(R.id.tv_wechat_circle).setOnClickListener {
            listener?.onWeChatCircle()
        }
    }

    /**
     * lateinit: a click before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ShareClickListener
}
