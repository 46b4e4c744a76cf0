/*
 * Shows the success layout with no data binding or click handling of its own.
 */
package com.torvator.user.ui.view

import android.content.Context
import com.torvator.user.R
import net.sourceforge.UI.view.FullScreenDialog

class CommonSuccessDialog(context: Context) : FullScreenDialog(context) {

    override fun getContentView(): Int {
        return R.layout.dialog_common_success
    }

    override fun initView() {
    }
}
