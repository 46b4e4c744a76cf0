/*
 * Payment code screen: loadData draws a barcode and a QR code into two image views. initView
 * registers the activity as click listener for three rows. onNoShakeClick handles those rows by
 * view id, opening the payment record, a pay mode picker or a toast.
 */
package com.torvator.user.ui.activity

import android.os.Handler
import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.extension.setWhiteLeftImageOnclick
import com.torvator.user.common.extension.setWhiteTitleText
import com.torvator.user.ui.view.SelectPayModeDialog
import com.torvator.user.utils.zxing.CodeUtils
import kotlinx.android.synthetic.main.activity_pay.*

/**
 * 付款页面
 */
class PayActivity :BaseActivity(){
    override fun getLayoutId(): Int = R.layout.activity_pay

    override fun loadData() {
        // The Handler is bound to the calling thread's looper and draws both codes 1000 ms later,
        // with each code encoding the fixed text "0.00".
        Handler().postDelayed({
            CodeUtils.createQRCode(iv_barcode,"0.00")
            CodeUtils.createQRCode(iv_qrcode,"0.00")
        },1000)
    }

    override fun initView() {
        setWhiteLeftImageOnclick {
            finish()
        }
        setWhiteTitleText(getString(R.string.page_title_Pay))
        ll_pay_record.setOnClickListener(this)
        ll_pay_type.setOnClickListener(this)
        ll_refresh_code.setOnClickListener(this)
    }

    override fun onNoShakeClick(v: View) {
        when(v.id){
            R.id.ll_pay_record->{
                startActivity(PayRecordActivity::class.java)
            }
            R.id.ll_pay_type->{
                // A new dialog is built on each tap with mode "1" preselected, and the chosen mode
                // string is written into tv_pay_mode.
                val selectPayModeDialog= SelectPayModeDialog(this)
                selectPayModeDialog.currentMode = "1"
                selectPayModeDialog.itemClickListener = object :SelectPayModeDialog.PayItemClickListener{
                    override fun itemClick(mode: String) {
                        tv_pay_mode.text=mode
                    }
                }
                selectPayModeDialog.show()
            }
            R.id.ll_refresh_code->{
                showToast(getString(R.string.common_msg_undo))
            }
        }
    }

}
