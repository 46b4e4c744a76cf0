/*
 * Shows the shared common-hint layout as an upgrade prompt with a title, an info line and cancel
 * and confirm buttons. The info line ends in a coloured protocol phrase. All three actions are
 * forwarded to optional listeners, and nothing here dismisses the dialog.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.basiclib.listener.FRDialogBtnListener
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class UpgradeDialog(context: Context) : FullScreenDialog(context) {
    /**
     * Starts as the upgrade title string; callers can replace it before initView copies it into
     * the view.
     */
    var myTitle: String

    init {
        myTitle = context.getString(R.string.UpgradeDialog_title)
    }

    override fun getContentView(): Int = R.layout.dialog_common_hint

    var protocolClickListener: View.OnClickListener? = null
    var frDialogBtnListener: FRDialogBtnListener? = null

    override fun initView() {
        val tv_title = findViewById<TextView>(R.id.tv_title)
        val tv_info = findViewById<TextView>(R.id.tv_info)
        val tv_cancel_action = findViewById<TextView>(R.id.tv_cancel_action)
        val tv_confirm_action = findViewById<TextView>(R.id.tv_confirm_action)
        tv_title.text = myTitle
        val protocol = context.getString(R.string.UpgradeDialog_protocol)
        val beforeProtolStr = context.getString(R.string.UpgradeDialog_protocol_before)
        // The span covers only the appended protocol text. For example, a 5-character prefix and a
        // 5-character protocol colour characters 5 to 9.
        val s = SpannableString(beforeProtolStr + protocol)
        s.setSpan(ForegroundColorSpan(Color.parseColor("#99DA4644")), beforeProtolStr.length, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_info.text = s

        // The click target is the whole info line, not only the coloured span.
        tv_info.setOnClickListener { protocolClickListener?.onClick(it) }

        tv_cancel_action.setOnClickListener {
            // The dialog itself is passed so the listener can decide whether to dismiss it.
            frDialogBtnListener?.onCancel(this)
        }

        tv_confirm_action.setOnClickListener {
            frDialogBtnListener?.onConfirm(this)
        }
    }
}
