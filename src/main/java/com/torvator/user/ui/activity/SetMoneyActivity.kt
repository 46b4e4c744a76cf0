/*
 * Lets the user type an amount and an optional remark, then returns both to the calling screen.
 * The remark is edited in an AddRemarkDialog and kept in the remark field, and it is also shown in
 * tv_remark. Confirming checks that the amount is not blank and puts result_money and
 * result_remark into the result intent.
 */
package com.torvator.user.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.listener.FRDialogBtnListener
import com.basiclib.utils.BundleUtils
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.ui.view.AddRemarkDialog
import kotlinx.android.synthetic.main.activity_set_money.*

class SetMoneyActivity : BaseActivity() {

    // Null until a remark is confirmed in the dialog; it is sent as an empty string in that case.
    var remark: String? = null

    override fun getLayoutId(): Int = R.layout.activity_set_money

    override fun initView() {
        setTitleText(this, getString(R.string.page_title_SetMoney))
        setLeftImageOnclick(this) { finish() }

        btn_confirm.setOnClickListener(this)
        tv_change_remark.setOnClickListener(this)
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                // The empty check uses the trimmed text, so input of only spaces is rejected.
                if (et_money.text.toString().trim().isEmpty()) {
                    showToast(this, getString(R.string.toastEmptyHint))
                    return
                }

                // remark ?: "" means the caller always receives a string under result_remark, even
                // if no remark was ever entered.
                val bundle = BundleUtils.createWith("result_remark", remark ?: "")
                // The amount is only trimmed, not checked as a number, before it is returned.
                bundle.putString("result_money", et_money.text.toString().trim())

                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

            R.id.tv_change_remark -> {   //修改备注
                showDialog()
            }
        }
    }

    override fun loadData() {

    }

    private fun showDialog() {
        val dialog = AddRemarkDialog(this)

        dialog.frDialogBtnListener = object : FRDialogBtnListener {
            // Cancelling only closes the dialog and keeps any earlier remark.
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: Dialog) {
                // The cast holds because this listener is only attached to an AddRemarkDialog. A
                // blank entry still becomes the remark, as an empty string, and replaces the
                // earlier one.
                remark = (dialog as AddRemarkDialog).et_input.text.toString().trim()
                tv_remark.visibility = View.VISIBLE
                // After a remark is set, the link's label changes and tv_remark is shown with the
                // new text.
                tv_change_remark.text = getString(R.string.SetMoneyActivity_text1)
                tv_remark.text = remark
                dialog.dismiss()
            }

        }
        dialog.show()
    }
}
