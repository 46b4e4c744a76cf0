/*
 * Shows a hint dialog with an optional title, an optional message and one or two buttons, filling
 * its views from the public properties below. initView reads those properties only once, so
 * callers must set them before initView runs; changing them afterwards does not update the views.
 * Both buttons forward taps to frDialogBtnListener with this dialog as the argument.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.basiclib.listener.FRDialogBtnListener
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import net.sourceforge.UI.view.FullScreenDialog

class CommonHintDialog(context: Context) : FullScreenDialog(context) {

    var frDialogBtnListener: FRDialogBtnListener? = null
    var isSingleBtn: Boolean = false
    /**
     * The default title comes from the application context rather than this dialog's context;
     * setting it to an empty string hides the title view.
     */
    var myTitle: String = MyApplication.mContext.getString(R.string.dialog_title_hint)
    var hintInfo: String = ""
    /**
     * leftBtn labels the cancel button, which is hidden when isSingleBtn is true.
     */
    var leftBtn: String = this.context.getString(R.string.commonHint_cancel)
    var rightBtn: String = this.context.getString(R.string.commonHint_confirm)

    override fun getContentView(): Int {
        return R.layout.dialog_common_hint
    }

    override fun initView() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        val tvContent: TextView = findViewById(R.id.tv_info)
        val tvCancelAction: TextView = findViewById(R.id.tv_cancel_action)
        val tvConfirmAction: TextView = findViewById(R.id.tv_confirm_action)
        val viewSplit: View = findViewById(R.id.view_btn_split)

        tvTitle.text = myTitle
        tvCancelAction.text = leftBtn
        tvConfirmAction.text = rightBtn

        if (myTitle.isNotEmpty()) {
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }

        if (hintInfo.isNotEmpty()) {
            tvContent.visibility = View.VISIBLE
        } else {
            tvContent.visibility = View.GONE
        }

        // There is no else branch, so with two buttons the split line and cancel button keep
        // whatever visibility the layout gives them.
        if (isSingleBtn) {
            viewSplit.visibility = View.GONE
            tvCancelAction.visibility = View.GONE
        }

        tvContent.text = hintInfo
        // With no listener set, taps do nothing; nothing in this class dismisses the dialog, so
        // the listener must.
        tvCancelAction.setOnClickListener {
            frDialogBtnListener?.onCancel(this)
        }
        tvConfirmAction.setOnClickListener {
            frDialogBtnListener?.onConfirm(this)
        }
    }
}
