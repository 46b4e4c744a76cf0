/*
 * Displays an image and a line of text, both taken from the fragment's arguments.
 */
package com.torvator.user.ui.fragment

import android.view.View
import com.basiclib.base.BaseFragment
import com.torvator.user.R
import kotlinx.android.synthetic.main.fragment_frist_install.*

class FristInstallFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_frist_install

    override fun initView() {
        // The arguments bundle must be set before the view is created, or the !! throws.
        iv_content.setImageResource(arguments!!.getInt("parameter_frist_img_id"))
        tv_descript.text = arguments!!.getString("parameter_frist_text")
    }

    override fun loadData() {

    }

    override fun onNoShakeClick(v: View) {

    }

}
