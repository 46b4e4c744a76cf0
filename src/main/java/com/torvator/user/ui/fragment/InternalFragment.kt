/*
 * Shows a vertical list in rv_recyclerview through an InternalAdapter over InternalMultipleItem
 * entries, and neither loads data nor reacts to clicks.
 */
package com.torvator.user.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseFragment
import com.torvator.user.R
import com.torvator.user.ui.adapter.InternalAdapter
import com.torvator.user.ui.adapter.InternalMultipleItem

class InternalFragment: BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_internal
    }

    override fun loadData() {

    }

    override fun initView() {
        activity!!.let {
            LinearLayoutManager(it).isAutoMeasureEnabled = true
            // The layout manager is built from the host activity, so initView needs the fragment
            // attached, and activity!! throws otherwise.
            requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager = LinearLayoutManager(activity!!)
        }
        val dataList: MutableList<InternalMultipleItem> = mutableListOf()
        val adapter = InternalAdapter(dataList)
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = adapter
    }

    override fun onNoShakeClick(v: View) {

    }

}
