/*
 * A bottom-anchored payment sheet that shows an amount with close and pay controls. Both controls
 * pass this dialog to the FRDialogBtnListener's onCancel or onConfirm, and neither dismisses it
 * itself.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.basiclib.listener.FRDialogBtnListener
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class PayDialog(context: Context) : FullScreenDialog(context) {
    var moneyStr: String? = null
    var frDialogBtnListener: FRDialogBtnListener? = null
    init {
        contentGravity = Gravity.BOTTOM
    }
    override fun getContentView(): Int {
        return R.layout.dialog_recharge_pay
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            frDialogBtnListener?.onCancel(this)
        }
        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            frDialogBtnListener?.onConfirm(this)
        }
        // moneyStr is copied into the view only when initView runs, so it has to be set before
        // then. A null value leaves the text empty.
        findViewById<TextView>(R.id.tv_money).text = moneyStr

    }
}
