/*
 * Shows a full-screen remark dialog. Its cancel and confirm buttons pass the dialog itself to
 * frDialogBtnListener, which reads et_input and decides whether to dismiss.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.basiclib.listener.FRDialogBtnListener
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class AddRemarkDialog(context: Context) : FullScreenDialog(context) {
    lateinit var et_input: EditText
    /**
     * If this is null, both buttons do nothing, and the dialog does not close itself.
     */
    var frDialogBtnListener: FRDialogBtnListener? = null

    override fun getContentView(): Int {
        return R.layout.dialog_add_remark
    }

    override fun initView() {
        et_input = findViewById(R.id.et_input)
        findViewById<Button>(R.id.btn_cancel)
                .setOnClickListener {
                    frDialogBtnListener?.onCancel(this)
                }
        findViewById<Button>(R.id.btn_confirm)
                .setOnClickListener {
                    frDialogBtnListener?.onConfirm(this)
                }
    }
}
