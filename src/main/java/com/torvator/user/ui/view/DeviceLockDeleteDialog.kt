/*
 * A bottom-aligned delete confirmation whose cancel and delete taps go to frDialogBtnListener with
 * this dialog; nothing here dismisses it.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.basiclib.listener.FRDialogBtnListener
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class DeviceLockDeleteDialog(context: Context) : FullScreenDialog(context) {

    var frDialogBtnListener: FRDialogBtnListener? = null

    init {
        // Set in the initializer, so the gravity is in place before any caller can show the
        // dialog.
        contentGravity = Gravity.BOTTOM
    }

    override fun getContentView(): Int {
        return R.layout.dialog_device_delete
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            frDialogBtnListener?.onCancel(this)
        }

        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            frDialogBtnListener?.onConfirm(this)
        }
    }
}
