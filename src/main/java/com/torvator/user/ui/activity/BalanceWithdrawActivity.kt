/*
 * Runs the withdrawal screen. The user types an amount, which must be a multiple of 100, and
 * confirms a hint dialog. A bank-card query then either offers to add a card or shows the bound
 * card. Continuing from the bound card leads to setting a trade password or entering one for the
 * server to verify. A verified password creates the withdrawal order, and the screen finishes
 * shortly after. `btn_next` is made unclickable on tap and made clickable again when a branch ends
 * or a network reply arrives, so a second tap cannot start a parallel flow.
 */
package com.torvator.user.ui.activity

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.aliyun.common.utils.ToastUtil
import com.basiclib.BasicLibComponant
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.listener.FRDialogBtnListener
import com.basiclib.utils.EncryptionUtils
import com.basiclib.utils.LibViewUtils
import com.torvator.user.R
import com.torvator.user.activityjava.BankAddActivity
import com.torvator.user.activityjava.MoneyPassWordActivity
import com.torvator.user.beans.BankInformationBeans
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.TradePbuwdaReq
import com.torvator.user.net.model.TradePbuwdaResp
import com.torvator.user.net.model.TradePbwdpaReq
import com.torvator.user.net.model.TradePbwdpaResp
import com.torvator.user.ui.view.CommonHintDialog
import com.torvator.user.utils.KeyBoardUtils
import com.torvator.user.utils.YbUtils
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper

import kotlinx.android.synthetic.main.activity_balance_withdraw.*

import retrofit2.Call
import retrofit2.Response

class BalanceWithdrawActivity : BaseActivity(){

    /**
     * Filled by getConfig when the config request succeeds; it stays null if the request fails or
     * returns an unsuccessful body.
     */
    var withDrawConfig: TradePbwdpaResp.Data?=null
    override fun initView() {
        var  title =getString(R.string.page_title_Withdraw)
        setTitleText(this,title)
       setLeftImageOnclick(this){
           finish()
       }

        btn_next.setOnClickListener(this)
        LibViewUtils.updateBtnStatus(btn_next,et_input)
        btn_next.text= getString(R.string.activity_reflect)
        text_one.text= getString(R.string.activity_withdraw__text3)
        tv_hint.visibility=View.GONE
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                // Blocks repeat taps before validation; every early exit below makes the button
                // clickable again.
                btn_next.isClickable=false

                // checkInput returns true when the input is unusable, so true means stop here.
                if (checkInput()){
                    btn_next.isClickable=true
                    return
                }

                // Only whole multiples of 100 go on: "300" opens the confirm dialog, while "250"
                // shows a toast and makes the button clickable again.
                if (et_input.text.toString().toInt()%100==0){
                    showDialog()
                } else{
                    btn_next.isClickable=true
                    ToastUtil.showToast(this,getString(R.string.dlg_text_10))
                }





            }
        }
    }

    /**
     * Only an empty field is rejected here; the multiple-of-100 rule is checked by the caller.
     */
    private fun checkInput():Boolean{
        val txt = et_input.text.toString()

        if (txt.isEmpty()) {
            showToast(this, getString(R.string.toastEmptyHint))
            return true
        }

        return false;
    }

    /**
     * Converts the entered whole amount to hundredths for the order request, e.g. "300" becomes
     * 30000.
     */
    fun getInputAmount() = et_input.text.toString().trim().toInt()*100

    private fun showDialog() {
        val dialog = CommonHintDialog(this)
        dialog.myTitle = ""
        dialog.hintInfo = getString(R.string.BalanceWithdrawActivity_msg1)
        dialog.show()
        dialog.frDialogBtnListener = object : FRDialogBtnListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
                // Cancelling ends the flow and makes the button clickable again; confirming leaves
                // it unclickable until getIsBank gets a reply.
                btn_next.isClickable=true
            }

            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                getIsBank()
            }
        }

    }

    /**
     * Final step, reached only after pbpay accepts the trade password in getPassword.
     */
    fun createOrder() {
        val req = TradePbuwdaReq().apply {
            amt = "${getInputAmount()}"
            userId = UserInfoObject.userId
            withDrawType = "1"
            appId="1"
            requestTimestamp = System.currentTimeMillis().toString()
            // The sign is computed last, after every other field is set, from the same request
            // object.
            sign = YbUtils.getWithDrawSign(this)
        }

        RetrofitClient.getPayApi().tradePbuwda(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<TradePbuwdaResp> {
                override fun onSelfRespone(
                    call: Call<TradePbuwdaResp>,
                    response: Response<TradePbuwdaResp>,
                    body: TradePbuwdaResp
                ) {

                    // Made clickable again whatever the outcome, and the server message is shown
                    // in both cases.
                    btn_next.isClickable = true
                    showToast(this, body.msg)
                    if (body.isSuccess) {
                        // On success the activity closes 1.5 seconds later, and the soft keyboard
                        // is closed right away.
                        BasicLibComponant.getMainHandler()
                            .postDelayed(Runnable { finish() }, 1500)
                        KeyBoardUtils.closeActivitySoftKeyBoard(this@BalanceWithdrawActivity)
                    }

                }

                override fun onSelfFailure(t: Throwable) {
                    btn_next.isClickable = true
                }
            })




    }
    /**
     * Started from loadData; a failed call is ignored and an unsuccessful body only shows its
     * message.
     */
    private fun getConfig(){
        val req = TradePbwdpaReq()
        RetrofitClient.getPayApi().tradePbwdpa(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<TradePbwdpaResp> {
                override fun onSelfRespone(
                    call: Call<TradePbwdpaResp>,
                    response: Response<TradePbwdpaResp>,
                    body: TradePbwdpaResp
                ) {
                    if (body.isSuccess){
                        withDrawConfig=body.toData()
                    }else{
                        ToastUtil.showToast(this@BalanceWithdrawActivity,body.msg)
                    }

                }

                override fun onSelfFailure(t: Throwable) {

                }
            })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_withdraw
    }

    override fun loadData() {
        getConfig()
    }

    /**
     * 是否绑定银行卡
     */
    private fun getIsBank() {
        // An empty TradePbuwdaReq is sent as the body of the card query.
        val req = TradePbuwdaReq()
        RetrofitClient.getPayApi().yauPbqbs(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<TradePbuwdaResp> {
                    override fun onSelfRespone(
                            call: Call<TradePbuwdaResp>,
                            response: Response<TradePbuwdaResp>,
                            body: TradePbuwdaResp
                    ) {
                        // Made clickable again as soon as any reply arrives, before the next
                        // dialog opens, so later steps do not touch the button.
                        btn_next.isClickable=true

                        if (body.isSuccess) {
                            val bankcardno=body.toData().bankcardno
                            // A non-empty card number means a card is bound; a null number throws
                            // here instead of reaching addBank.
                            if (bankcardno!!.length>0){
                                getBank(body)
                            }else{
                                addBank()
                            }

                        } else {
                            showToast(this, body.msg)
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {
                        btn_next.isClickable=true

                    }
                })
    }
    /**
     * 输入交易密码
     */
    private fun getPassword() {
        // The entered password is sent as an MD5 hash together with the stored user name and
        // hdtype "1"; only a successful pbpay reply goes on to createOrder.
        NewsDialogFragmentHelper.showInputPassWordDialog(supportFragmentManager, object :
                IDialogResultListener<String> {
            override fun onDataResult(it: String) {
                val req = TradePbuwdaReq().apply {
                    password = EncryptionUtils.md5(it)
                    loginname =  UserInfoObject.userName
                    hdtype = "1"
                }
                RetrofitClient.getPayApi().pbpay(ConvertToBody.convertToBody(req))
                    .enqueue(object : MyCallBack<TradePbuwdaResp> {
                        override fun onSelfRespone(
                            call: Call<TradePbuwdaResp>,
                            response: Response<TradePbuwdaResp>,
                            body: TradePbuwdaResp
                        ) {
                            if (body.isSuccess) {
                                createOrder()
                            }else{
                                // A rejected password only shows the server message; the user has
                                // to start again from the button.
                                ToastUtil.showToast(this@BalanceWithdrawActivity,body.msg)
                            }

                        }

                        // Network failures are silent here; the button is already clickable from
                        // getIsBank.
                        override fun onSelfFailure(t: Throwable) {

                        }
                    })


            }

        },true)

    }

    /**
     * 设置交易密码
     */
    private fun setPassword(){
        // Any result from this dialog opens MoneyPassWordActivity; the withdrawal does not go on
        // by itself afterwards.
        NewsDialogFragmentHelper.showNoBankDialog(supportFragmentManager,
                object : IDialogResultListener<String> {
                    override fun onDataResult(it: String) {
                        startActivity(MoneyPassWordActivity::class.java)
                    }
                },true)

    }



        /**
         * 已绑定银行卡
         */
        private fun getBank(body: TradePbuwdaResp) {
            val beans= BankInformationBeans()

            var bankcardno=body.toData().bankcardno
            // Shows the bank name with the card's last four digits, e.g. name "Bank" and card
            // "6222001234" give "Bank   (1234)"; a number shorter than four characters makes
            // subSequence throw.
            beans.name=body.toData().bankname+"   (${bankcardno!!.subSequence(bankcardno.length-4,bankcardno.length)})"
            beans.time= getString(R.string.dlg_text_6)
            EditSystemDialogFragmentHelper.showYesBankDialog(supportFragmentManager, object : IDialogResultListener<String> {
                override fun onDataResult(it: String) {
                    // Result "0" continues the withdrawal: issetpay "0" sends the user to set a
                    // trade password, and any other value asks for the existing one. Any other
                    // result opens BankAddActivity instead.
                    if (it=="0"){
                        if (UserInfoObject.issetpay=="0"){
                            setPassword()
                        }else{
                            getPassword()
                        }

                    }else{
                        startActivity(BankAddActivity::class.java)
                    }

                }

            },true,beans)


        }

    /**
     * 添加银行卡
     */
    private fun addBank() {
        EditSystemDialogFragmentHelper.showNoBankDialog(supportFragmentManager, object : IDialogResultListener<String> {
            override fun onDataResult(it: String) {
                // Only the result "yes" opens the add-card screen; any other result just closes
                // the dialog.
                if (it == "yes") {
                    startActivity(BankAddActivity::class.java)
                }

            }

        },true)
    }




}
