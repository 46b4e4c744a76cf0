/*
 * A base dialog that covers the whole screen over a transparent window and status bar, with
 * content supplied by subclasses. onCreate inflates the layout id from getContentView into a
 * shared container, optionally applies contentGravity, installs it and only then calls initView.
 * show then stretches the window to match its parent.
 */
package net.sourceforge.UI.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.basiclib.R

abstract class FullScreenDialog : Dialog {
    abstract fun initView()
    /**
     * Read only in onCreate, so it must be set before the first show; null or 0 leaves the
     * container's own gravity.
     */
    var contentGravity: Int? = null
    abstract fun getContentView(): Int

    // Subclasses build their lists with ownerActivity: an activity opening the dialog owns it.
    constructor(context: Context) : super(context) { (context as? android.app.Activity)?.let { setOwnerActivity(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window!!.decorView
            // These flags let content lay out beneath the status bar, which is made transparent on
            // Lollipop and later.
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = (flags)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window!!.statusBarColor = Color.TRANSPARENT
        }
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.basiclib_layout_dialog_container, null) as ViewGroup
        // Inflating against dialogView without attaching gives the child layout params from the
        // container type before addView attaches it.
        dialogView.addView(inflater.inflate(getContentView(), dialogView, false))
        if (contentGravity != null && contentGravity != 0) {
            setGravity(dialogView, contentGravity!!)
        }
        setContentView(dialogView)
        initView()
    }

    fun setGravity(view: ViewGroup, gravity: Int) {
        // Any other ViewGroup type ignores the gravity.
        if (view is LinearLayout) {
            view.gravity = gravity
        }
    }

    override fun show() {
        super.show()
        // 设置宽高填满屏幕
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = layoutParams
    }
}
