/*
 * Hosts the app's four bottom tabs as fragments in one container and runs a chain of server
 * prompts at start-up. Checking a radio button hides every added fragment, adds the chosen one on
 * first use, shows it, and commits. The share tab waits for location permission, and the chat and
 * mine tabs need a login. For a logged-in user, loadData starts a callback chain that ends in
 * getEventBusString: version check, then notice dialog, then a goods lookup from clipboard text,
 * then a search prompt. EventBus events posted elsewhere switch tabs, change the home icon, open
 * screens or handle push clicks.
 */
package com.torvator.user.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import com.aliyun.common.utils.ToastUtil
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToastAtMainThread
import com.basiclib.listener.FRDialogBtnListener
import com.basiclib.utils.SWLog
import com.torvator.user.R
import com.torvator.user.activityjava.LoginActivityJava
import com.torvator.user.beans.AppDownload
import com.torvator.user.beans.MainEventBusBeans
import com.torvator.user.beans.RadioButtonBeans
import com.torvator.user.common.MainTab
import com.torvator.user.common.MyApplication
import com.torvator.user.common.SPUtils
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.registerWithAutoUn
import com.torvator.user.fragmentjava.HomeFragmentJava
import com.torvator.user.fragmentjava.HomeFragmentShopJava
import com.torvator.user.im.activity.OldMessageActivity
import com.torvator.user.im.fragment.ConversationListFragment
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.VersionApp
import com.torvator.user.net.model.VersionAppModel
import com.torvator.user.net.model.YauPbqaaModel
import com.torvator.user.net.model.YauPbqaaResp
import com.torvator.user.net.model.YauPbqscModel
import com.torvator.user.net.model.YauPbqscResp
import com.torvator.user.net.model.YauPbqgsModel
import com.torvator.user.net.model.YauPbqgsResp
import com.torvator.user.threePart.eventbus.PushEvent
import com.torvator.user.threePart.umeng.SelfPushUtils
import com.torvator.user.ui.fragment.BusinessFragment
import com.torvator.user.ui.view.CommonHintDialog
import com.torvator.user.utils.ClipBoardUtil
import com.torvator.user.utils.InformUpateListenerManager
import com.torvator.user.utils.IntentUtils
import com.torvator.user.utils.LocationTools
import com.torvator.user.utils.LocationUtils
import com.torvator.user.utils.StringUtils
import com.torvator.user.view.VersionUpdateDialog
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.othershe.dutil.download.DownloadManger

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

/**
 * Subscribes itself to EventBus in initView; the fragments, tab state and prompt-chain state all
 * live on this one instance.
 */
class MainActivity : BaseActivity() {
    /**
     * BaseActivity calls this to get the layout; it also passes false to setIslistenerNet each
     * time before returning the id.
     */
    override fun getLayoutId(): Int {
        setIslistenerNet(false)
        return R.layout.activity_main
    }


    /**
     * Registers a listener on the InformUpateListenerManager singleton that drives the
     * main_message badge. "0" hides the badge, any other text is shown in it, and null leaves it
     * unchanged. Both onResume and loadData call this, so the listener is set again on every
     * resume.
     */
    fun init() {
        InformUpateListenerManager.getInstance()
            .setInformUpdateListener(object : InformUpateListenerManager.OnClickList<String?> {
                override fun onClick(position: Int, content: String?) {
                    if (content != null) {
                        // The test is an exact string match, so text such as "00" or " 0" is shown
                        // as a badge rather than hiding it.
                        if (content.equals("0")) {
                            main_message.setVisibility(View.GONE)
                        } else {
                            main_message.setVisibility(View.VISIBLE)
                            main_message.setText(content)
                        }
                    }
                }
            })
    }


    /**
     * Wires the bottom menu and puts the home fragment in the container at start. The first
     * display does not go through the checked-change listener, so no location request or icon
     * change happens for it.
     */
    override fun initView() {
        // Must run before any @Subscribe handler below can receive events.
        EventBus.getDefault().registerWithAutoUn(this)
        // Runs on every checked change, including programmatic ones from switchTab and from
        // check(lastIndex) after a denied permission.
        rg_main_bottom_menu.setOnCheckedChangeListener { group, checkedId ->
            val transaction = supportFragmentManager.beginTransaction()
            // Hiding every fragment the manager holds, then showing one, leaves a single tab
            // visible. The transaction is committed at the end of the listener, or inside the
            // permission callback for the share tab.
            supportFragmentManager.fragments.forEach {
                transaction.hide(it)
            }

            // A new LocationUtils is created on each tab change; when it reports, the coordinates
            // are copied as strings into UserInfoObject.
            val mLocationUtils = LocationUtils()
            mLocationUtils.getInstance(this@MainActivity)
            mLocationUtils.setOnStringLanAndLng(object : LocationUtils.OnStringLanAndLng {
                override fun onString(lat: String, lng: String) {
                    UserInfoObject.locallat = lat
                    UserInfoObject.locallng = lng
                }
            })
            when (checkedId) {
                R.id.rb_main_home -> {
                    // lastIndex records the last tab that was actually shown, so a denied
                    // permission can fall back to it.
                    lastIndex = R.id.rb_main_home
                    // The home tab switches to an icon-only look: the text is cleared and its size
                    // set to 0. Every other tab restores the labelled icon at 11sp.
                    val drawable1 = resources.getDrawable(R.drawable.main_home_icon_one)
                    rb_main_home.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        drawable1,
                        null,
                        null
                    )
                    rb_main_home.setText("")
                    rb_main_home.setTextSize(0F)
                    // A fragment is added only on first selection and is just shown after that, so
                    // it keeps its state across tab switches.
                    if (!homeFragment.isAdded)
                        transaction.add(R.id.fl_main_content, homeFragment)
                    transaction.show(homeFragment)

                }

                R.id.rb_main_share -> {
                    // Leaving home restores the labelled home icon before the permission request
                    // runs, even if the permission is then denied.
                    val drawable = resources.getDrawable(R.drawable.home_tab1_enable)
                    rb_main_home.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        drawable,
                        null,
                        null
                    )
                    rb_main_home.setText(R.string.main_tab_0)
                    rb_main_home.setTextSize(11F)
                    // The share tab is shown only after both location permissions are granted, and
                    // that work happens in the callback, possibly later.
                    PermissionsUtil.requestPermission(
                        this, object : PermissionListener {
                            override fun permissionGranted(permission: Array<out String>) {
                                // Runs location start-up and the fragment work on the UI thread.
                                runOnUiThread {
                                    LocationTools.startLocation()
                                    lastIndex = R.id.rb_main_share
                                    if (!businessFragment.isAdded)
                                        transaction.add(R.id.fl_main_content, businessFragment)
                                    transaction.show(businessFragment)
                                    // Commits the transaction begun in the listener, which also
                                    // carries the hide of every other fragment.
                                    transaction.commitAllowingStateLoss()
                                }
                            }

                            // On denial the transaction is never committed, so the previous
                            // fragment stays visible. Re-checking lastIndex fires the listener
                            // again; for example, coming from the chat tab, rb_main_branch is
                            // checked again and that branch re-runs.
                            override fun permissionDenied(permission: Array<out String>) {

                                showToastAtMainThread(getString(R.string.MainActivity_toast3))
                                rg_main_bottom_menu.check(lastIndex)
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    // Returns early so the shared commit at the end of the listener does not run
                    // before the permission result is known.
                    return@setOnCheckedChangeListener

                }
                R.id.rb_main_branch -> {
                    // isLogin is force-unwrapped, so it must be set before any tab change. A
                    // logged-out user is sent to login and this activity finishes.
                    if (UserInfoObject.isLogin!!) {
                        val drawable = resources.getDrawable(R.drawable.home_tab1_enable)
                        rb_main_home.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            drawable,
                            null,
                            null
                        )
                        rb_main_home.setText(R.string.main_tab_0)
                        rb_main_home.setTextSize(11F)
                        lastIndex = R.id.rb_main_branch
                        if (!conversationListFragment.isAdded)
                            transaction.add(R.id.fl_main_content, conversationListFragment)
                        transaction.show(conversationListFragment)
                    } else {
                        // lastIndex is left unchanged here. The shared commit still runs, hiding
                        // all fragments before the activity finishes.
                        getLogin()
                    }

                }
                R.id.rb_main_mine -> {
                    if (UserInfoObject.isLogin!!) {
                        val drawable = resources.getDrawable(R.drawable.home_tab1_enable)
                        rb_main_home.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            drawable,
                            null,
                            null
                        )
                        rb_main_home.setText(R.string.main_tab_0)
                        rb_main_home.setTextSize(11F)
                        lastIndex = R.id.rb_main_mine
                        if (!userCenterFragment.isAdded) {
                            transaction.add(R.id.fl_main_content, userCenterFragment)
                        }
                        transaction.show(userCenterFragment)
                    } else {

                        getLogin()
                    }
                }

            }
            // Shared commit for the home, chat and mine tabs. commitAllowingStateLoss lets it run
            // even after state is saved, but the change can be lost if the activity is later
            // restored.
            transaction.commitAllowingStateLoss()
        }
        // First access to the lazy homeFragment creates it here.
        supportFragmentManager.beginTransaction().add(R.id.fl_main_content, homeFragment)
            .show(homeFragment).commitAllowingStateLoss()
    }

    /**
     * Replaces any showing dialog with a prompt whose confirm button opens the system location
     * settings with request code 1001. Cancel only dismisses the prompt.
     */
    private fun toSetting() {
        if (dialog != null) {
            if (dialog!!.isShowing)
                dialog!!.dismiss()
        }
        dialog = CommonHintDialog(this)
        dialog!!.hintInfo = getString(R.string.MainActivity_str1)
        dialog!!.frDialogBtnListener = object : FRDialogBtnListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }


            override fun onConfirm(dialog: Dialog) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 1001)
                dialog.dismiss()
            }
        }
        dialog!!.show()
    }

    /**
     * Kept so toSetting can dismiss the previous prompt before showing a new one.
     */
    var dialog: CommonHintDialog? = null
    private var downloadManger: DownloadManger? = null

    /**
     * Once the chain has reached getEventBusString, isShowCopy is true. From then on, each resume
     * checks the clipboard again for shared goods links.
     */
    override fun onResume() {
        super.onResume()
        if (isShowCopy) {
            getCopyDialogShareShop()

        }
        // Re-registers the badge listener each time the screen returns.
        init()

    }

    /**
     * 当activity 从后台重新回到前台时被调用
     */
    override fun onRestart() {
        // Refreshes the stored coordinates when the app comes back from the background, in the
        // same way a tab change does.
        super.onRestart()

        val mLocationUtils = LocationUtils()
        mLocationUtils.getInstance(this@MainActivity)
        mLocationUtils.setOnStringLanAndLng(object : LocationUtils.OnStringLanAndLng {
            override fun onString(lat: String, lng: String) {
                UserInfoObject.locallat = lat
                UserInfoObject.locallng = lng
            }
        })
    }


    /**
     * For a logged-in user, starts the version check, which leads the whole prompt chain, and runs
     * the bonus.auto.status lookup alongside it.
     */
    override fun loadData() {

        // Tapping home posts the string "10"; neither String handler in this class acts on that
        // value.
        rb_main_home.setOnClickListener {
            EventBus.getDefault().post("10")

        }

        if (UserInfoObject.isLogin!!) {
            getAppUpdateDownload()
            getYauPbqpi()
        } else {
            // Logged-out users skip the chain and only post the same "detele" event that ends it.
            // isShowCopy stays false, so onResume does not start the clipboard checks.
            val mainEventBusBeans = MainEventBusBeans()
            mainEventBusBeans.type = "detele"
            EventBus.getDefault().post(mainEventBusBeans)
        }
        init()

    }

    /**
     * Each tab fragment is created lazily on first access. Reading isAdded in showHasNetView or in
     * the event handlers also creates it.
     */
    val homeFragment: HomeFragmentShopJava by lazy {
        HomeFragmentShopJava.newInstance()
    }
    val businessFragment: BusinessFragment by lazy {
        BusinessFragment()
    }

    val conversationListFragment: ConversationListFragment by lazy {
        ConversationListFragment()
    }
    val userCenterFragment: HomeFragmentJava by lazy {
        HomeFragmentJava.newInstance()
    }
    /**
     * Id of the radio button whose fragment was last shown; it starts at home to match the
     * fragment added in initView.
     */
    var lastIndex = R.id.rb_main_home
    /**
     * Maps a MainTab ordinal to a radio button id in bottom-menu order. An ordinal above 3 makes
     * the !! lookup in switchTab throw.
     */
    val indexs = mutableMapOf(
        Pair(0, R.id.rb_main_home),
        Pair(1, R.id.rb_main_share),
        Pair(2, R.id.rb_main_branch),
        Pair(3, R.id.rb_main_mine)
    )

    /**
     * Changes tabs by checking the button, which fires the RadioGroup listener, so the login and
     * permission rules still apply.
     */
    fun switchTab(tab: MainTab) {
        val id = indexs[tab.ordinal]!!
        val radioButton: RadioButton = findViewById(id)
        radioButton.isChecked = true
    }

    /**
     * Epoch milliseconds of the last back press that showed the exit hint; 0 means there has been
     * none yet.
     */
    var mExitUtcMs: Long = 0

    /**
     * Exiting needs two presses within 2000 ms. For example, a press at 10000 stores that time and
     * shows the hint. A second press at 11500 (gap 1500) exits the app, while one at 12500 (gap
     * 2500) only resets the time and shows the hint again.
     */
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        if (now - this.mExitUtcMs > 2 * 1000) {
            this.mExitUtcMs = now
            Toast.makeText(
                this,
                getString(R.string.MainActivity_toast1),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            (application as MyApplication).exit()
        }
    }

    /**
     * Shows the content when the network returns and asks each added fragment to reload. Because
     * the fields are lazy, checking isAdded also creates fragments not yet used, though it does
     * not add them.
     */
    override fun showHasNetView() {
        ll_empty_net.visibility = View.GONE
        fl_main_content.visibility = View.VISIBLE
        if (homeFragment.isAdded)
            homeFragment.loaddata()
        if (businessFragment.isAdded)
            businessFragment.loadData()

        if (conversationListFragment.isAdded)
            conversationListFragment.reloadConversations()

        if (userCenterFragment.isAdded)
            userCenterFragment.loaddata()
    }

    /**
     * Swaps the content container for the empty-network view after the base class has run.
     */
    override fun showNullNetView() {
        super.showNullNetView()
        ll_empty_net.visibility = View.VISIBLE
        fl_main_content.visibility = View.GONE
    }

    override fun onNoShakeClick(v: View) {

    }

    /**
     * Push message clicks are passed to SelfPushUtils with this activity as the context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMathed(messageEvent: PushEvent) {
        SelfPushUtils.selfHandleClickMessage(this, messageEvent.message)
    }

    /**
     * Events swap the home icon: "1" and "2" pick the two icon drawables with the label hidden,
     * and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMathed(messageEvent: RadioButtonBeans) {
        if (messageEvent.getEvent().equals("1")) {
            val drawable1 = resources.getDrawable(R.drawable.main_home_icon_one)
            rb_main_home.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable1, null, null)
            rb_main_home.setText("")
            rb_main_home.setTextSize(0F)
        } else if (messageEvent.getEvent().equals("2")) {
            val drawable1 = resources.getDrawable(R.drawable.main_home_icon_two)
            rb_main_home.setCompoundDrawablesRelativeWithIntrinsicBounds(null,drawable1, null,null)
            rb_main_home.setText("")
            rb_main_home.setTextSize(0F)
        }
    }

    /**
     * Receives every String posted on EventBus, as eventListSize does. "BusinessDistrict" and
     * "HomeShopDistrict" switch the tab through switchTab, then hide each fragment in its own
     * transaction before showing the target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMathed(messageEvent: String) {
        if (messageEvent.equals("BusinessDistrict")) {
            // switchTab runs the checked-change listener first, including its permission request
            // for the share tab; the transactions below follow it.
            switchTab(MainTab.SHARE_FRAGMENT)
            for (fragment in supportFragmentManager.fragments)
                supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
            // When the fragment is already added, replace removes the other fragments from the
            // container and keeps this one. Otherwise only a show is committed.
            if (businessFragment.isAdded)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_main_content, businessFragment)
                    .show(businessFragment).commitAllowingStateLoss()
            else
                supportFragmentManager.beginTransaction().show(businessFragment)
                    .commitAllowingStateLoss()


        } else if (messageEvent.equals("HomeShopDistrict")) {
            switchTab(MainTab.HOME_FRAGMENT)
            for (fragment in supportFragmentManager.fragments)
                supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
            if (homeFragment.isAdded)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_main_content, homeFragment)
                    .show(homeFragment).commitAllowingStateLoss()
            else
                supportFragmentManager.beginTransaction().show(homeFragment)
                    .commitAllowingStateLoss()
        }

    }

    /**
     * The version dialog, download URL and parsed response are kept so the cancel handler and
     * onDestroy can reach them.
     */
    var updateDialog: VersionUpdateDialog? = null
    var appSurl: String? = null
    var toData: VersionAppModel.Data? = null
    /**
     * Set by getEventBusString at the end of the chain; it turns on the clipboard checks in
     * onResume.
     */
    var isShowCopy = false
    /**
     * Sends the installed versionName to the server. A failure or a non-success body skips
     * straight to the notice step. A success goes through showUpdateDialog, which continues the
     * chain unless the user picks update.
     */
    fun getAppUpdateDownload() {
        val body1 = VersionApp()
        body1.version = packageCode(this)
        val body = ConvertToBody.convertToBody(body1)
        RetrofitClient.getNetWorkApi().getAppVersion(body)
            .enqueue(object : MyCallBack<VersionAppModel> {
                override fun onSelfFailure(t: Throwable) {
                    getNotificationAdvertisement()
                }

                override fun onSelfRespone(
                    call: Call<VersionAppModel>,
                    response: Response<VersionAppModel>,
                    body: VersionAppModel
                ) {
                    if (body.isSuccess) {
                        val versionInfo = AppDownload()
                        toData = body.toData()
                        // Copies the response fields one by one into the AppDownload that the
                        // dialog reads.
                        versionInfo.desc = toData!!.desc
                        versionInfo.isforce = toData!!.isforce
                        versionInfo.isupdate = toData!!.isupdate
                        versionInfo.url = toData!!.url
                        versionInfo.version = toData!!.version
                        appSurl = toData!!.url
                        showUpdateDialog(versionInfo)

                    } else {
                        getNotificationAdvertisement()
                    }


                }
            })
    }

    /**
     * 获取当前客户端的版本号
     */
    fun packageCode(context: Context): String {
        // Returns versionName rather than the numeric version code, or the empty string when the
        // lookup throws NameNotFoundException.
        val manager = context.packageManager
        var code = ""
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            code = info.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        return code

    }

    /**
     * 检查版本更新,显示 下载APP对话框
     */
    @SuppressLint("WrongConstant", "SetTextI18n")
    private fun showUpdateDialog(versionInfo: AppDownload) {
        // Only an isupdate of exactly "1" shows the dialog; any other value, including null, moves
        // on to the notice step.
        if (versionInfo.isupdate == "1") {
            updateDialog = VersionUpdateDialog(this)
                .setLatestVersionInfo(versionInfo)
                .setOnItemUpdateClickListener(object : VersionUpdateDialog.OnItemUpdateClickListener {
                    override fun onClick(view: View) {
                        when (view.id) {
                            // Both the normal and the forced update buttons open the URL. Neither
                            // dismisses the dialog or continues the chain, so the notice step does
                            // not run after choosing update.
                            R.id.tv_confirm, R.id.tv_forced_updates -> {
                                downApk(versionInfo.url)
                            }
                            // Cancel is the only path from this dialog to the next step.
                            R.id.tv_cancel -> {
                                updateDialog!!.dismiss()
                                getNotificationAdvertisement()
                            }
                        }
                    }
                })
            updateDialog!!.show()

        } else {
            getNotificationAdvertisement()

        }
    }

    /**
     * 下载APP
     */
    private fun downApk(apkUrl: String?) {
        // Hands the URL to whatever app handles ACTION_VIEW, and the download happens in that app.
        // A null URL shows a toast instead.
        if (apkUrl != null) {
            val uri = Uri.parse(apkUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else {
            ToastUtil.showToast(this, "下载链接为空")
        }
    }

    /**
     * 评价App
     *
     * @param context
     */
    fun rateNow(context: Context) {
        // Opens this package's page in the Play Store app if it can receive the intent, otherwise
        // in a browser. If neither resolves, nothing happens, and ActivityNotFoundException is
        // swallowed.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + packageName)
            intent.setPackage("com.android.vending")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) { //可以接收
                context.startActivity(intent)
            } else { // 没有应用市场，通过浏览器跳转到Google Play
                val intent5 = Intent(Intent.ACTION_VIEW)
                intent5.data = Uri.parse(
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                if (intent5.resolveActivity(context.packageManager) != null) { //有浏览器
                    context.startActivity(intent5)
                }
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    //app 广告通知
    fun getNotificationAdvertisement() {
        // RedH5Url is reset on every call, whatever the result, before notices are requested with
        // platType "4".
        SWLog.e("SWAPP广告、通知")
        UserInfoObject.RedH5Url = ""
        val platform = YauPbqaaModel()
        platform.platType = "4"
        val body1 = ConvertToBody.convertToBody(platform)
        RetrofitClient.getNetWorkApi().getNotificationAdvertisement(body1)
            .enqueue(object :
                MyCallBack<YauPbqaaResp> {
                override fun onSelfFailure(t: Throwable) {
                    getCopyDialogShareShop()
                }

                override fun onSelfRespone(
                    call: Call<YauPbqaaResp>,
                    response: Response<YauPbqaaResp>,
                    body: YauPbqaaResp
                ) {
                    if (body.isSuccess) {
                        val data = body.toData()
                        // A non-empty list shows the notice dialog, and the chain waits for its
                        // result. A failure, a non-success body or an empty list moves straight on
                        // to getCopyDialogShareShop.
                        if (data.list!!.size > 0) {
                            NewsDialogFragmentHelper.showIsNoticeAppAllDialog(
                                supportFragmentManager,
                                object : IDialogResultListener<String> {
                                    override fun onDataResult(content: String) {
                                        // Only the "delete" result continues the chain; any other
                                        // result stops it here.
                                        if (content == "delete") {
                                            getCopyDialogShareShop()
                                        }
                                    }
                                }, false, data

                            )
                        } else {
                            getCopyDialogShareShop()
                        }

                    } else {
                        getCopyDialogShareShop()
                    }

                }
            })
    }


    /**
     * Last prompt step. It posts to the decor view so the clipboard is read after the current
     * callback returns, then calls yauPbqsc with an empty searchContent. Every path ends in
     * getEventBusString, either directly or once the search dialog closes.
     */
    fun getCopyDialog() {
        window.decorView.post {
            val paste = ClipBoardUtil.paste()
            var body1 = YauPbqscModel()
            body1.searchContent = ""
            val body = ConvertToBody.convertToBody(body1)
            RetrofitClient.getNetWorkApi().yauPbqsc(body).enqueue(object :
                MyCallBack<YauPbqscResp> {
                override fun onSelfFailure(t: Throwable) {
                    getEventBusString()

                }

                override fun onSelfRespone(
                    call: Call<YauPbqscResp>,
                    response: Response<YauPbqscResp>,
                    body: YauPbqscResp
                ) {
                    if (body.isSuccess) {
                        val data = body.toData()
                        data.list!!.forEach {
                            // For each entry whose unionPath is "pinduoduo", the clipboard text is
                            // cut out of its unionUrl and the result is saved under
                            // HOME_SHOP_H5_PDD_URL.
                            if (it.unionPath == "pinduoduo") {
                                val replace = it.unionUrl!!.replace(paste!!, "")
                                SPUtils.saveValue("HOME_SHOP_H5_PDD_URL", replace)
                            }
                        }

                        // Empty text, or text that StringUtils.IsItValid accepts, skips the
                        // dialog.
                        if (TextUtils.isEmpty(paste)) {
                            getEventBusString()

                        } else {
                            if (StringUtils.IsItValid(paste)) {
                                getEventBusString()
                            } else {
                                // The last text offered is kept under copyText, so the same
                                // clipboard content prompts only once. New text is saved before
                                // the dialog opens.
                                if (!SPUtils.getString("copyText", "").equals(paste)) {
                                    SPUtils.saveValue("copyText", paste)
                                    EditSystemDialogFragmentHelper.showIsSearchDialog(
                                        supportFragmentManager,
                                        object : IDialogResultListener<String> {
                                            override fun onDataResult(content: String) {
                                                // Closing the dialog finishes the chain and clears
                                                // the clipboard so the text is not offered again.
                                                getEventBusString()
                                                ClipBoardUtil.clear()
                                            }
                                        }, true, paste, data

                                    )
                                } else
                                    getEventBusString()

                            }
                        }
                    } else {
                        getEventBusString()
                    }
                }
            })
        }

    }

    /**
     * End of the prompt chain: posts a MainEventBusBeans of type "detele" and sets isShowCopy,
     * after which onResume restarts the clipboard checks.
     */
    fun getEventBusString() {
        val eventBus = MainEventBusBeans()
        eventBus.type = "detele"
        EventBus.getDefault().post(eventBus)
        isShowCopy = true
    }

    /**
     * Reads the clipboard and, if it holds text that StringUtils.IsItValid rejects, sends it as
     * shortUrl to yauPbqgs. A success clears the clipboard and shows the shop dialog. Every other
     * path, and closing that dialog, goes on to getCopyDialog.
     */
    fun getCopyDialogShareShop() {
        window.decorView.post {
            val paste = ClipBoardUtil.paste()
            val goodsShareModel = YauPbqgsModel()
            goodsShareModel.shortUrl = paste
            if (!TextUtils.isEmpty(paste)) {
                // The ?.let comparison is true only when paste is non-null and IsItValid returns
                // false; that is the only case sent to the server.
                if (paste?.let { StringUtils.IsItValid(it) } == false) {
                    val body = ConvertToBody.convertToBody(goodsShareModel)
                    RetrofitClient.getNetWorkApi().yauPbqgs(body)
                        .enqueue(object :
                            MyCallBack<YauPbqgsResp> {
                            override fun onSelfFailure(t: Throwable) {
                                getCopyDialog()
                            }

                            override fun onSelfRespone(
                                call: Call<YauPbqgsResp>,
                                response: Response<YauPbqgsResp>,
                                body: YauPbqgsResp
                            ) {
                                if (body.isSuccess) {
                                    // Cleared before the dialog, so getCopyDialog, which runs once
                                    // the dialog closes, reads an emptied clipboard.
                                    ClipBoardUtil.clear()
                                    val data = body.toData()

                                    EditSystemDialogFragmentHelper.showIsSearchShopDialog(
                                        supportFragmentManager,
                                        object : IDialogResultListener<String> {
                                            override fun onDataResult(content: String) {
                                                getCopyDialog()
                                            }
                                        }, false, paste, data

                                    )
                                } else {
                                    getCopyDialog()

                                }
                            }
                        })

                } else {
                    getCopyDialog()
                }
            } else {
                getCopyDialog()
            }
        }

    }

    /**
     * Asks the server for the parameter bonus.auto.status and stores its paramVal in
     * UserInfoObject.isShowRedSingin. A failure or non-success body leaves the old value.
     */
    fun getYauPbqpi() {
        var body1 = YauPbqgsModel()
        body1.paramName = "bonus.auto.status"
        val body = ConvertToBody.convertToBody(body1)
        RetrofitClient.getNetWorkApi().yauPbqpi(body).enqueue(object :
            MyCallBack<YauPbqgsResp> {
            override fun onSelfFailure(t: Throwable) {
            }

            override fun onSelfRespone(
                call: Call<YauPbqgsResp>,
                response: Response<YauPbqgsResp>,
                body: YauPbqgsResp
            ) {
                if (body.isSuccess) {
                    val data = body.toData()
                    UserInfoObject.isShowRedSingin = data.paramVal
                }
            }

        })


    }

    /**
     * Opens the login screen and finishes this activity, so going back from login does not return
     * here.
     */
    fun getLogin() {
        this.startActivity(LoginActivityJava::class.java)
        this.finish()

    }

    /**
     * Sees every String event, as eventMathed does: "userInfoActivity" opens
     * UserInformationActivity and "ConversationListFragment" opens OldMessageActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListSize(content: String) {
        if (content == "userInfoActivity") {
            IntentUtils.gotoActivity(this, UserInformationActivity::class.java)
        } else if (content == "ConversationListFragment") {
            IntentUtils.gotoActivity(this, OldMessageActivity::class.java)
        }

    }

    /**
     * Stops the download registered for appSurl before the base class tears down, but only when
     * both the URL and the manager exist.
     */
    override fun onDestroy() {
        if (appSurl != null && downloadManger != null)
            downloadManger!!.destroy(appSurl)
        super.onDestroy()
    }
}
