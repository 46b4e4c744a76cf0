/*
 * Shows the user's usable cloud balance and opens an about page. loadData calls yauPbqua with an
 * empty request body and writes usablecloud into tv_yunbi_balance on success. A click on ll_about
 * asks AppH5UrlConfig for a URL and opens it in WebViewActivity, or shows a network error toast
 * when that URL is empty.
 */
package com.torvator.user.ui.activity

import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbquaResp
import com.torvator.user.presenter.AppH5UrlConfig
import kotlinx.android.synthetic.main.activity_cloud_coin.*
import retrofit2.Call
import retrofit2.Response

class CloudCoinActivity : BaseActivity() {

    override fun initView() {

        setTitleText(this, getString(R.string.page_title_CloudCoin))
        setLeftImageOnclick(this) {
            finish()
        }

        // ll_about is the only view sent to onNoShakeClick, so that handler does not check the
        // view id.
        ll_about.setOnClickListener(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_coin
    }

    override fun loadData() {
        // The request carries no parameters; an empty Any() object is converted as its body.
        val call = RetrofitClient.getNetWorkApi().yauPbqua(ConvertToBody.convertToBody(Any()))
        call.enqueue(object : MyCallBack<YauPbquaResp> {
            override fun onSelfRespone(
                call: Call<YauPbquaResp>,
                response: Response<YauPbquaResp>,
                resultBody: YauPbquaResp
            ) {

                // On a failed response the balance text keeps whatever the layout shows and no
                // message is given.
                if (resultBody.isSuccess){
                    val data = resultBody.toData()
                    tv_yunbi_balance.text = data.usablecloud.toString()
                }

            }

            override fun onSelfFailure(t: Throwable) {

            }

        })
    }

    override fun onNoShakeClick(v: View) {
        // The lambda receives the URL string; an empty one is treated as a network failure.
        AppH5UrlConfig.loadaboutWT {
            if (it.isEmpty()) {

                showToast(this, getString(R.string.common_msg_net_error))
            } else {
                // Arguments are the page title, the URL and a fixed "1".
                WebViewActivity.startActivity(
                    this,
                    getString(R.string.activity_cloud_coin__text3),
                    it,
                    "1"
                )
            }
        }

    }
}
