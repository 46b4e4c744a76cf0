/*
 * Shows a four-page first-launch walkthrough in a ViewPager and, from its last page, sends the
 * user on to MainActivity. initView builds each page as a FristInstallFragment whose arguments
 * Bundle carries an image resource id and a text string, and collects the pages in fragments.
 * MyPageAdapter then serves that list to the pager. A dot indicator follows the pager until the
 * last page, where it is hidden and the next button is shown instead. Tapping next writes
 * first-install and user state into UserSettingObject and UserInfoObject, then starts MainActivity
 * and finishes.
 */
package com.torvator.user.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.basiclib.base.BaseActivity
import com.basiclib.base.BaseFragment
import com.torvator.user.R
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.UserSettingObject
import com.torvator.user.ui.fragment.FristInstallFragment
import kotlinx.android.synthetic.main.activity_frist_install.*

class FristInstallActivity : BaseActivity() {
    // Page list read by MyPageAdapter on each getItem and getCount call, so its order is the order
    // of the pages.
    private var fragments: MutableList<BaseFragment> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_frist_install
    }

    override fun onNoShakeClick(v: View) {
    }

    override fun initView() {
        var fristInstallFragment = FristInstallFragment()
        var data = Bundle()
        // Each page gets a fresh Bundle so that its image id and text are not shared with the
        // other pages. The same two keys are reused for all four pages.
        data.putInt("parameter_frist_img_id", R.drawable.frist_install1)
        data.putString("parameter_frist_text", getString(R.string.FristInstallActivity_text1))
        fristInstallFragment.arguments = data
        fragments.add(fristInstallFragment)

        fristInstallFragment = FristInstallFragment()
        data = Bundle()
        data.putInt("parameter_frist_img_id", R.drawable.frist_install2)
        data.putString("parameter_frist_text", getString(R.string.FristInstallActivity_text2))
        fristInstallFragment.arguments = data
        fragments.add(fristInstallFragment)

        fristInstallFragment = FristInstallFragment()
        data = Bundle()
        data.putInt("parameter_frist_img_id", R.drawable.frist_install3)
        data.putString("parameter_frist_text", getString(R.string.FristInstallActivity_text3))
        fristInstallFragment.arguments = data
        fragments.add(fristInstallFragment)

        fristInstallFragment = FristInstallFragment()
        data = Bundle()
        data.putInt("parameter_frist_img_id", R.drawable.frist_install4)
        data.putString("parameter_frist_text", getString(R.string.FristInstallActivity_text4))
        fristInstallFragment.arguments = data
        fragments.add(fristInstallFragment)

        vp_viewpager.adapter = MyPageAdapter(supportFragmentManager)
        vpp_pointer.setSelectDrawable(R.drawable.frist_page_dot_focused)
        vpp_pointer.setUnSelectDrawable(R.drawable.frist_page_dot_un_focused)
        // Passing fragments.size gives one dot per page, four here.
        vpp_pointer.addPoints(fragments.size)
        vpp_pointer.setupViewPager(vp_viewpager)
        vp_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // position is zero-based, so 3 is the fourth and last of the four pages built above.
            // Adding or removing a page means changing this number as well.
            override fun onPageSelected(position: Int) {
                // The last page swaps the dot indicator for the "next" button
                if (position == 3) {
                    vpp_pointer.visibility = View.GONE
                    btn_next.visibility = View.VISIBLE
                } else {
                    vpp_pointer.visibility = View.VISIBLE
                    btn_next.visibility = View.GONE
                }
            }

        })



        // A default country code and region name are stored in UserInfoObject as soon as the
        // walkthrough opens, before the user taps next.
        UserInfoObject.addressCodeTwo = "+86"
        UserInfoObject.addressName = "中国"

        // Clearing isFristInstall records that the walkthrough has been completed. Calling finish
        // removes this activity, so pressing back from MainActivity does not return here.
        btn_next.setOnClickListener {
            UserSettingObject.isFristInstall = false
            UserSettingObject.isShowAddressBookDia = "0"
            // A fixed token string is stored as the user token before MainActivity starts.
            UserInfoObject.userToken =
                "YOUR_USER_TOKEN"
            startActivity(MainActivity::class.java)
            finish()
        }

    }

    override fun loadData() {
    }

    // Returns the same list instance the adapter reads, not a copy.
    fun getFragments(): List<BaseFragment> {
        return this.fragments
    }

    fun setFragments(fragments: MutableList<BaseFragment>) {
        this.fragments = fragments
    }

    // Declared inner so that getItem and getCount read the activity's fragments list directly.
    inner class MyPageAdapter : FragmentPagerAdapter {

        constructor(fm: FragmentManager?) : super(fm!!)

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }
}
