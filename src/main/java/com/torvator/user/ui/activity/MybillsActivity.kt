/*
 * Shows five bill lists in a swipeable pager under a matching tab strip, each list a
 * MyBillsFragment given the "parameter_bill_type" argument "0" to "4" by position. initView
 * attaches the navigator adapter to the MagicIndicator and the fragment adapter to the ViewPager,
 * then binds the two so swipes and tab taps stay in step. loadData reads the
 * "parameter_my_bills_type" extra and may open the second tab, so it relies on the pager and
 * indicator already having their adapters. Both adapters report five items, matching the five
 * titles.
 */
package com.torvator.user.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.basiclib.base.BaseActivity
import com.basiclib.utils.BundleUtils
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.ui.fragment.MyBillsFragment
import com.torvator.user.ui.view.SelfTabTextView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MybillsActivity : BaseActivity() {

    /**
     * Raw value of the launching extra; only "1" changes the starting tab, while null or any other
     * value leaves the first tab shown.
     */
    var type: String? = null

    override fun initView() {

        setLeftImageOnclick {
            finish()
        }

        val title = getString(R.string.page_title_Mybills)
        setTitleText(title)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = navigatorAdaptor
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        magicIndicator.navigator = commonNavigator

        val viewpager = findViewById<ViewPager>(R.id.vp_viewpager)
        viewpager.adapter = pagerAdapter
        // With five pages, a limit of five keeps every other page alive, so fragments are not torn
        // down while swiping.
        viewpager.offscreenPageLimit = 5
        ViewPagerHelper.bind(magicIndicator, viewpager)
    }

    override fun loadData() {
        type = intent.getStringExtra("parameter_my_bills_type")
        // String?.equals is null-safe, so a missing extra gives false rather than a crash.
        if (type.equals("1")) {
            // Moves the indicator and the pager together to tab 1, the list with bill type "1".
            findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(1)
            findViewById<ViewPager>(R.id.vp_viewpager).currentItem = 1
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_mybills

    override fun onNoShakeClick(v: View) {

    }

    // vp 适配器
    var pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {

        // Lazy, so each fragment is made on the first getItem for its position and that instance
        // is returned afterwards; position n gets bill type "n".
        val internalFragment: MyBillsFragment by lazy {
            MyBillsFragment().apply {
                arguments = BundleUtils.createWith("parameter_bill_type", "0")
            }
        }

        val externalFragment: MyBillsFragment by lazy {
            MyBillsFragment().apply {
                arguments = BundleUtils.createWith("parameter_bill_type", "1")
            }
        }

        val externalFragment2: MyBillsFragment by lazy {
            MyBillsFragment().apply {
                arguments = BundleUtils.createWith("parameter_bill_type", "2")
            }
        }

        val externalFragment3: MyBillsFragment by lazy {
            MyBillsFragment().apply {
                arguments = BundleUtils.createWith("parameter_bill_type", "3")
            }
        }

        val externalFragment4: MyBillsFragment by lazy {
            MyBillsFragment().apply {
                arguments = BundleUtils.createWith("parameter_bill_type", "4")
            }
        }


        override fun getItem(position: Int): Fragment {
            // Position 4, and any position past 4, gets the bill type "4" fragment.
            return when (position) {
                0 -> internalFragment
                1 -> externalFragment
                2 -> externalFragment2
                3 -> externalFragment3
                else -> externalFragment4
            }
        }

        override fun getCount(): Int {
            // Must equal the navigator's count and the length of its title list.
            return 5
        }
    }

    var navigatorAdaptor = object : CommonNavigatorAdapter() {

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val view = SelfTabTextView(context)
            view.mNormalColor = Color.parseColor("#FF000000")
            view.mSelectedColor = Color.parseColor("#FFE43631")
            // The title list is rebuilt on each call and indexed by position, so an index above 4
            // would throw.
            view.text =
                mutableListOf(
                    getString(R.string.common_text_all),
                    getString(R.string.MybillsActivity_label2),
                    getString(R.string.MybillsActivity_label6),
                    getString(R.string.MybillsActivity_label7),
                    getString(R.string.MybillsActivity_label8)
                )[index]
            // Tapping a title moves the pager; the ViewPagerHelper binding then updates the
            // indicator.
            view.setOnClickListener {
                findViewById<ViewPager>(R.id.vp_viewpager).currentItem = index
            }
            return view
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            // Wrap-content mode makes the underline as wide as the title text.
            linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            linePagerIndicator.setColors(
                Color.parseColor("#FFD6302D")
            )
            return linePagerIndicator
        }

        override fun getCount(): Int {
            return 5
        }
    }
}
