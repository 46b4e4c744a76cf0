/*
 * A bottom sheet with cancel, gallery and camera options, each of which only calls the matching
 * HeaderClickedListener method. The dialog never dismisses itself, so closing it, even on cancel,
 * is left to the onDismiss implementation.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class SelectUserIconDialog(context: Context) : FullScreenDialog(context) {

    init {
        contentGravity= Gravity.BOTTOM
    }
    override fun getContentView() =R.layout.dialog_select_user_icon

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener.onDismiss()
        }
        findViewById<TextView>(R.id.tv_gallery).setOnClickListener {
            listener.onGallery()
        }
        findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            listener.onCamera()
        }
    }
     /**
      * This is lateinit, so it must be assigned before any option is tapped. Otherwise the access
      * throws UninitializedPropertyAccessException.
      */
     lateinit var listener : HeaderClickedListener
    interface HeaderClickedListener{
        fun onDismiss()
        fun onGallery()
        fun onCamera()
    }


}
