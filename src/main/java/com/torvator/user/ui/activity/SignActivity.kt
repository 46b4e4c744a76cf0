/*
 * Runs the daily check-in screen: loadData fills a five-column grid with the next ten dates and
 * asks the server whether today is already checked in, which sets the sign button and the score
 * and day totals. Pressing the button first fetches a system parameter, and depending on it and
 * the phone prefix a dialog may come before toSign sends the check-in with a nation code. Each
 * check-in response handled in onSelfRespone calls loadData again, so the button and totals are
 * always redrawn from the server instead of being changed locally. toData1 keeps the last status
 * data for that dialog.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.android.tu.loadingdialog.LoadingDailog
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.activityjava.LoginActivityJava
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setWhiteLeftImageOnclick
import com.torvator.user.common.extension.setWhiteTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbsypaReq
import com.torvator.user.net.model.SysPbsypaResp
import com.torvator.user.net.model.YauPbbmucReq
import com.torvator.user.net.model.YuaPbmucResp
import com.torvator.user.net.model.YuaPbqciResp
import com.torvator.user.ui.adapter.SignPageAdapter
import com.torvator.user.utils.FastClickUtil
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper
import com.umeng.utils.UmStatistics
import kotlinx.android.synthetic.main.activity_sign.*

import java.util.Calendar

import retrofit2.Call
import retrofit2.Response

class SignActivity : BaseActivity() {
    lateinit var adapter: SignPageAdapter
    private var dialog: LoadingDailog? = null
    var toData1: YuaPbqciResp.Data? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_sign
    }

    /**
     * A user who is not logged in is sent to the login screen, but this activity is not finished,
     * so it stays underneath.
     */
    override fun onCreateTwo(savedInstanceState: Bundle?) {
        super.onCreateTwo(savedInstanceState)
        if (!UserInfoObject.isLogin!!) {
            startActivity(LoginActivityJava::class.java)
        }
    }

    override fun initView() {
        adapter = SignPageAdapter()
        setWhiteLeftImageOnclick {
            finish()
        }
        setWhiteTitleText(this, R.string.page_title_Sign)
        btn_sign.setOnClickListener(this)
        // Five columns, so the ten date labels built in loadData form two rows.
        rv_recyclerview.layoutManager = GridLayoutManager(this, 5)
        rv_recyclerview.adapter = adapter
        if (null != dialog) {
            dialog!!.dismiss()
        }
        dialog = LoadingDailog.Builder(this)
                .setMessage(resources.getString(R.string.loading))
                .setCancelable(true)
                .setCancelOutside(true)
                .create()
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            // FastClickUtil filters quick repeated presses before any parameter request is sent.
            R.id.btn_sign -> if (!FastClickUtil.isFastClick()) {
                getIsVideo("android.user.Sign.Video")
            }
        }
    }

    /**
     * type picks the score shown after success: 2 reads checkadvertscore, and 1 reads
     * checknationscore when nation is "en" and checknormalscore otherwise; for example toSign(1,
     * "zh") shows "+" followed by checknormalscore. loadData runs before the success check, so the
     * page refreshes even when the server rejects the check-in.
     */
    fun toSign(type: Int, nation: String) {
        val bean = YauPbbmucReq()
        bean.nation = nation

        bean.signType = type
        val call = RetrofitClient
                .getNetWorkApi()
                .yauPbbmuc(ConvertToBody.convertToBody(bean))
        call.enqueue(object : MyCallBack<YuaPbmucResp> {
            override fun onSelfRespone(
                    call: Call<YuaPbmucResp>,
                    response: Response<YuaPbmucResp>,
                    resp: YuaPbmucResp
            ) {
                loadData()
                if (resp.isSuccess) {
                    val data = resp.toData()
                    if (type == 2) {
                        EditSystemDialogFragmentHelper.showSignToastDialog(supportFragmentManager, false, "+" + data.checkadvertscore)
                    } else if (type == 1) {
                        if (nation == "en") {
                            EditSystemDialogFragmentHelper.showSignToastDialog(supportFragmentManager, false, "+" + data.checknationscore)
                        } else {
                            EditSystemDialogFragmentHelper.showSignToastDialog(supportFragmentManager, false, "+" + data.checknormalscore)
                        }
                    }
                }
            }

            // Network failures are dropped: no dialog, no refresh, and the button keeps its
            // current state.
            override fun onSelfFailure(t: Throwable) {}
        })
    }

    override fun loadData() {
        val date = mutableListOf<String>()
        // Each label starts from a fresh Calendar for today and adds i days to DAY_OF_YEAR; the
        // default lenient Calendar rolls past year end, so on December 30 of a 365-day year i = 3
        // gives day 367, read back as January 2 and labelled "1/2". MONTH counts from zero, hence
        // the +1.
        for (i in 0..9) {
            val instance = Calendar.getInstance()
            val today: Int = instance.get(Calendar.DAY_OF_YEAR) + i
            instance.set(Calendar.DAY_OF_YEAR, today)
            val month: Int = instance.get(Calendar.MONTH) + 1
            val day: Int = instance.get(Calendar.DAY_OF_MONTH)
            date.add("$month/$day")
        }
        // The date labels appear at once, before the status request returns.
        adapter.setNewData(date)
        val call = RetrofitClient
                .getNetWorkApi()
                .yauPbqci(ConvertToBody.convertToBody(Any()))
        call.enqueue(object : MyCallBack<YuaPbqciResp> {
            override fun onSelfRespone(
                    call: Call<YuaPbqciResp>,
                    response: Response<YuaPbqciResp>,
                    body: YuaPbqciResp
            ) {
                if (body.isSuccess) {
                    toData1 = body.toData()
                    // Only the exact string "1" marks today as done, turning the button grey with
                    // black text and disabling it; any other value, null included, restores the
                    // white-text enabled button.
                    if ("1" == body.toData().checkintoday) {
                        btn_sign.setBackgroundResource(R.drawable.bg_btn_sign_disable)
                        btn_sign.setTextColor(Color.BLACK)
                        btn_sign.isEnabled = false
                    } else {
                        btn_sign.setBackgroundResource(R.drawable.bg_btn_sign)
                        btn_sign.setTextColor(Color.WHITE)
                        btn_sign.isEnabled = true
                    }
                    // The adapter gets the same flag and is redrawn so its cells can reflect it.
                    adapter.isSigned = "1" == body.toData().checkintoday
                    adapter.notifyDataSetChanged()
                    val data = body.toData()
                    // 设置签到积分
                    tv_total_score.text = "${data.checktaskscore}"
                    // 设置签到天数
                    tv_total_day.text = "${data.checkintimes} ${getString(R.string.unit_days)}"
                }
            }

            override fun onSelfFailure(t: Throwable) {}
        })
    }

    /**
     * Reads the system parameter named by key. When paramStatus is "1" and the phone prefix
     * contains "86", the sign dialog is shown with the current toData1, which is still null if
     * loadData has not answered yet, and a check-in follows only for a dialog result other than
     * "Video". In every other case the check-in is sent at once with nation "zh" when the prefix
     * contains "86" and "en" otherwise. Each path uses type 1 and logs the same "GetIntegral"
     * event.
     */
    private fun getIsVideo(key: String) {
        val req = SysPbsypaReq()
        req.key = key
        val call = RetrofitClient
                .getNetWorkApi()
                .sysPbsypa(ConvertToBody.convertToBody(req))
        call.enqueue(object : MyCallBack<SysPbsypaResp> {
            override fun onSelfRespone(
                    call: Call<SysPbsypaResp>,
                    response: Response<SysPbsypaResp>,
                    body: SysPbsypaResp
            ) {
                if (body.toData().paramStatus == "1") {
                    if (UserInfoObject.mobile_prefix!!.contains("86")) {
                        NewsDialogFragmentHelper.showSign(supportFragmentManager, object : IDialogResultListener<String> {
                            override fun onDataResult(ittwo: String) {
                                when {
                                    // A "Video" result ends here with no check-in and no refresh.
                                    ittwo != "Video" -> when {
                                        UserInfoObject.mobile_prefix!!.contains("86") -> {
                                            UmStatistics.CustomClick(this@SignActivity, "GetIntegral")
                                            toSign(1, "zh")
                                        }
                                        else -> {
                                            UmStatistics.CustomClick(this@SignActivity, "GetIntegral")
                                            toSign(1, "en")
                                        }
                                    }
                                }
                            }
                        }, true, toData1)
                    } else {
                        if (UserInfoObject.mobile_prefix!!.contains("86")) {
                            UmStatistics.CustomClick(this@SignActivity, "GetIntegral")
                            toSign(1, "zh")
                        } else {
                            UmStatistics.CustomClick(this@SignActivity, "GetIntegral")
                            toSign(1, "en")
                        }
                    }
                } else {
                    if (UserInfoObject.mobile_prefix!!.contains("86")) {
                        UmStatistics.CustomClick(this@SignActivity, "GetIntegral")
                        toSign(1, "zh")
                    } else {
                        UmStatistics.CustomClick(this@SignActivity, "GetIntegral")
                        toSign(1, "en")
                    }
                }
            }

            // A failed parameter request sends no check-in, so the press leaves the screen
            // unchanged.
            override fun onSelfFailure(t: Throwable) {}
        })
    }
}
