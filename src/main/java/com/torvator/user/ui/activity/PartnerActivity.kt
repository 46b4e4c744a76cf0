/*
 * Partner list screen: initView sets the back action, the title and a white title background. It
 * then gives rv_recyclerview a vertical LinearLayoutManager and a divider decoration. loadData and
 * onNoShakeClick do nothing.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_partner.*

/**
 * 合作机构
 */
class PartnerActivity :BaseActivity(){
    override fun getLayoutId(): Int= R.layout.activity_partner

    override fun loadData() {

    }

    override fun onNoShakeClick(v: View) {

    }

    override fun initView() {
        setLeftImageOnclick {  finish() } //返回
        setTitleText(getString(R.string.page_title_Partner))//标题
        setTitleBackground(resources.getColor(R.color.white))//背景
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        //分割线
        val divider=ListDivider.Builder()
            .setLeftMargin(DensityUtil.dp2px(23f))
            .setRightMargin(DensityUtil.dp2px(23f))
            .setDividerHeight(DensityUtil.dp2px(1f))
            .setDividerColor(Color.parseColor("#FFF0F0F0"))
            .build()
        // Each divider line is 1dp high, inset 23dp from both sides and drawn in an opaque light
        // gray. The sizes are converted from dp to pixels with DensityUtil.
        rv_recyclerview.addItemDecoration(divider)
    }


}
