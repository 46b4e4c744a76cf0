/*
 * Shows the installed version joined to the app name, asks the server whether a newer build
 * exists, and offers an upgrade dialog, a customer-service call dialog and two agreement pages.
 * loadData starts the upgrade query, which stores its result in toData and sets the upgrade
 * button, and the customer config query, which writes the phone number into tv_call; it also wires
 * the two agreement rows to fetch the agreement list on each tap. The call dialog and the later
 * dial both read the number from tv_call, so whatever getServiceNumber wrote there is what gets
 * dialled. The upgrade dialog reads toData when shown and again when confirmed.
 */
package com.torvator.user.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aliyun.common.utils.ToastUtil
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.listener.FRDialogBtnListener
import com.basiclib.utils.LibAppUtils
import com.torvator.user.R
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbagreResp
import com.torvator.user.net.model.SysPbconfReq
import com.torvator.user.net.model.SysPbconfResp
import com.torvator.user.net.model.SysPbupgradeResp
import com.torvator.user.ui.view.CommonHintDialog
import com.torvator.user.utils.FastClickUtil
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import retrofit2.Call
import retrofit2.Response

/**
 * 版本信息
 */
class VersionInfoActivity : BaseActivity() {
    /**
     * Registers the activity itself as the click listener for tv_call and tv_upgrade; the back
     * arrow only finishes the screen.
     */
    override fun initView() {
        setLeftImageOnclick {
            finish()
        }
        setTitleText(this, getString(R.string.VersionInfo_title))
        setTitleBackground(this, resources.getColor(R.color.white))
        val tvCurrentVersion = findViewById<TextView>(R.id.tv_current_version)
        // Example: version name 1.2.0 is shown as 1.2.0_ followed by the app name.
        tvCurrentVersion.text = "${LibAppUtils.getAppVersionName(this)}_${resources.getString(R.string.app_name)}"
        findViewById<TextView>(R.id.tv_call).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_upgrade).setOnClickListener(this)
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_upgrade -> {
                showUpGradeDialog()
            }

            R.id.tv_call -> {
                toCall()
            }
        }
    }

    /**
     * Latest version returned by the upgrade query; stays null until that query succeeds, and is
     * read by showUpGradeDialog.
     */
    var toData: SysPbupgradeResp.VersionInfo? = null
    private fun showUpGradeDialog() {
        val hintDialog = CommonHintDialog(this)
        // 强制升级时只显示一个按钮
        hintDialog.isSingleBtn = "1" == toData?.isforce
        hintDialog.hintInfo = toData?.desc ?: ""
        hintDialog.show()
        // The listener is set after show(). Cancel only dismisses, while confirm leaves the dialog
        // open and hands the URL to whichever app handles ACTION_VIEW.
        hintDialog.frDialogBtnListener = object : FRDialogBtnListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: Dialog) {
                // Without upgrade data the URI is parsed from an empty string.
                val uri = Uri.parse(toData?.url ?: "")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }

    private fun toCall() {
        val dialog = CommonHintDialog(this)
        // The title is the number currently shown in tv_call, which getServiceNumber may already
        // have replaced.
        val endText = findViewById<TextView>(R.id.tv_call).text.toString()
        dialog.myTitle = endText.trim()
        val contentText = getString(R.string.call_text)
        dialog.rightBtn = contentText
        dialog.show()
        dialog.frDialogBtnListener = object : FRDialogBtnListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                // CALL_PHONE is requested only after the user confirms, and on grant the number is
                // read from tv_call again rather than taken from the dialog title.
                PermissionsUtil.requestPermission(this@VersionInfoActivity, object : PermissionListener {
                    override fun permissionGranted(p0: Array<out String>) {
                        LibAppUtils.call(this@VersionInfoActivity, findViewById<TextView>(R.id.tv_call).text.toString().trim())
                    }

                    override fun permissionDenied(p0: Array<out String>) {
                        // A denied permission only shows a toast; no call is placed.
                        val permissionNo = getString(R.string.permissions_no)
                        showToast(this, permissionNo)
                    }
                }, Manifest.permission.CALL_PHONE)
            }
        }
    }

    override fun loadData() {
        // Sends an empty object as the request body; a successful reply carries the server's
        // latest version info.
        RetrofitClient.getNetWorkApi().sysPbupgrade(ConvertToBody.convertToBody(Any())).enqueue(object : MyCallBack<SysPbupgradeResp> {
            override fun onSelfFailure(t: Throwable) {

            }

            override fun onSelfRespone(call: Call<SysPbupgradeResp>, response: Response<SysPbupgradeResp>, body: SysPbupgradeResp) {
                if (body.isSuccess()) {
                    toData = body.toData()
                    // Versions are compared as integers with the dots removed: server 1.3.0
                    // becomes 130 and app 1.2.9 becomes 129, so 130 > 129 enables the upgrade
                    // button, while an equal or lower value disables it and shows the up-to-date
                    // text.
                    val serviceTag = Integer.parseInt(toData!!.version!!.replace(".", ""))
                    val appVerTag = Integer.parseInt(LibAppUtils.getAppVersionName(this@VersionInfoActivity).replace(".", ""))
                    if (serviceTag > appVerTag) {
                        findViewById<TextView>(R.id.tv_upgrade).text = getString(R.string.VersionInfo_update)
                        findViewById<TextView>(R.id.tv_upgrade).isEnabled = true
                    } else {
                        findViewById<TextView>(R.id.tv_upgrade).text = getString(R.string.VersionInfo_new_version)
                        findViewById<TextView>(R.id.tv_upgrade).isEnabled = false
                    }
                }
            }
        })
        // Runs right after the upgrade request is enqueued, so the two replies can arrive in
        // either order.
        getServiceNumber()

        //隐私协议
        findViewById<RelativeLayout>(R.id.tv_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Returns early when FastClickUtil.isFastClick() is true, so a quick repeat tap
                // sends no second request.
                if (FastClickUtil.isFastClick()) {
                    return
                }
                //获取协议
                RetrofitClient.getNetWorkApi().sysPbagre(ConvertToBody.convertToBody(SysPbagreResp())).enqueue(object : MyCallBack<SysPbagreResp> {
                    override fun onSelfFailure(t: Throwable) {

                    }

                    override fun onSelfRespone(
                        call: Call<SysPbagreResp>,
                        response: Response<SysPbagreResp>,
                        body: SysPbagreResp
                    ) {

                    }

                    override fun onFailure(call: Call<SysPbagreResp>, t: Throwable) {

                    }

                    // The body is read directly in onResponse; a failed result shows the server
                    // message in a toast, but the loop below still runs over toData().
                    override fun onResponse(call: Call<SysPbagreResp>, response: Response<SysPbagreResp>) {
                        val oBody = response.body()!!
                        if (!oBody.isSuccess()) {
                            ToastUtil.showToast(
                                this@VersionInfoActivity,
                                response.body()!!.msg
                            )
                        }
                        val body = response.body()!!
                        val datum = body.toData()
                        // Each entry whose configKey is "privacy" opens a web page at its
                        // configValue. If none matches, nothing opens; if several match, each
                        // opens its own page.
                        for (i in datum) {
                            when {
                                "privacy" == i.configKey -> {
                                    WebViewActivity.startActivity(
                                        this@VersionInfoActivity,
                                        getString(R.string.login_text_25),
                                        i.configValue, "1"
                                    )
                                }
                            }
                        }
                    }
                })
            }
        })

        //注册协议
        findViewById<RelativeLayout>(R.id.tv_iv_two).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Same quick-tap guard as the privacy row.
                if (FastClickUtil.isFastClick()) {
                    return
                }
                //获取协议
                RetrofitClient.getNetWorkApi().sysPbagre(ConvertToBody.convertToBody(SysPbagreResp())).enqueue(object : MyCallBack<SysPbagreResp> {
                    override fun onSelfFailure(t: Throwable) {

                    }

                    override fun onSelfRespone(
                        call: Call<SysPbagreResp>,
                        response: Response<SysPbagreResp>,
                        body: SysPbagreResp
                    ) {

                    }

                    override fun onFailure(call: Call<SysPbagreResp>, t: Throwable) {

                    }

                    // Same handling as the privacy row, but it matches the "merchant-register" key
                    // and uses the login_text_26 title.
                    override fun onResponse(call: Call<SysPbagreResp>, response: Response<SysPbagreResp>) {
                        val oBody = response.body()!!
                        if (!oBody.isSuccess()) {
                            ToastUtil.showToast(
                                this@VersionInfoActivity,
                                response.body()!!.msg
                            )
                        }
                        val body = response.body()!!
                        val datum = body.toData()
                        for (i in datum) {
                            when {
                                "merchant-register" == i.configKey -> {
                                    WebViewActivity.startActivity(
                                        this@VersionInfoActivity,
                                        getString(R.string.login_text_26),
                                        i.configValue, "1"
                                    )
                                }
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * 获取客服电话
     */
    private fun getServiceNumber() {
        // Asks for the "customer" config group.
        val areaCode = SysPbconfReq()
        areaCode.group = "customer"
        RetrofitClient.getNetWorkApi().sysPbconf(ConvertToBody.convertToBody(areaCode)).enqueue(object : MyCallBack<SysPbconfResp> {
            override fun onSelfFailure(t: Throwable) {
            }

            override fun onSelfRespone(call: Call<SysPbconfResp>, response: Response<SysPbconfResp>, body: SysPbconfResp) {
                if (body.isSuccess()) {
                    // A null or empty list leaves the current tv_call text untouched.
                    if (body.toData() == null || body.toData().isEmpty()) {
                        return
                    }
                    // If the stored area code equals 86 once "+" is removed, the fixed number
                    // below is shown; any other area code shows the first entry's configValue, and
                    // later entries are ignored.
                    if (UserInfoObject.addressCodeTwo.replace("+", "") == "86") {
                        findViewById<TextView>(R.id.tv_call).text = "400 000 0000"
                    } else {
                        findViewById<TextView>(R.id.tv_call).text = body.toData()[0].configValue
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_version_info
    }
}
