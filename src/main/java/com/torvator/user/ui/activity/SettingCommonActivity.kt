/*
 * Builds the common settings screen: two switches store the message-sound and money-sound flags in
 * UserInfoObject as "1" or "0" and call open or close on a matching SoundPresenter. One row opens
 * the language picker, and another sends the user to the system notification settings for this
 * app. initView creates both presenters and attaches every listener, so it has to run before any
 * of them fire. Clicks on the two rows come back through onNoShakeClick because initView registers
 * the activity itself as their listener.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.aliyun.common.utils.ToastUtil
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.presenter.SoundPresenter
import com.torvator.user.utils.MultipleLanguageUtils
import kotlinx.android.synthetic.main.activity_setting_common.*

/**
 * 通用设置
 */
class SettingCommonActivity : BaseActivity() {
    // Built with "0" in initView, bound to this activity's lifecycle and driven only by the
    // message-sound switch; moneySoundPresenter is built with "1" and serves the money-sound
    // switch the same way.
    lateinit var msgSoundPresenter: SoundPresenter
    lateinit var moneySoundPresenter: SoundPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_common
    }

    override fun initView() {
        setLeftImageOnclick {
            finish()
        }
        setTitleText(this, getString(R.string.page_title_SettingCommon))
        //标题栏背景设为白色
        setTitleBackground(this, resources.getColor(R.color.white))

        msgSoundPresenter = SoundPresenter("0").apply {
            bindLifecycle(this@SettingCommonActivity)
        }
        moneySoundPresenter = SoundPresenter("1")
        moneySoundPresenter.bindLifecycle(this)

        ll_language.setOnClickListener(this)
        rl_notification.setOnClickListener(this)
        // The saved state is applied before the change listener is attached, so opening the screen
        // neither calls open or close nor rewrites the flag; only the exact string "1" shows as
        // checked.
        cb_msg_sound.apply {
            isChecked = (UserInfoObject.issound == "1")
        }
        // The presenter call and the stored flag always change together, so the switch state seen
        // on the next visit matches the last open or close.
        cb_msg_sound.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                msgSoundPresenter?.open()
                UserInfoObject.issound = "1"
            } else {
                msgSoundPresenter?.close()
                UserInfoObject.issound = "0"
            }
        }
        cb_money_sound.apply {
            isChecked = (UserInfoObject.ismoney == "1")
        }
        cb_money_sound.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                moneySoundPresenter?.open()
                UserInfoObject.ismoney = "1"
            } else {
                moneySoundPresenter?.close()
                UserInfoObject.ismoney = "0"
            }
        }
        tv_language.text = MultipleLanguageUtils.getCurrentLanguage()

        cb_money_ad.setOnCheckedChangeListener { _, isChecked ->
            ToastUtil.showToast(this@SettingCommonActivity, "关闭成功")
        }
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.ll_language -> {
                startActivity(UserSetLanguageActivity::class.java)
            }
            R.id.rl_notification -> {
                // Tries the per-app notification page first, passing the package name and uid
                // under the platform extra keys and also under the plain "app_package" and
                // "app_uid" keys.
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", MyApplication.mContext.packageName)
                    intent.putExtra("android.intent.extra.CHANNEL_ID", MyApplication.mContext.applicationInfo.uid)
                    intent.putExtra("app_package", MyApplication.mContext.packageName)
                    intent.putExtra("app_uid", MyApplication.mContext.applicationInfo.uid)
                    startActivity(intent)
                } catch (e: Exception) {
                    // startActivity throws, for example ActivityNotFoundException, when no
                    // activity on the device handles that action; the trace is printed and the
                    // general details page for this package is opened instead.
                    e.printStackTrace()
                    // 出现异常则跳转到应用设置界面
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", MyApplication.mContext.packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    // Nothing to fetch here, since every value on this screen is read in initView from
    // UserInfoObject and MultipleLanguageUtils.
    override fun loadData() {

    }
}
