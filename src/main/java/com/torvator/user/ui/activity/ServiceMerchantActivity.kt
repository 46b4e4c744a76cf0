/*
 * Shows merchant service figures fetched through a presenter. initView creates the presenter,
 * sends its errors to showErrorMsg, sets up the title bar and registers click handling. loadData
 * then asks the presenter for data and copies six of its fields into text views. Of the three
 * views registered for clicks, only the merchant details link leads anywhere.
 */
package com.torvator.user.ui.activity

import android.view.View
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.presenter.MerchantServicePresenter
import kotlinx.android.synthetic.main.activity_service_merchant.*

class ServiceMerchantActivity : BaseActivity() {

    lateinit var presenter: MerchantServicePresenter

    override fun getLayoutId(): Int  = R.layout.activity_service_merchant

    override fun initView() {
        // The presenter must exist before loadData uses it, since the field is lateinit.
        presenter = MerchantServicePresenter()
        // Presenter errors are shown through the activity's own showErrorMsg.
        presenter.errorCallBack = ::showErrorMsg

        setLeftImageOnclick(this) { finish() }

        setTitleText(this, getString(R.string.page_title_ServiceMerchant))

        setTitleBackground(this, resources.getColor(R.color.white))

        tv_details_merchant.setOnClickListener(this)
        tv_details.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
    }

    override fun onNoShakeClick(v: View) {
        // tv_details and btn_confirm are registered for clicks but match no branch, so tapping
        // them does nothing.
        when(v.id) {
            R.id.tv_details_merchant -> {
                startActivity(MerchantDetailsActivity::class.java)
            }
        }
    }

    override fun loadData() {
        presenter.loadData({
            tv_cloud.text = it.cloud
            tv_money.text = it.money
            tv_task_score.text = it.taskscore
            tv_merchant_total.text = it.total
            tv_merchant_text2.text = it.merchant
            tv_merchant_text3.text = it.plant
        })

    }


}
