/*
 * Shows the detail screen for one change record. initView gives it a white title bar whose left
 * icon finishes the screen. It then reads a serialized DetailItem from the intent and puts its
 * dname into tv_account.
 */
package com.torvator.user.ui.activity

import android.widget.TextView
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.model.YauPbqmdResp
import android.view.View

class YunbiChangeDetailActivity : BaseActivity() {
    override fun getLayoutId(): Int =R.layout.activity_yunbi_change_detail

    override fun initView() {
        setTitleBackground(this,resources.getColor(R.color.white))
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this,getString(R.string.YunbiChangeDetailActivity_text1))
        // The extra "parameter_change_item" must be present and must be this type, or the non-null
        // cast throws.
        var item: YauPbqmdResp.Data.DetailItem= intent.getSerializableExtra("parameter_change_item") as  YauPbqmdResp.Data.DetailItem

        val mTvAccount=findViewById<TextView>(R.id.tv_account)
        mTvAccount.text=item.dname
    }

    override fun onNoShakeClick(v: View) {
    }

    override fun loadData() {
    }
}
