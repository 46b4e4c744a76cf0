/*
 * Acts as the settings hub: taps on each row open a sub-page, start logout, or open the about-us
 * web page. loadData prefetches the about-us URL into the shared CacheConstants.ABOUT_US field,
 * and toAboutUs later reads that field. Logout calls showPb to lock the button, then calls the
 * server. Both the success and failure callbacks clear the local session, open the login screen
 * and disconnect chat, so the user is logged out either way.
 */
package com.torvator.user.ui.activity

import android.view.View
import cn.brimetec.chat.kit.ChatManagerHolder
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.AppManager
import com.torvator.user.R
import com.torvator.user.activityjava.LoginActivityJava
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.UserSettingObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.constants.CacheConstants
import com.torvator.user.constants.YbConstants
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbagreResp
import com.torvator.user.net.model.UserPblogoutResp
import kotlinx.android.synthetic.main.activity_setting.*
import retrofit2.Call
import retrofit2.Response

/**
 * 设置页面
 */
class SettingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Each row shares this activity as its click listener, and onNoShakeClick dispatches on the
     * view id.
     */
    override fun initView() {
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this@SettingActivity, R.string.page_title_Setting)
        setTitleBackground(this@SettingActivity, resources.getColor(R.color.white))
        btn_logout.setOnClickListener(this)
        tv_setting_safety.setOnClickListener(this)
        tv_setting_common.setOnClickListener(this)
        tv_opinion.setOnClickListener(this)
        tv_version.setOnClickListener(this)
        tv_about.setOnClickListener(this)
        ll_user_center_bangzhu.setOnClickListener(this)
    }

    override fun loadData() {
        // Starts the fetch early so the URL is likely cached before About is tapped.
        getH5url()
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.btn_logout -> {
                loginOut()
            }
            R.id.tv_setting_safety -> {
                startActivity(SettingSafetyActivity::class.java)
            }
            R.id.tv_setting_common -> {
                startActivity(SettingCommonActivity::class.java)
            }
            R.id.tv_opinion -> {
                startActivity(OpinionBackActivity::class.java)
            }
            R.id.tv_version -> {
                startActivity(VersionInfoActivity::class.java)
            }

            R.id.tv_about -> {
                toAboutUs()
            }

            R.id.ll_user_center_bangzhu -> {
                startActivity(HelpActivity::class.java)
            }
        }

    }

    //退出登录
    private fun loginOut() {
        // Blanks and disables the button while the request runs, so repeated taps cannot start a
        // second logout.
        showPb()
        RetrofitClient.getNetWorkApi().userPblogout(ConvertToBody.convertToBody(Any()))
            .enqueue(object : MyCallBack<UserPblogoutResp> {
                override fun onSelfRespone(
                    call: Call<UserPblogoutResp>,
                    response: Response<UserPblogoutResp>,
                    body: UserPblogoutResp
                ) {
                    // The body's isSuccess is not checked, so any response logs the user out
                    // locally.
                    noShowPb()
                    UserSettingObject.isFristInstallTwo = true
                    UserInfoObject.logout()
                    startActivity(LoginActivityJava::class.java)
                    AppManager.getAppManager().finishAllActivity()
                    // Uses disconnect(true, true) here, while the failure path passes false as the
                    // second argument.
                    ChatManagerHolder.gChatManager.disconnect(true,true)
                    finish()
                }

                // Runs the same local logout as the success path, so a failed server call still
                // ends the session on the device.
                override fun onSelfFailure(t: Throwable) {
                    noShowPb()
                    UserInfoObject.logout()
                    UserSettingObject.isFristInstallTwo = true
                    startActivity(LoginActivityJava::class.java)
                    AppManager.getAppManager().finishAllActivity()
                    ChatManagerHolder.gChatManager.disconnect(true,false)
                    finish()
                }

            })
    }

    //获取h5地址
    private fun getH5url() {
        // Skips the request once a URL is cached, so the fetch runs only until a value is stored.
        if (!(CacheConstants.ABOUT_US.isNullOrEmpty())) {
            return
        }
        RetrofitClient.getNetWorkApi().sysPbagre(ConvertToBody.convertToBody(Any()))
            .enqueue(object : MyCallBack<SysPbagreResp> {
                override fun onSelfFailure(t: Throwable) {
                }

                override fun onSelfRespone(
                    call: Call<SysPbagreResp>,
                    response: Response<SysPbagreResp>,
                    body: SysPbagreResp
                ) {
                    if (body.isSuccess) {
                        // Every entry is scanned and the one keyed "us" is stored; if several
                        // match, the last one wins. A null configValue on that entry would throw.
                        val urls = body.toData()
                        if (!urls.isNullOrEmpty()) {
                            for (obj in urls) {
                                if ("us" == obj.configKey) {
                                    CacheConstants.ABOUT_US = obj.configValue!!
                                }
                            }
                        }
                    }
                }

            })

    }

    fun toAboutUs() {
        // Covers a tap before the prefetch finishes, or a response with no "us" entry; the user
        // sees a toast instead.
        if (CacheConstants.ABOUT_US.isNullOrEmpty()) {
            showToast(this, getString(R.string.common_msg_none))
            return
        }
        // Appends the interface language as a query parameter: a cached URL U becomes
        // U?UI-Language= followed by YbConstants.NET_LAN.
        WebViewActivity.startActivity(
            this,
            getString(R.string.AboutUs_title),
            "${CacheConstants.ABOUT_US}?UI-Language=${YbConstants.NET_LAN}",
            "1"
        )
    }

    /**
     * Paired with noShowPb, which restores the label and re-enables the button; the two must stay
     * in sync.
     */
    private fun showPb() {
        btn_logout.text = ""
        btn_logout.isEnabled = false
        view_pb.visibility = View.VISIBLE
    }

    private fun noShowPb() {
        btn_logout.text = getString(R.string.activity_setting__label6)
        btn_logout.isEnabled = true
        view_pb.visibility = View.GONE
    }

}
