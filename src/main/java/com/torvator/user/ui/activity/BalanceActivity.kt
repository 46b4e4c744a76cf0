/*
 * Shows the user's usable balance and gates the withdraw action behind identity and
 * payment-password checks. loadData fetches the balance, shows it and keeps a string copy in
 * redIntrgral, and onRestart repeats the fetch so the value is refreshed when the user comes back.
 * The withdraw button runs getIsBank, which reads flags from UserInfoObject and either opens
 * ExchangeIntegralActivity with the balance or shows a dialog through setPassword. That dialog's
 * result routes to IdCardActivity or MoneyPassWordActivity. The description link fetches a page
 * URL and opens it in WebViewActivity.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.activityjava.ExchangeIntegralActivity
import com.torvator.user.activityjava.IdCardActivity
import com.torvator.user.activityjava.MoneyPassWordActivity
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbquaResp
import com.torvator.user.presenter.AppH5UrlConfig
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import kotlinx.android.synthetic.main.activity_balance.*
import retrofit2.Call
import retrofit2.Response

/**
 * 余额
 */
class BalanceActivity : BaseActivity() {

    /**
     * These three "0"/"1" flags are recomputed on each getIsBank call and are then passed to the
     * withdrawal dialog.
     */
    var idCardString = "0"
    var addBankString = "0"
    var passwordString = "0"

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_description -> {
                AppH5UrlConfig.loadaboutCOMM{
                    // An empty URL from the config callback counts as a failed load, so a
                    // network-error toast is shown instead of an empty web page.
                    if (it.isEmpty()){
                        showToast(getString(R.string.common_msg_net_error))
                        return@loadaboutCOMM
                    }
                    WebViewActivity.startActivity(this, getString(R.string.common_balance), it, "1")
                }
            }
            R.id.btn_withdraw ->{
                getIsBank()
            }
        }
    }

    override fun initView() {
        setTitleText(R.string.common_balance)
        setLeftImageOnclick { finish() }

        // Both views use this activity as their listener, and their ids are the two cases handled
        // in onNoShakeClick.
        btn_withdraw.setOnClickListener(this)
        tv_description.setOnClickListener(this)
    }

    override fun loadData() {
        //余额
        RetrofitClient.getNetWorkApi().yauPbqua(ConvertToBody.convertToBody(Any())).enqueue(object : MyCallBack<YauPbquaResp> {
            override fun onSelfRespone(call: Call<YauPbquaResp>, response: Response<YauPbquaResp>, body: YauPbquaResp) {
                // If the call is not successful, the displayed balance and redIntrgral keep their
                // previous values.
                if (body.isSuccess){
                    val itemBean = body.toData()
                    //当前余额
                    redIntrgral = itemBean.usablebalance.toString()
                    tv_balance.text = itemBean.usablebalance.toString()
                }
            }

            override fun onSelfFailure(t: Throwable) {
            }
        })

    }

    override fun getLayoutId(): Int  = R.layout.activity_balance

    /**
     * Reloads the balance after returning from another screen, for example after an exchange.
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    /**
     * Stays "" until the first successful balance response, so a withdraw tapped earlier passes ""
     * as the balance extra.
     */
    var redIntrgral = ""

    //获取前验证
    private fun getIsBank() {
        // An id-card state of "0" or "1" gives idCardString "1", and any other value gives "0".
        // For example, "2" gives "0", and the dialog is shown.
        if (UserInfoObject.getisIdCard == "1" || UserInfoObject.getisIdCard == "0") {
            idCardString = "1"
        } else {
            idCardString = "0"
        }

        // The bank flag is always sent as "1", whatever the user's data holds.
        addBankString = "1"

        // Only an exact "0" maps to "0"; any other value, including null, maps to "1".
        if (UserInfoObject.issetpay == "0") {
            passwordString = "0"
        } else {
            passwordString = "1"
        }

        // There are three routes. An id-card state of "0" or "1" with issetpay "0" shows the
        // dialog, the same id-card state with any other issetpay opens the exchange screen, and
        // any other id-card state shows the dialog.
        if (UserInfoObject.getisIdCard == "1" || UserInfoObject.getisIdCard == "0") {
            if (UserInfoObject.issetpay == "0") {
                setPassword(idCardString, addBankString, passwordString)
            } else {
                if(redIntrgral == null) return
                val intent = Intent(this, ExchangeIntegralActivity::class.java)
                // The balance is passed as a string along with type "1".
                intent.putExtra("parameter_red_integral", redIntrgral)
                intent.putExtra("type", "1")
                startActivity(intent)
                overridePendingTransition(R.anim.basiclib_slide_right_enter, R.anim.basiclib_slide_left_exit)
            }
        } else {
            setPassword(idCardString, addBankString, passwordString)
        }
    }

    private fun setPassword(idCard: String, addBank: String, password: String){
        EditSystemDialogFragmentHelper.showWithdrawalAndExchangeDialog(supportFragmentManager, object : IDialogResultListener<String>{

            override fun onDataResult(ittwo: String) {
                // A dialog result of "0" or "1" opens IdCardActivity and "3" opens
                // MoneyPassWordActivity, while any other value, such as "2", does nothing.
                if (ittwo == "0" || ittwo == "1") {
                    // This reuses the activity's own launch Intent, retargeting it and adding
                    // stateString, so any extras it already carried are forwarded as well.
                    intent.setClass(this@BalanceActivity, IdCardActivity::class.java)
                    intent.putExtra("stateString", "1")
                    startActivity(intent)
                } else if (ittwo == "3") {
                    startActivity(MoneyPassWordActivity::class.java)
                }
            }

        },true, idCard, addBank, password, "1")
    }

}
