/*
 * Shows a static screen built from activity_without_code, with a white title bar whose back arrow
 * finishes the activity; it loads no data and handles no clicks.
 */
package com.torvator.user.ui.activity

import android.view.View
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText

class WithoutCodeActivity: BaseActivity() {
    override fun initView() {
        setLeftImageOnclick {
            finish()
        }
        setTitleText(this,getString(R.string.page_title_WithoutCode))
        setTitleBackground(this,resources.getColor(R.color.white))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_without_code
    }

    override fun loadData() {
    }

    override fun onNoShakeClick(v: View) {

    }
}
