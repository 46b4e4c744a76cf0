/*
 * A bottom share sheet in which the close icon dismisses the dialog directly. The save, Facebook,
 * WeChat and copy options only call the matching ShareClickListener method and leave the dialog
 * open.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class ShareDialog(context: Context) : FullScreenDialog(context) {

    /**
     * This is lateinit, so it must be assigned before any share option is tapped. Otherwise the
     * click throws UninitializedPropertyAccessException.
     */
    lateinit var listener : ShareClickListener
    init {
        contentGravity = Gravity.BOTTOM
    }

    override fun getContentView()= R.layout.dialog_share

    override fun initView() {
        val tv_wechat = findViewById<TextView>(R.id.tv_wechat)
        // The WeChat option is made visible whatever visibility the layout gives it.
        tv_wechat.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            listener.onSave()
        }
        findViewById<TextView>(R.id.tv_facebook).setOnClickListener {
            listener.onFaceBook()
        }
        findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            listener.onWeChat()
        }
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            listener.onCopy()
        }
    }
    interface ShareClickListener{
        fun onSave()
        fun onFaceBook()
        fun onWeChat()
        fun onCopy()
    }
}
