/*
 * Shows comments in a vertical RecyclerView separated by 1dp light-grey dividers; loadData and the
 * click handler are empty, so nothing here fills the adapter.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseFragment
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.ui.adapter.FragmentCommentAdapter
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.fragment_recomment_list.*

class RecommentListFragment : BaseFragment() {

    lateinit var commentAdapter: FragmentCommentAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_recomment_list
    }

    override fun initView() {
        // activity!! throws if the fragment is not attached when initView runs.
        rv_recyclerview.layoutManager = LinearLayoutManager(activity!!)
        commentAdapter = FragmentCommentAdapter()
        rv_recyclerview.adapter = commentAdapter
        // dp2px converts 1dp to pixels for the screen density, so the divider looks the same
        // thickness on all screens.
        val listDivider: ListDivider = ListDivider.Builder()
            .setDividerHeight(DensityUtil.dp2px(activity!!, 1f))
            .setDividerColor(Color.parseColor("#FFE9E9E9"))
            .build()
        rv_recyclerview.addItemDecoration(listDivider)
    }

    override fun loadData() {
    }

    override fun onNoShakeClick(v: View) {

    }
}
