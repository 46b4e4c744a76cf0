/*
 * Shows the details of one bill entry that another screen passes in. initView reads the entry from
 * the intent extra "parameter_bill_item" and creates the presenter. loadData then asks the
 * presenter for the detail record by the entry's stream number, and the callback fills the text
 * views through showData. Both lateinit fields are set in initView, so loadData must run after it
 * or the first field access throws.
 */
package com.torvator.user.ui.activity

import android.view.View
import android.widget.TextView
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.model.YauPbqbdResp
import com.torvator.user.net.model.YauPbqblResp
import com.torvator.user.presenter.BillDetailPresenter
import com.torvator.user.utils.XcTimeUtils
import com.torvator.user.utils.YbUtils

class BillDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_detail
    }

    override fun initView() {
        setLeftImageOnclick {
            finish()
        }
        setTitleText(getString(R.string.BillDetailActivity_title))

        // The cast throws if the extra is missing or holds another type, so callers must always
        // put a ListData under this key.
        billItem = intent.getSerializableExtra("parameter_bill_item") as YauPbqblResp.Data.ListData
        presenter = BillDetailPresenter()
    }

    override fun loadData() {
        // The !! throws when the entry has no stream number, because no detail can be looked up
        // without it.
        presenter.loadData(billItem.streamno!!) {
            showData(it)
        }
    }

    fun showData(data: YauPbqbdResp.Data.DetailObj) {
        // The amount is always shown with a leading minus, so every bill reads as money paid out.
        findViewById<TextView>(R.id.tv_money).text = "-" + YbUtils.formatServiceMoney(data.amount)
        findViewById<TextView>(R.id.tv_order_id).text = data.streamno
        findViewById<TextView>(R.id.tv_order_status).text = data.tradestatestr
        findViewById<TextView>(R.id.tv_order_type).text = data.classifystr
        findViewById<TextView>(R.id.tv_name).text = data.merchantname
        // A null trade time is passed on as an empty string rather than null.
        findViewById<TextView>(R.id.tv_pay_time).text = XcTimeUtils.get_yMd_hms(data.tradetime.orEmpty())
        findViewById<TextView>(R.id.tv_pay_way).text = data.pamentwaystr
    }

    override fun onNoShakeClick(v: View) {
    }


    lateinit var presenter: BillDetailPresenter
    lateinit var billItem: YauPbqblResp.Data.ListData
}
