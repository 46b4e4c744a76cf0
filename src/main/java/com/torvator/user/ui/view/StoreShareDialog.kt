/*
 * Shows a bottom-anchored store poster built from the store text and image fields, which must be
 * set before initView runs. Each of the three images is resolved by the same URL rule and loaded
 * with Picasso, with a shared error drawable. Each share button snapshots the ll_container view
 * into a Bitmap at click time and passes it to the matching ShareClickListener method. The
 * snapshot shows whatever images have loaded by the moment of the click.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.basiclib.utils.LibAppUtils
import com.torvator.user.R
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import net.sourceforge.UI.view.FullScreenDialog

class StoreShareDialog(context: Context) : FullScreenDialog(context) {
    /**
     * These fields are read only in initView, so later changes do not update a dialog that is
     * already showing.
     */
    var storeName: String? = null
    var storeAddress: String? = null
    var storeDescription: String? = null
    var topBg: String? = null
    var storeIcon: String? = null
    var storeBanner: String? = null

    init {
        contentGravity = Gravity.BOTTOM
    }

    override fun getContentView(): Int {
        return R.layout.dialog_store_share
    }

    interface ShareClickListener {
        /**
         * Every callback receives a fresh bitmap of the poster container rather than URLs or store
         * data.
         */
        fun onSave(bitmap: Bitmap)
        fun onWeChat(bitmap: Bitmap)
        fun onWhatsApp(bitmap: Bitmap)
        fun onFaceBook(bitmap: Bitmap)
    }

    override fun initView() {
        val llContainer = findViewById<LinearLayout>(R.id.ll_container)
        // The container is rendered on each click, not once, so each share gets the current
        // on-screen state.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            listener?.onSave(LibAppUtils.viewToBitmap(llContainer))
        }
        findViewById<TextView>(R.id.tv_facebook).setOnClickListener {
            listener?.onFaceBook(LibAppUtils.viewToBitmap(llContainer))
        }
        findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            listener?.onWeChat(LibAppUtils.viewToBitmap(llContainer))
        }
        findViewById<TextView>(R.id.tv_whatsapp).setOnClickListener {
            listener?.onWhatsApp(LibAppUtils.viewToBitmap(llContainer))
        }
        // run returns the RequestCreator from the if branches so error and into can be chained. A
        // value starting with "http" is used as is, "/img/a.png" becomes file_root + "img/a.png",
        // and a null or empty value loads file_root alone, which normally ends in the error
        // drawable.
        Picasso.get().run {
            if (!topBg.isNullOrEmpty()) {
                if (topBg!!.startsWith("http")) {
                    load(topBg!!)
                } else {
                    load(OSSUploadFileUtils.file_root + (topBg!!.removePrefix("/")))
                }
            } else {
                load(OSSUploadFileUtils.file_root)
            }
        }.error(R.drawable.store_details_default_bg).into(findViewById<RoundedImageView>(R.id.iv_top_bg))
        // Same URL rule as the top background, applied to the store icon.
        Picasso.get().run {
            if (!storeIcon.isNullOrEmpty()) {
                if (storeIcon!!.startsWith("http")) {
                    load(storeIcon!!)
                } else {
                    load(OSSUploadFileUtils.file_root + (storeIcon!!.removePrefix("/")))
                }
            } else {
                load(OSSUploadFileUtils.file_root)
            }
        }.error(R.drawable.store_details_default_bg).into(findViewById<ImageView>(R.id.iv_icon))
        // Same URL rule again, for the banner.
        Picasso.get().run {
            if (!storeBanner.isNullOrEmpty()) {
                if (storeBanner!!.startsWith("http")) {
                    load(storeBanner!!)
                } else {
                    load(OSSUploadFileUtils.file_root + (storeBanner!!.removePrefix("/")))
                }
            } else {
                load(OSSUploadFileUtils.file_root)
            }
        }.error(R.drawable.store_details_default_bg).into(findViewById<ImageView>(R.id.iv_banner))
        // Null fields set empty text on the views.
        findViewById<TextView>(R.id.tv_name).text = storeName
        findViewById<TextView>(R.id.tv_address).text = storeAddress
        findViewById<TextView>(R.id.tv_description).text = storeDescription
    }

    /**
     * Must be assigned before any share button is tapped, or the lateinit access throws.
     */
    lateinit var listener: ShareClickListener
}
