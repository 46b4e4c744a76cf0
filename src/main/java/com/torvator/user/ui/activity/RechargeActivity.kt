/*
 * Lets the user type a recharge amount and confirm it in a PayDialog. A text watcher keeps
 * btn_next enabled only while et_account has text, and tapping the button opens the dialog with
 * the trimmed amount.
 */
package com.torvator.user.ui.activity

import android.app.Dialog
import android.text.Editable
import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.listener.FRDialogBtnListener
import com.basiclib.listener.TextWatcherAfter
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.ui.view.PayDialog
import kotlinx.android.synthetic.main.activity_recharge.*

class RechargeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    override fun loadData() {}

    override fun initView() {
        val title = getString(R.string.page_title_Recharge)
        setTitleText(this, title)

        setLeftImageOnclick(this) {
            finish()
        }

        btn_next.setOnClickListener(this)

        et_account.addTextChangedListener(object : TextWatcherAfter() {
            override fun afterTextChanged(s: Editable) {
                // The check uses the untrimmed text, so whitespace alone enables the button.
                btn_next.isEnabled = et_account.text.toString().isNotEmpty()
            }
        })

    }

    // Only btn_next has this activity as its click listener, so every click that reaches this
    // method opens a new dialog.
    override fun onNoShakeClick(v: View) {
        PayDialog(this)
            .apply {
                // the screen's field: inside apply a bare et_account would look in the dialog
                moneyStr = this@RechargeActivity.et_account.text.toString().trim()
                //展示
                show()
                // The listener is attached after show(), and both callbacks only dismiss the
                // dialog; confirming does nothing more here.
                frDialogBtnListener = object : FRDialogBtnListener {
                    //取消
                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    //确认支付
                    override fun onConfirm(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
            }
    }

}
