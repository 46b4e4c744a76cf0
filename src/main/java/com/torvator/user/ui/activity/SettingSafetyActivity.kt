/*
 * Builds the account security settings screen, where each row opens another screen or starts a
 * third-party binding flow. On load, getUserInfo fetches the user record into toData and sets the
 * WeChat, Alipay and trade-password labels from it. Binding and unbinding both pass through
 * getPassWord: with no trade password set, the user is sent to set one; otherwise the typed
 * password is checked by pbpay before any binding work. The WeChat path goes through UMShareAPI
 * and authListener, while the Alipay path goes through getAutoInfoMessage, a background AuthTask
 * and mHandler. Both end in getUsetPbtpb, which calls getUserInfo again on success so the labels
 * show the new state.
 */
package com.torvator.user.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.aliyun.common.utils.ToastUtil
import com.alipay.sdk.app.AuthTask
import com.basiclib.base.BaseActivity
import com.basiclib.utils.EncryptionUtils
import com.torvator.user.R
import com.torvator.user.activityjava.MoneyPassThreeWordActivity
import com.torvator.user.activityjava.MoneyPassWordActivity
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.beans.AuthResult
import com.torvator.user.common.SPUtils
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.TradePbuwdaReq
import com.torvator.user.net.model.TradePbuwdaResp
import com.torvator.user.net.model.UserInfoReq
import com.torvator.user.net.model.UserInfoResp
import com.torvator.user.net.model.UserPbtpbReq
import com.torvator.user.net.model.UserPbtpbResp
import com.torvator.user.presenter.AppH5UrlConfig
import com.torvator.user.utils.FastClickUtil
import com.torvator.user.utils.IntentUtils
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingSafetyActivity : BaseActivity() {
    /**
     * Holds the user data from the last getUserInfo response whose code was "10000", and stays
     * null until then. The binding branches in getPassWord read isWxAuth and isZfbAuth from it,
     * and return silently while it is null.
     */
    var toData: UserInfoResp.Data? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_safety
    }

    /**
     * Registers this activity as the click listener for the nine views whose ids are handled in
     * onNoShakeClick. It also fills umShareAPI, which the WeChat binding branch later dereferences
     * with !!.
     */
    override fun initView() {
        setLeftImageOnclick {
            finish()
        }

        val title = getString(R.string.page_title_SettingSafety)
        setTitleText(this, title)
        setTitleBackground(this, resources.getColor(R.color.white))
        findViewById<View>(R.id.tv_change_phone).setOnClickListener(this)
        findViewById<View>(R.id.tv_without_password).setOnClickListener(this)
        findViewById<View>(R.id.ll_device_lock).setOnClickListener(this)
        findViewById<View>(R.id.tv_change_question).setOnClickListener(this)
        findViewById<View>(R.id.tv_change_question_two).setOnClickListener(this)
        findViewById<View>(R.id.tv_setting_login_password).setOnClickListener(this)
        findViewById<View>(R.id.rl_set_wx_binding).setOnClickListener(this)
        findViewById<View>(R.id.rl_set_zfb_binding).setOnClickListener(this)
        findViewById<View>(R.id.rl_set_authority_authorization).setOnClickListener(this)
        umShareAPI = UMShareAPI.get(this)
        // The config goes to the instance that UMShareAPI.get(this) returns, which is the same
        // call that filled umShareAPI, so getPlatformInfo in getPassWord runs with it.
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
    }

    var umShareAPI: UMShareAPI? = null
    /**
     * Routes each registered view id to a screen or flow. Ids that are not listed fall through the
     * when and do nothing.
     */
    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_change_phone -> startActivity(ChangePhoneActivity::class.java)
            R.id.tv_setting_login_password -> {
                // A stored "0" means no login password has been set yet, so the register-step
                // screen opens. Any other stored value opens the change-password screen. onResume
                // uses the same test to pick this row's label.
                var str = SPUtils.getString("key_IS_SET_PASSWORD")
                if (str == "0") {
                    startActivity(RegisterStepPasswordActivity::class.java)
                } else {
                    startActivity(ChangeLoginPasswordActivity::class.java)
                }
            }
            R.id.tv_without_password -> {
                startActivity(WithoutCodeActivity::class.java)

            }
            // The WeChat and Alipay rows share getPassWord, which compares these exact strings to
            // choose its branch.
            R.id.rl_set_wx_binding ->//设置微信绑定和解绑
                getPassWord("WEICHAT")
            R.id.rl_set_zfb_binding->//设置支付宝
                getPassWord("ALIPAY")
            R.id.ll_device_lock ->{
                startActivity(DeviceLockActivity::class.java)

            }
            R.id.rl_set_authority_authorization ->toSelfSetting(this)
            R.id.tv_change_question -> {
                //设置交易密码
                if ("0" == UserInfoObject.issetpay) {
                    startActivity(MoneyPassWordActivity::class.java)
                } else {
                    startActivity(MoneyPassThreeWordActivity::class.java)
                }

            }

            R.id.tv_change_question_two -> {
                // The guard drops rapid repeat taps. loadlogoutGuide hands the page address to the
                // lambda, which appends the user token as a query parameter and opens it with an
                // empty title.
                if(!FastClickUtil.isFastClick()){
                    AppH5UrlConfig.loadlogoutGuide {
                        WebViewActivity.startActivity(
                            this,
                            "",
                            it + "?token=" + UserInfoObject.userToken, "0"
                        )
                    }
                }
            }

        }
    }

    /**
     * Loading the screen's data means one user-info request. That request is also repeated after
     * every successful bind or unbind.
     */
    override fun loadData() {
        getUserInfo()
    }

    /**
     * Re-reads the preference on every resume, so the login-password label changes once the user
     * comes back from setting a password.
     */
    override fun onResume() {
        super.onResume()
        if (SPUtils.getString("key_IS_SET_PASSWORD") == "0") {
            findViewById<TextView>(R.id.tv_setting_login_password)
                .setText(R.string.login_text_29)
        } else {
            findViewById<TextView>(R.id.tv_setting_login_password)
                .setText(R.string.activity_setting_safety__text2)
        }
    }

    /**
     * 跳转到当前应用的设置界面
     */
    fun toSelfSetting(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start work even when the context is not an activity.
        // The two version tests cover every integer between them, so exactly one branch fills the
        // intent. For example, on API 9 or later the data becomes a package URI built from this
        // app's package name.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= 9) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
        }
        context.startActivity(intent)
    }


    /**
     * Sends an empty object as the request body. With code "10000" it stores the data and sets the
     * three labels, with any other code it toasts the server message, and on network failure it
     * does nothing.
     */
    fun getUserInfo() {
        var params = Any()
        RetrofitClient.getNetWorkApi()!!.userPbinfo(ConvertToBody.convertToBody(params))
            .enqueue(object : MyCallBack<UserInfoResp> {
                override fun onSelfRespone(
                    call: Call<UserInfoResp>,
                    response: Response<UserInfoResp>,
                    body: UserInfoResp
                ) {
                    if(body!!.code.equals("10000")){
                        this@SettingSafetyActivity.toData=body.toData()
                        // A value of "1" shows the bound label and anything else shows the unbound
                        // label. The Alipay row below uses the same pair of strings.
                        if (this@SettingSafetyActivity.toData!!.isWxAuth.equals("1")){
                            findViewById<TextView>(R.id.tv_set_wx_binding_type)
                                .setText(R.string.binding_we_chat_text_7)
                        }else{
                            findViewById<TextView>(R.id.tv_set_wx_binding_type)
                                .setText(R.string.binding_we_chat_text_8)
                        }
                        if (this@SettingSafetyActivity.toData!!.isZfbAuth.equals("1")){
                            findViewById<TextView>(R.id.tv_set_zfb_binding_type)
                                .setText(R.string.binding_we_chat_text_7)
                        }else{
                            findViewById<TextView>(R.id.tv_set_zfb_binding_type)
                                .setText(R.string.binding_we_chat_text_8)
                        }
                        // This label follows toData.issetpay, while the click handler for the same
                        // row decides from UserInfoObject.issetpay.
                        if (this@SettingSafetyActivity.toData!!.issetpay== "1"){
                           findViewById<TextView>(R.id.tv_change_question).setText(getString(R.string.activity_setting_safety__text5))
                        }else{
                           findViewById<TextView>(R.id.tv_change_question).setText(getString(R.string.activity_setting_safety__text4))
                        }
                    }else{
                        ToastUtil.showToast(this@SettingSafetyActivity,body.msg)
                    }
                }

                override fun onSelfFailure(t: Throwable) {

                }

            })
    }
    /**
     * Only WEIXIN completions go on to binding; other platforms finish silently. The openid from
     * the returned map is stored globally and then sent as thirdPartyToken with type "1".
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            if(platform== SHARE_MEDIA.WEIXIN){
                val string= data.get("openid").toString()
                UserInfoObject.getWxOpenId = string
                getUsetPbtpb(string,"1")
            }
        }

        // Shows the throwable's text after a fixed prefix, and no retry is made.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            ToastUtil.showToast(this@SettingSafetyActivity, "失败" + t.toString())
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtil.showToast(this@SettingSafetyActivity, "取消了")
        }

        override fun onStart(platform: SHARE_MEDIA) {}
    }

    /**
     * Sends the third-party type and token. Callers use "1" for WeChat and "2" for Alipay, and
     * pass an empty token when unbinding. Code "10000" refreshes the screen through getUserInfo.
     * Code "10001" opens showYesBindingWxDialog, whose listener ignores the result. Any other code
     * toasts the message, and failures are ignored.
     */
    fun getUsetPbtpb(openid: String,type:String) {
        var params = UserPbtpbReq()
        params.thirdPartyType = type
        params.thirdPartyToken = openid
        RetrofitClient.getNetWorkApi()!!.userPbtpb(ConvertToBody.convertToBody(params))
            .enqueue(object : MyCallBack<UserPbtpbResp> {
                override fun onSelfRespone(
                    call: Call<UserPbtpbResp>,
                    response: Response<UserPbtpbResp>,
                    body: UserPbtpbResp
                ) {
                    if(body.code.equals("10000")){
                        getUserInfo()
                    }else if(body.code.equals("10001")){
                        EditSystemDialogFragmentHelper.showYesBindingWxDialog(
                            supportFragmentManager, object : IDialogResultListener<String> {
                                override fun onDataResult(result: String?) {
                                }
                            }, false
                        )
                    }else{
                        ToastUtil.showToast(this@SettingSafetyActivity,body.msg)
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                }

            })
    }

    /**
     * Serves as the Message.what tag that links the background Alipay result to its branch in
     * mHandler.
     */
    val SDK_AUTH_FLAG = 2
    /**
     * Requests yauPbaai with userIdentity "0". On code "10000" it passes the returned authInfo to
     * AuthTask.authV2. authV2 blocks until the Alipay flow ends, so it runs on a new thread and
     * posts its result map to mHandler. Other codes and failures give the user no feedback.
     */
    private fun getAutoInfoMessage(){
        var params=UserInfoReq()
        params.userIdentity="0"
        RetrofitClient.getNetWorkApi()!!.yauPbaai(ConvertToBody.convertToBody(params))
            .enqueue(object : MyCallBack<UserInfoResp> {
                override fun onSelfRespone(
                    call: Call<UserInfoResp>,
                    response: Response<UserInfoResp>,
                    body: UserInfoResp
                ) {

                    if(body.code=="10000"){
                        val run = Runnable {
                            val authTask = AuthTask(this@SettingSafetyActivity)
                            val result = authTask.authV2(body.toData().authInfo, true)
                            val msg = Message()
                            msg.what = SDK_AUTH_FLAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        val authThread = Thread(run)
                        authThread.start()
                    }
                }
                override fun onSelfFailure(t: Throwable) {

                }

            })
    }
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_AUTH_FLAG -> {
                    // The message object is the map returned by authV2, and it is cast back here
                    // before being parsed.
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    val resultStatus = authResult.getResultStatus()
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.getResultCode(),
                            "200"
                        )
                    ) {
                        // The Alipay user id is stored in the same getWxOpenId field that the
                        // WeChat path uses, and is then sent with type "2".
                        UserInfoObject.getWxOpenId = authResult.getUserId()
                        getUsetPbtpb(authResult.getUserId(),"2")
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(this@SettingSafetyActivity, R.string.toast_text_5)
                    }
                }
            }
        }
    }

    /**
     * Guards binding and unbinding behind the trade password. If issetpay is "0", the user is sent
     * to set one and the binding flow ends there. Otherwise a password dialog opens, and the
     * result string of that dialog drives the rest of the flow.
     */
    private fun getPassWord(type: String) {
        if (UserInfoObject.issetpay == "0") {
            IntentUtils.gotoActivity(this@SettingSafetyActivity, MoneyPassWordActivity::class.java)
        } else {
            NewsDialogFragmentHelper.showInputPassWordDialog(
                supportFragmentManager, object : IDialogResultListener<String> {
                    override fun onDataResult(result: String?) {
                        val tradePbuwdaReq = TradePbuwdaReq()
                        // Only the MD5 hash of the typed password is sent, together with the login
                        // name and hdtype "1".
                        tradePbuwdaReq.setPassword(EncryptionUtils.md5(result))
                        tradePbuwdaReq.setLoginname(UserInfoObject.userName)
                        tradePbuwdaReq.setHdtype("1")
                        // pbpay uses a plain Retrofit Callback and not MyCallBack, so a missing
                        // body has to be handled here. In that case the HTTP status message is
                        // toasted.
                        RetrofitClient.getPayApi()!!.pbpay(
                            Objects.requireNonNull(
                                ConvertToBody.convertToBody(
                                    tradePbuwdaReq
                                )
                            )
                        )
                            .enqueue(object : Callback<TradePbuwdaResp> {
                                override fun onResponse(
                                    call: Call<TradePbuwdaResp>,
                                    response: Response<TradePbuwdaResp>
                                ) {
                                    if (response.body() == null) {
                                        ToastUtil.showToast(this@SettingSafetyActivity, response.message())
                                        return
                                    }
                                    // Code "10000" means the password was accepted, and only then
                                    // does the type string pick the Alipay or WeChat branch.
                                    if (response.body()!!.code.equals("10000")) {
                                        if(type.equals("ALIPAY")){//支付宝
                                            // A null toData means getUserInfo has not succeeded
                                            // yet, so the tap is dropped without any message.
                                            if(toData==null)return
                                            // If Alipay is already bound, a confirm dialog opens,
                                            // and only the result "yes" unbinds by sending an
                                            // empty token with type "2". If it is not bound, the
                                            // Alipay authorization flow starts.
                                            if(toData!!.isZfbAuth.equals("1")){
                                                EditSystemDialogFragmentHelper.showBindingWxDialog(
                                                    supportFragmentManager, object : IDialogResultListener<String> {
                                                        override fun onDataResult(result: String) {
                                                           if(result.equals("yes")){//解除绑定
                                                               getUsetPbtpb("","2")
                                                           }
                                                        }
                                                    }, false
                                                )
                                            }else{
                                                getAutoInfoMessage()
                                            }
                                        }else if(type.equals("WEICHAT")){
                                            if(toData==null)return
                                            // If WeChat is already bound, only "yes" from the
                                            // dialog unbinds, with an empty token and type "1". If
                                            // it is not bound, getPlatformInfo starts WeChat
                                            // authorization, and authListener.onComplete carries
                                            // the flow on.
                                            if(toData!!.isWxAuth.equals("1")){
                                                EditSystemDialogFragmentHelper.showBindingWxDialog(
                                                    supportFragmentManager, object : IDialogResultListener<String> {
                                                        override fun onDataResult(result: String) {
                                                            if(result.equals("yes")){//解除绑定
                                                               getUsetPbtpb("","1")
                                                            }
                                                        }
                                                    }, false
                                                )
                                            }else{
                                                umShareAPI!!.getPlatformInfo(
                                                    this@SettingSafetyActivity,
                                                    SHARE_MEDIA.WEIXIN, authListener
                                                )
                                            }
                                        }

                                    } else {
                                        // A wrong password or any other non-"10000" code shows the
                                        // server message and binds nothing.
                                        ToastUtil.showToast(
                                            this@SettingSafetyActivity,
                                            response.body()!!.msg
                                        )
                                    }
                                }

                                // A network failure shows the throwable's text, and the binding
                                // flow stops.
                                override fun onFailure(call: Call<TradePbuwdaResp>, t: Throwable) {
                                    ToastUtil.showToast(this@SettingSafetyActivity, "失败" + t.toString())
                                }
                            })
                    }
                }, true
            )
        }
    }
}
