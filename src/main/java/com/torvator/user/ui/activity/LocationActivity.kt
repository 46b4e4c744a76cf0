/*
 * Shows a back button over a two-page swipeable pager with a tab strip above it that tracks the
 * current page. initView wires the pager to pagerAdapter and the strip to navigatorAdaptor, then
 * binds the two so swipes and title taps stay in step. Both adapters are property initializers, so
 * they already exist when initView reads them. The two adapters must report the same page count,
 * because title index i selects pager page i.
 */
package com.torvator.user.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.ui.fragment.ExternalFragment
import com.torvator.user.ui.fragment.InternalFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LocationActivity : BaseActivity() {

    override fun onNoShakeClick(v: View) {

    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = pagerAdapter
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the two titles share the strip's width instead of laying out as a
        // scrolling row.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = navigatorAdaptor
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the title colours
        // and the underline follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_location
    }

    override fun loadData() {

    }

    var navigatorAdaptor = object : CommonNavigatorAdapter() {
        // Read by index in getTitleView, so it needs at least getCount() entries or
        // titleText[index] throws.
        var titleText = mutableListOf<String>("", "")
        override fun getCount(): Int {
            return 2
        }

        // Each title fades from normalColor to selectedColor as its page becomes current; tapping
        // it jumps the pager to the same index.
        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = Color.parseColor("#FF000000")
            colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FFD6302D")
            colorTransitionPagerTitleView.text = titleText[index]
            colorTransitionPagerTitleView.setOnClickListener {
                findViewById<ViewPager>(R.id.view_pager).currentItem = index;
            }
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // The underline takes the width of the title's content rather than the full tab.
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            indicator.setColors(Color.parseColor("#FFD6302D"))
            return indicator
        }
    }


    var pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
        // Each fragment is built once per adapter, on the first getItem that asks for it.
        val internalFragment by lazy {
            InternalFragment()
        }
        val externalFragment by lazy {
            ExternalFragment()
        }

        override fun getItem(p0: Int): Fragment {
            // Position 0 gives the internal page and any other position the external one; with a
            // count of 2, only position 1 reaches the else branch.
            return if (p0 == 0) internalFragment else externalFragment
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
