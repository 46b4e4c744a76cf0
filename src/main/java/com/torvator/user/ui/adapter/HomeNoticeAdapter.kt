/*
 * Pages notice strings in a ViewPager that appears endless: when there are any notices it reports
 * Int.MAX_VALUE pages and maps each page back to a notice by modulo. New data arrives through
 * setNewData, which also refreshes the pager. Each page is inflated when the pager asks for it and
 * removed when the pager drops it. Tapping either text on a page opens the message list with its
 * system type.
 */
package com.torvator.user.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.basiclib.utils.BundleUtils
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.ui.activity.MessageListActivity

/**
 * @describe:首页公告
 */
class HomeNoticeAdapter(activity: Activity) : PagerAdapter() {
    var noticeItems: List<String?>? = null
    var activity: Activity? = activity

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.item_home_notice, container, false)
        val tvInfo = view.findViewById<TextView>(R.id.tv_info)
        // With 3 notices, position 7 shows index 7 % 3 = 1, the second notice; both text views get
        // the same string.
        tvInfo.text = noticeItems!![position % noticeItems!!.size]
        val tvInfo2 = view.findViewById<TextView>(R.id.tv_info2)
        tvInfo2.text = noticeItems!![position % noticeItems!!.size]
        tvInfo.setOnClickListener(onClickListener)
        tvInfo2.setOnClickListener(onClickListener)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so an equality check is enough to match a
        // page to its object.
        return view == `object`
    }

    override fun getCount(): Int {
        // Zero pages when the list is null or empty, so instantiateItem never takes a modulo by a
        // zero size.
        return if (noticeItems == null || noticeItems!!.isEmpty()) 0 else Int.MAX_VALUE
    }

    fun setNewData(items: List<String?>) {
        noticeItems = items
        //刷新
        notifyDataSetChanged()
    }

    var onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val i = Intent(MyApplication.mContext, MessageListActivity::class.java)
            // activity is held until the adapter is released.
            i.putExtras(BundleUtils.createWith("PARAMETER_MSG_TYPE", MessageListActivity.getTYPE_SYSTEM()))
            activity!!.startActivity(i)
        }
    }
}
