/*
 * Runs a withdrawal screen. On load it fetches a withdrawal configuration and the user's usable
 * task score. As the user types an amount, it computes the task score that amount needs and shows
 * either a red shortfall hint or a normal hint. Pressing next with a non-empty amount that is a
 * multiple of 100 opens a confirmation dialog and then asks the server for the bound bank card.
 * With a card, the user confirms it and is sent to set a payment password or to enter it,
 * depending on UserInfoObject.issetpay. A successful password check calls createOrder. btn_next is
 * made unclickable on press and made clickable again when the chain stops on the local checks, a
 * cancelled dialog or a server response.
 */
package com.torvator.user.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.aliyun.common.utils.ToastUtil
import com.basiclib.BasicLibComponant
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.listener.TextWatcherAfter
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
import com.torvator.user.net.model.YauPbquaResp
import com.torvator.user.ui.view.CommonHintDialog
import com.torvator.user.utils.KeyBoardUtils
import com.torvator.user.utils.YbUtils
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper

import kotlinx.android.synthetic.main.activity_balance_withdraw.*

import retrofit2.Call
import retrofit2.Response

import kotlin.math.roundToInt

class ShareRedWithdrawActivity : BaseActivity() {
    /**
     * Usable task score, rounded to a whole number by getTaskScore. It stays 0 until that request
     * succeeds.
     */
    var myTaskScore: Int = 0
    /**
     * Set only by a successful getConfig. While it is null, the text watcher skips all hint
     * updates.
     */
    var withDrawConfig: TradePbwdpaResp.Data? = null
    var redColor = Color.parseColor("#DA4644")//红色
    var grayColor = Color.parseColor("#99171717")//黑色

    override fun initView() {

        setTitleText(this, getString(R.string.ShareRedWithdrawActivity_title))
        setLeftImageOnclick(this) { finish() }

        tv_unit.visibility = View.GONE
        btn_next.setOnClickListener(this)
        LibViewUtils.updateBtnStatus(btn_next, et_input)
        et_input.addTextChangedListener(object : TextWatcherAfter() {
            override fun afterTextChanged(s: Editable) {
                // Typing before the configuration arrives changes no hint.
                if (withDrawConfig == null) return
                // An empty field counts as 0, so clearing the input shows a need of 0.
                val money = (if (s.isEmpty()) "0" else s.toString()).toDouble()
                // Needed score is money times score_scale divided by 100, rounded. For example, 50
                // with score_scale "20" gives 50*20/100 = 10.
                val needTaskScore =
                    ((money * withDrawConfig!!.score_scale!!.toInt()) / 100).roundToInt()
                // The red shortfall text appears only when the need is strictly greater than the
                // score, so an exactly equal need shows the normal hint.
                if (needTaskScore > myTaskScore) {
                    showMsgTaskScoreLess(needTaskScore.toString(), myTaskScore.toString())
                } else {
                    showTaskScore(needTaskScore.toString(), myTaskScore.toString())
                }
            }

        })
        tv_hint.visibility = View.GONE
    }


    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                // Disabled here so a second press cannot start another dialog or request chain
                // while this one runs.
                btn_next.setClickable(false)
                // checkInput returns true when the input is rejected, so true means the button
                // goes back on and nothing else happens.
                if (checkInput()) {
                    btn_next.setClickable(true)
                } else {
                    // Only whole hundreds pass. For example, 300 opens the dialog, while 250
                    // re-enables the button and shows a toast.
                    if (et_input.text.toString().toInt() % 100 == 0) {
                        showDialog()
                    } else {
                        btn_next.setClickable(true)
                        ToastUtil.showToast(this, getString(R.string.dlg_text_10))
                    }
                }
            }
        }
    }

    /**
     * Returns true for an empty field after showing a toast, and false otherwise. The caller
     * treats true as a stop.
     */
    private fun checkInput(): Boolean {
        val money = et_input.text.toString()

        if (money.isEmpty()) {
            val hint = getString(R.string.toastEmptyHint)
            showToast(this, hint)
            return true
        }

        return false
    }

    private fun showDialog() {
        val dialog = CommonHintDialog(this)
        dialog.myTitle = ""
        val msg = getString(R.string.BalanceWithdrawActivity_msg2)
        dialog.hintInfo = msg
        dialog.show()

        dialog.frDialogBtnListener = object :
            com.basiclib.listener.FRDialogBtnListener {
            // Cancelling is the one dialog exit that gives the button back without a network call.
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
                btn_next.setClickable(true)
            }

            // The button stays disabled until the bank-card request in getIsBank answers.
            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()

                getIsBank()
            }
        }
    }

    /**
     * Returns the entered whole number times 100. For example, an entry of 300 sends "30000" as
     * the amount.
     */
    fun getInputAmount(): Int {
        val money = et_input.text.toString().trim().toInt()
        return (money * 100)
    }

    fun createOrder() {
        val req = TradePbuwdaReq()
        req.setAmt(getInputAmount().toString())
        req.setUserId(UserInfoObject.userId)
        req.setWithDrawType("2")
        req.setRequestTimestamp(System.currentTimeMillis().toString())
        req.setAppId("1")
        // The signature is computed from the request after every other field is set, so it covers
        // the values above.
        req.setSign(YbUtils.getWithDrawSign(req))

        val json = ConvertToBody.convertToBody(req)

        RetrofitClient.getPayApi().tradePbuwda(json)
            .enqueue(object : MyCallBack<TradePbuwdaResp> {


                override fun onSelfRespone(
                    call: Call<TradePbuwdaResp>,
                    response: Response<TradePbuwdaResp>,
                    body: TradePbuwdaResp
                ) {
                    // Re-enabled on every response, successful or not.
                    btn_next.setClickable(true)
                    if (body.isSuccess()) {
                        // On success the keyboard closes at once, and the screen finishes 1500 ms
                        // later on the main handler.
                        BasicLibComponant.getMainHandler().postDelayed({
                            finish() }, 1500)
                        KeyBoardUtils.closeActivitySoftKeyBoard(this@ShareRedWithdrawActivity);
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                    btn_next.setClickable(true)
                }
            })
    }

    /**
     * 提现配置
     *
     */
    private fun getConfig() {
        // Sends an empty request. On failure or a non-success body, withDrawConfig stays null and
        // typing shows no hints.
        var req = TradePbwdpaReq()
        val json = ConvertToBody.convertToBody(req)

        RetrofitClient.getPayApi().tradePbwdpa(json)
            .enqueue(object : MyCallBack<TradePbwdpaResp> {

                override fun onSelfRespone(
                    call: Call<TradePbwdpaResp>,
                    response: Response<TradePbwdpaResp>,
                    body: TradePbwdpaResp
                ) {

                    if (body.isSuccess()) {
                        withDrawConfig = body.toData()
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                }
            })
    }

    /**
     * Shows the formatted limit text in gray with amount in red. The red span covers the first
     * place amount appears in the formatted text.
     */
    fun showMsgLimit(amount: String) {
        tv_hint1.visibility =View.GONE
        tv_hint.setTextColor(grayColor)
        val string = getString(R.string.activity_balance_withraw_text5)
        val spannableString = SpannableString(String.format(string,amount))
        spannableString.setSpan(
            ForegroundColorSpan(redColor),spannableString.indexOf(amount),spannableString.indexOf(amount)+amount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_hint.text = spannableString
    }

    /**
     * Hides tv_hint and shows tv_hint1 entirely in red, with the needed and available scores
     * filled into the template.
     */
    fun showMsgTaskScoreLess(need: String, all: String) {
        tv_hint.visibility = View.GONE
        tv_hint1.visibility = View.VISIBLE
        tv_hint1.setTextColor(redColor)
        val string = getString(R.string.activity_shareRed_withraw_hint2)
        tv_hint1.text = String.format(string,need,all)
    }

    /**
     * Hides tv_hint1 and puts the fixed over-limit text into tv_hint in red.
     */
    fun showMsgOutLimit(amount: String) {
        tv_hint1.visibility =View.GONE
        tv_hint.setTextColor(redColor)
        tv_hint.text = getString(R.string.activity_balance_withraw_hint4)
    }

    /**
     * Fills in the amount padded with spaces and the rate with "%" added (rate "5" becomes "5%").
     * Only the padded amount is colored red.
     */
    fun showMsgRote(amount: String, rate: String) {
        tv_hint.setTextColor(grayColor)

        var needText = " $amount "
        if (needText.isEmpty()) needText = "0"
        val string = getString(R.string.activity_balance_withraw_hint2)
        val spannableString = SpannableString("" + String.format(string,needText,rate+"%"))
        spannableString.setSpan(
            ForegroundColorSpan(redColor),spannableString.indexOf(needText),spannableString.indexOf(needText)+needText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_hint.text = spannableString
    }

    /**
     * Shows the normal need/available hint in gray on tv_hint1.
     */
    fun showTaskScore(need: String, all: String) {
        tv_hint.setTextColor(grayColor)
        tv_hint.visibility = View.GONE
        tv_hint1.visibility = View.VISIBLE
        // The spaces become part of the inserted text, so indexOf finds the inserted value. A bare
        // digit match could land inside another number: with need 10 and all 100, a plain "10"
        // could match inside 100 if that came first.
        val needText = " $need "
        val string = getString(R.string.activity_shareRed_withraw_hint3)
        val hintMsg = String.format(string,needText,all)
        val spannableString = SpannableString(hintMsg)
        spannableString.setSpan(
            ForegroundColorSpan(redColor),hintMsg.indexOf(needText),hintMsg.indexOf(needText)+needText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_hint1.text = spannableString
    }

    /**
     * Both requests run at once with no ordering. If the configuration arrives first, typing can
     * briefly show a shortfall against a score of 0.
     */
    override fun loadData() {
        getConfig()
        getTaskScore()
    }

    /**
     * Fetches the usable task score and keeps it as a rounded integer for the text watcher.
     */
    fun getTaskScore() {
        RetrofitClient.getNetWorkApi().yauPbqua(ConvertToBody.convertToBody(Any()))
            .enqueue(object : MyCallBack<YauPbquaResp> {

                override fun onSelfRespone(
                    call: Call<YauPbquaResp>,
                    response: Response<YauPbquaResp>,
                    body: YauPbquaResp
                ) {

                    if (body.isSuccess()) {
                        // A null or empty value gives 0. Otherwise the text is parsed as a decimal
                        // and rounded, so "12.6" becomes 13. A failed request keeps the previous
                        // value.
                        if (body.toData().usabletaskscore.isNullOrEmpty()){
                            myTaskScore = 0
                        }else{
                            myTaskScore = body.toData().usabletaskscore!!.toDouble().roundToInt()
                        }
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                }
            })

    }

    /**
     * Asks for the user's bank-card information. Any response re-enables the button. On success a
     * non-empty bankcardno leads to getBank, otherwise to addBank, and a non-success body shows
     * its message.
     */
    private fun getIsBank() {
        val req = TradePbuwdaReq()

        val json = ConvertToBody.convertToBody(req)

        RetrofitClient.getPayApi().yauPbqbs(json)
            .enqueue(object : MyCallBack<TradePbuwdaResp> {

                override fun onSelfFailure(t: Throwable) {
                    btn_next.setClickable(true)
                }

                override fun onSelfRespone(
                    call: Call<TradePbuwdaResp>,
                    response: Response<TradePbuwdaResp>,
                    body: TradePbuwdaResp
                ) {
                    btn_next.setClickable(true)
                    if (body.isSuccess()) {
                        if (!body.toData().bankcardno.isNullOrEmpty()) {

                            //显示银行卡信息
                            getBank(body)
                        } else {
                            //添加银行卡
                            addBank()
                        }
                    } else {
                        showToast(this, body.msg)
                    }
                }
            })
    }

    /**
     * Opens the password dialog. The entered password is MD5-hashed before sending.
     */
    private fun getPassword() {

        NewsDialogFragmentHelper.showInputPassWordDialog(supportFragmentManager, object :
            IDialogResultListener<String> {
            override fun onDataResult(ittwo: String) {


                val req = TradePbuwdaReq()
                req.setPassword(EncryptionUtils.md5(ittwo))
                req.setLoginname(UserInfoObject.userName)
                req.setHdtype("1")

                RetrofitClient.getPayApi().pbpay(ConvertToBody.convertToBody(req))
                    .enqueue(object :
                        MyCallBack<TradePbuwdaResp> {

                        override fun onSelfRespone(
                            call: Call<TradePbuwdaResp>, response: Response<TradePbuwdaResp>,
                            body: TradePbuwdaResp
                        ) {
                            // The server message is shown whether or not the check succeeded. Only
                            // success goes on to createOrder.
                            ToastUtil.showToast(this@ShareRedWithdrawActivity, body.msg)

                            if (body.isSuccess()) {
                                createOrder()
                            }
                        }

                        // Nothing is done on failure. The button was already re-enabled when
                        // getIsBank got its response.
                        override fun onSelfFailure(t: Throwable) {
                        }
                    })
            }
        }, true)
    }

    /**
     * Opens a dialog whose result, whatever its value, opens MoneyPassWordActivity to set the
     * payment password.
     */
    private fun setPassword() {
        NewsDialogFragmentHelper.showNoBankDialog(
            supportFragmentManager,
            object : IDialogResultListener<String> {
                override fun onDataResult(ittwo: String) {
                    startActivity(MoneyPassWordActivity::class.java)
                }
            },
            true
        )
    }

    /**
     * Builds the dialog label from the bank name and the last four characters of the card number.
     * For example, a card ending in 1234 gives "name   (1234)".
     */
    private fun getBank(
        body: TradePbuwdaResp
    ) {
        val beans = BankInformationBeans()
        beans.setName(body.toData().bankname + "   (" + body.toData().bankcardno!!.subSequence(
            body.toData().bankcardno!!.length - 4, body.toData().bankcardno!!.length
        ) + ")")
        beans.setTime(getString(R.string.dlg_text_6))

        EditSystemDialogFragmentHelper.showYesBankDialog(
            supportFragmentManager,
            object : IDialogResultListener<String> {
                override fun onDataResult(it: String) {
                    // A result of "0" means the shown card was chosen. Any other result opens
                    // BankAddActivity.
                    if (it == "0") {

                        // An issetpay of "0" sends the user to set a password first, and any other
                        // value goes straight to the password entry.
                        if (UserInfoObject.issetpay == "0") {
                            //设置取款密码
                            setPassword()
                        } else {
                            getPassword()
                        }
                    } else {
                        startActivity(BankAddActivity::class.java)
                    }
                }
            },
            true,
            beans
        )
    }

    /**
     * Offers to add a bank card. Only a "yes" result opens BankAddActivity, and other results
     * close the dialog with no action.
     */
    private fun addBank() {
        EditSystemDialogFragmentHelper.showNoBankDialog(
            supportFragmentManager,
            object : IDialogResultListener<String> {
                override fun onDataResult(it: String) {
                    if (it == "yes") {
                        startActivity(BankAddActivity::class.java)
                    }
                }
            },
            true
        )
    }

    override fun getLayoutId() = R.layout.activity_balance_withdraw
}
