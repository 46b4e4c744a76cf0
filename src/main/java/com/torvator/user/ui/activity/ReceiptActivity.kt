/*
 * Shows a receipt QR code and lets the user attach an amount to it. loadData draws a first code
 * for "0.00" one second later. Tapping tv_set_money opens SetMoneyActivity, and its result fills
 * the amount and remark views and redraws the code from the amount.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.extension.setWhiteLeftImageOnclick
import com.torvator.user.common.extension.setWhiteTitleText
import com.torvator.user.utils.zxing.CodeUtils
import kotlinx.android.synthetic.main.activity_receipt.*

class ReceiptActivity : BaseActivity(){

    override fun getLayoutId(): Int {
        return R.layout.activity_receipt
    }

    override fun loadData() {
        // A no-argument Handler posts to the calling thread's Looper, and the Runnable keeps a
        // reference to this activity until the 1000 ms delay has passed.
        Handler().postDelayed({
            CodeUtils.createQRCode(iv_qrcode,"0.00")
        },1000)
    }

    override fun initView() {
        setWhiteLeftImageOnclick(this) {
            finish()
        }

        val title = getString(R.string.page_title_Receipt)
        setWhiteTitleText(this, title)

        ll_record.setOnClickListener(this)
        tv_set_money.setOnClickListener(this)
        tv_save_img.setOnClickListener(this)

    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.ll_record -> {
                //录单
                showToast(this,getString(R.string.common_msg_undo))
            }
            // Request code 1 is sent, but onActivityResult does not check it, so any RESULT_OK
            // result is treated as a money result.
            R.id.tv_set_money -> {
                //设置金额
                startActivityForResult(SetMoneyActivity::class.java,1)
            }
            R.id.tv_save_img -> {
                //保存图片
                showToast(this,getString(R.string.common_msg_undo))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results change the screen; if data is null, both texts are set to null
        // and the views show nothing.
        if (resultCode == RESULT_OK) {
            tv_money.visibility = View.VISIBLE
            tv_money_describe.visibility = View.VISIBLE
            tv_money.text = data?.getStringExtra("result_money")
            tv_money_describe.text = data?.getStringExtra("result_remark")

            // The code encodes the amount text after trimming, so " 12.50 " is encoded as "12.50".
            CodeUtils.createQRCode(iv_qrcode,tv_money.text.toString().trim())
        }
    }
}
