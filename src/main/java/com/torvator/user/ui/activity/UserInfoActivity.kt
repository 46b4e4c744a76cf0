/*
 * Acts as a menu page where each of four text rows opens its own screen. initView sets the back
 * action and title and registers the activity as click listener on every row. onNoShakeClick then
 * maps each row's id to the activity it starts. loadData fetches nothing.
 */
package com.torvator.user.ui.activity

import android.view.View
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import kotlinx.android.synthetic.main.activity_user_info.*

class UserInfoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun onNoShakeClick(v: View) {
        // A new row needs both a setOnClickListener call in initView and a case here; a clicked id
        // with no case is ignored by the else branch.
        when (v.id) {
            R.id.tv_bank_card_list -> {
                startActivity(BankCardListActivity::class.java)
            }
            R.id.tv_calculator -> {
                startActivity(CalculatorActivity::class.java)
            }
            R.id.tv_name_auth -> {
                startActivity(NameAuthActivity::class.java)
            }
            R.id.tv_user_information -> {
                startActivity(UserInformationActivity::class.java)
            }
            else -> {
            }
        }
    }

    override fun initView() {
        setLeftImageOnclick(this) { finish() }
        setTitleText(this, R.string.page_title_UserInfo)
        tv_user_information.setOnClickListener(this)
        tv_name_auth.setOnClickListener(this)
        tv_bank_card_list.setOnClickListener(this)
        tv_calculator.setOnClickListener(this)
    }

    override fun loadData() {
    }
}
