/*
 * Login screen that hosts either a password form or a code form in fl_container and swaps them
 * through changeToPasswordLogin and changeToCodeLogin. initView clears the stored session and
 * starts on the password form. loginSuccess copies the response into UserInfoObject, opens
 * MainActivity and closes this screen. Back presses must come in pairs within two seconds to exit.
 */
package com.torvator.user.ui.activity

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.model.PbloginResp
import com.torvator.user.ui.fragment.LoginCodeFragment
import com.torvator.user.ui.fragment.LoginPasswordFragment
import com.torvator.user.utils.FastClickUtil

class LoginActivity : BaseActivity() {

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    var mExitUtcMs: Long = 0

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_forget -> {
                // When isFastClick returns true the tap is dropped, so a quick double tap starts
                // no second screen.
                if (FastClickUtil.isFastClick()) {
                    return
                }
                startActivity(ForgetPasswordStepPhoneActivity::class.java)
            }
            R.id.tv_register -> {
                if (FastClickUtil.isFastClick()) {
                    return
                }
                startActivity(RegisterStepCodeActivity::class.java)
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_forget).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_register).setOnClickListener(this)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_container, LoginPasswordFragment())
        // Unlike commit, this does not throw if the activity's state has already been saved; the
        // change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
        // Runs every time the screen is set up, so reaching login always discards whatever session
        // UserInfoObject held.
        UserInfoObject.logout()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun loadData() {

    }


    /**
     * Needs resp.toData() to be non-null; otherwise the first !! throws after isLogin has already
     * been set to true, and MainActivity is never opened.
     */
    fun loginSuccess(resp: PbloginResp) {
        UserInfoObject.isLogin = true
        UserInfoObject.userName = resp.toData()!!.loginname
        UserInfoObject.userPhone = resp.toData()!!.mobile
        UserInfoObject.userId = resp.toData()!!.userid
        UserInfoObject.userToken = resp.toData()!!.token
        UserInfoObject.inviteCode = resp.toData()!!.invite
        UserInfoObject.issound = resp.toData()!!.issound
        UserInfoObject.ismoney = resp.toData()!!.ismoney
        UserInfoObject.mobile_prefix = resp.toData()!!.mobileprefix
        startActivity(MainActivity::class.java)
        // Removes login from the back stack, so back from MainActivity does not return here.
        finish()
    }

    fun changeToPasswordLogin() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_container, LoginPasswordFragment())
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun changeToCodeLogin() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_container, LoginCodeFragment())
        fragmentTransaction.commitAllowingStateLoss()
    }

    // A second back press within 2 seconds exits the app
    override fun onBackPressed() {
        // With mExitUtcMs at 0, the first press gives a huge gap, so it shows the toast and stores
        // time t. A press at t+1500 gives 1500, not over 2000, and exits. A press at t+2500 shows
        // the toast again and resets the time.
        if (System.currentTimeMillis() - mExitUtcMs > 2000) {
            mExitUtcMs = System.currentTimeMillis()
            Toast.makeText(this, getString(R.string.MainActivity_toast1), Toast.LENGTH_SHORT).show()
        } else {
            (application as MyApplication).exit()
        }
    }
}
