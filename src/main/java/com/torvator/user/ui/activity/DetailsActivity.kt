/*
 * Shows the user's asset summary (cloud coins, balance, bonus, task score, options and history
 * amounts) and opens a page for each asset. initView sets up the title bar and click targets once.
 * onResume fetches the asset data again each time the screen is shown, stores it in toData and
 * fills the views. The right title button and the frxt row both read toData, so they rely on a
 * fetch having succeeded first.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.view.View
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.activityjava.details.DetailsFrxtActivity
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbquaResp
import kotlinx.android.synthetic.main.activity_details.*
import retrofit2.Call
import retrofit2.Response

class DetailsActivity : BaseActivity() {
    /**
     * Holds the last successful asset response; it stays null until the first fetch in onResume
     * succeeds and is left unchanged when a later fetch fails or reports no success.
     */
    var toData : YauPbquaResp.Data ?= null
    override fun initView() {
        setTitleText(this, R.string.page_title_Details)
        var btn_value = getString(R.string.DetailsActivity_btn1)
        setRedRightText(this,btn_value){
            // 跳转流水页面
            val intent = Intent(this, AssetDetailActivity::class.java)
            // Safe calls on a null toData still produce a string, so before any data has loaded
            // these extras carry the text "null" rather than being absent.
            intent.putExtra("usableBalanceHis", toData?.usableBalanceHis.toString())
            intent.putExtra("usableTaskScoreHis",toData?.usableTaskScoreHis.toString())
            intent.putExtra("usableCloudHis",toData?.usableCloudHis.toString())
            startActivity(intent)
        }
        setLeftImageOnclick(this){
            finish()
        }
        // These four views are passed this as listener and reach onNoShakeClick, which picks the
        // target page by view id.
        tv_yunbi.setOnClickListener(this)
        ll_balance.setOnClickListener(this)
        ll_task_score.setOnClickListener(this)
        ll_frxt.setOnClickListener(this)
        // When the flag equals "1", INVISIBLE rather than GONE keeps the make-up row's space in
        // the layout.
        if (UserInfoObject.isShowRedSingin=="1"){
            rl_make_up.visibility = View.INVISIBLE
        }else{
            rl_make_up.visibility = View.VISIBLE
        }
    }

    override fun loadData() {

    }



    /**
     * The request runs here rather than in loadData, so the figures refresh whenever the user
     * comes back from a detail page; an empty Any is converted into the request body.
     */
    override fun onResume() {
        super.onResume()
        // 获取用户资产信息接口
        val params: Any = Any()
        RetrofitClient
            .getNetWorkApi()
            .yauPbqua(ConvertToBody.convertToBody(params))
            .enqueue(object : MyCallBack<YauPbquaResp> {
                override fun onSelfRespone(
                    call: Call<YauPbquaResp>,
                    response: Response<YauPbquaResp>,
                    data: YauPbquaResp
                ) {
                    // Only a successful response replaces toData; otherwise the screen keeps the
                    // values it already shows.
                    if (data.isSuccess()) {
                        toData = data.toData()
                        tv_yunbi_balance.setText(toData!!.usablecloud)
                        tv_balance.setText("¥ " + toData!!.usablebalance)
                        tv_share_red.setText(toData!!.usablebonus)
                        tv_task_score.setText(toData!!.usabletaskscore)
                        // A null history field leaves its row's visibility as it was. A non-null
                        // one is turned into a string and parsed, so "12.5" shows the row as "¥
                        // 12.5", while "0" or "-3" hides both the row and its divider.
                        if (null != toData!!.usableBalanceHis) {
                            if ((toData!!.usableBalanceHis+"").toDouble()>0) {
                                tv_history_balance.setText("¥ " + toData!!.usableBalanceHis)
                                ll_history_balance.visibility = View.VISIBLE
                                view_balance.visibility = View.VISIBLE
                            }else{
                                ll_history_balance.visibility = View.GONE
                                view_balance.visibility = View.GONE
                            }
                        }
                        if (null != toData!!.usableTaskScoreHis) {
                            if ((toData!!.usableTaskScoreHis+"").toDouble()>0) {
                                tv_task_score_history.setText(toData!!.usableTaskScoreHis)
                                ll_history_task_score.visibility = View.VISIBLE
                                view_task.visibility = View.VISIBLE
                            }else{
                                ll_history_task_score.visibility = View.GONE
                                view_task.visibility = View.GONE
                            }
                        }
                        if (null != toData!!.usableCloudHis) {
                            if ((toData!!.usableCloudHis+"").toDouble()>0) {
                                tv_task_wt.setText(toData!!.usableCloudHis)
                                ll_history_wt.visibility = View.VISIBLE
                                view_wt.visibility = View.VISIBLE
                            }else{
                                ll_history_wt.visibility = View.GONE
                                view_wt.visibility = View.GONE
                            }
                        }
                        tv_option_premium.setText(toData!!.usableOptions)
                        // The frxt row appears only when isFrx is exactly "1". This branch also
                        // sets view_wt, replacing whatever the cloud-history check above chose for
                        // it.
                        if (null != toData!!.isFrx && toData!!.isFrx.equals("1")){
                            ll_frxt.visibility = View.VISIBLE
                            view_wt.visibility = View.VISIBLE
                            tv_frxt.setText(toData!!.usableFrx)
                        }else{
                            ll_frxt.visibility = View.GONE
                            view_wt.visibility = View.GONE
                        }
                    }
                }

                // Failures are ignored: nothing is shown to the user, and the views and toData
                // stay as they were.
                override fun onSelfFailure(t: Throwable) {
                }
            })
    }
    override fun getLayoutId(): Int = R.layout.activity_details

    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_yunbi->{
                // 云币页面
                startActivity(CloudCoinActivity::class.java)
            }
            R.id.ll_balance->{
                // 余额页面
                startActivity(BalanceActivity::class.java)
            }
            R.id.ll_task_score->{
                // 任务币页面
                startActivity(TaskScoreActivity::class.java)
            }
            // Passes the frxt amount to the frxt detail page as a string extra.
            R.id.ll_frxt->{
                val intent = Intent(this, DetailsFrxtActivity::class.java)
                intent.putExtra("usableFrx", toData!!.usableFrx.toString())
                startActivity(intent)
            }
        }
    }


}
