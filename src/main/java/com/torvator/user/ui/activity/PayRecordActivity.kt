/*
 * Shows a titled screen with a back button and a vertical list of pay records, drawn by
 * PayRecordAdapter from a fixed list of strings. initView sets up the RecyclerView and creates the
 * adapter, and loadData then gives the adapter its data, so loadData must run after initView.
 */
package com.torvator.user.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setFilterAction
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.ui.adapter.PayRecordAdapter
import kotlinx.android.synthetic.main.activity_pay_record.*

class PayRecordActivity : BaseActivity() {

    // Assigned only in initView, so reading it before initView has run throws
    // UninitializedPropertyAccessException.
    lateinit var payRecordAdapter: PayRecordAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_record
    }

    override fun loadData() {
        val list: MutableList<String> = mutableListOf("1", "2", "3", "1", "2", "3", "1", "2", "3", "1", "3")
        payRecordAdapter.setNewData(list)
    }

    override fun initView() {
        val title = getString(R.string.page_title_PayRecord)
        setTitleText(this, title)

        setLeftImageOnclick(this) {
            finish()
        }

        setFilterAction(this) {
        }

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        payRecordAdapter = PayRecordAdapter()
        rv_recyclerview.adapter = payRecordAdapter

    }

    override fun onNoShakeClick(v: View) {

    }

}
