/*
 * Shows a coupon screen with four pages of coupon fragments under a tab strip whose titles carry
 * per-category counts. initView gives the ViewPager its page adapter and the MagicIndicator a
 * CommonNavigator backed by navigatorAdaptor, then binds the two so swipes and tab taps stay in
 * step. loadData posts a request and, on a successful body, writes the four counts into the
 * navigator's titleText list and refreshes the tabs. The pager, the navigator and titleText all
 * rely on the same four positions in the same order.
 */
package com.torvator.user.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqstReq
import com.torvator.user.net.model.YauPbqstResp
import com.torvator.user.ui.fragment.AllConponsFragment
import com.torvator.user.ui.fragment.TimeOutConponsFragment
import com.torvator.user.ui.fragment.UnUseConponsFragment
import com.torvator.user.ui.fragment.UsedConponsFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import retrofit2.Call
import retrofit2.Response

class CouponsActivity : BaseActivity() {
    /**
     * Built during construction with the activity itself, so each tab's click handler can later
     * find the pager. It is typed as the base adapter, which is why loadData casts it back to
     * NavigatorAdaptor to reach titleText.
     */
    var navigatorAdaptor:CommonNavigatorAdapter= NavigatorAdaptor(this)
    override fun initView() {
        setLeftImageOnclick(this){
            finish()
        }
        setTitleText(this,R.string.page_title_Coupons)
        setTitleBackground(this,this.resources.getColor(R.color.white))
        // pagerAdapter is a property initialized when the activity is constructed, so it already
        // exists when initView runs.
        findViewById<ViewPager>(R.id.vp_viewpager).adapter = pagerAdapter
        val magicIndicator =  findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter= navigatorAdaptor
        magicIndicator.navigator= commonNavigator

        // Binding comes after the navigator is attached, so the indicator follows the pager's
        // scrolling and page selection.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.vp_viewpager))
    }

    var pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {

        val allConponsFragment: AllConponsFragment by lazy { AllConponsFragment() }
        val unUseConponsFragment: UnUseConponsFragment by lazy { UnUseConponsFragment() }
        val usedConponsFragment:UsedConponsFragment by lazy {UsedConponsFragment()}
        val timeOutConponsFragment:TimeOutConponsFragment by lazy {TimeOutConponsFragment()}

        // Positions 0, 1 and 2 map to explicit fragments; any other position, including 3, falls
        // through to the expired fragment. Each fragment is created lazily on first request and
        // then reused by this adapter instance.
        override fun getItem(p0: Int): Fragment {
            when (p0) {
                0 -> return allConponsFragment
                1 -> return unUseConponsFragment
                2 -> return usedConponsFragment
            }
            return timeOutConponsFragment
        }

        // Must match NavigatorAdaptor.getCount and the size of titleText; a larger count would
        // make getTitleView index past the end of titleText.
        override fun getCount(): Int {
            return 4
        }

    }

    override fun loadData() {
        val req = YauPbqstReq()
        RetrofitClient.getNetWorkApi().yauPbqst(ConvertToBody.convertToBody(req))
                .enqueue(object: MyCallBack<YauPbqstResp>{
                    override fun onSelfRespone(call: Call<YauPbqstResp>, response: Response<YauPbqstResp>, body: YauPbqstResp) {
                       // When the call fails or isSuccess is false, the tabs keep their initial
                       // titleText values, since onSelfFailure does nothing.
                       if (body.isSuccess()){
                           // Indices 0–3 follow the pager order: all, unused, used and expired.
                           // The count is wrapped in parentheses, so 5 becomes "(5)". The titles
                           // come from titleText, so the navigator is rebuilt to show them.
                           val titles = (navigatorAdaptor as NavigatorAdaptor).titleText
                           titles[0] = "("+body.toData().all+")"
                           titles[1] = "("+body.toData().notused+")"
                           titles[2] = "("+body.toData().used+")"
                           titles[3] = "("+body.toData().expried+")"
                           // getTitleView reads titleText only when it builds a title view, so
                           // without this refresh the tabs would keep their old text.
                           navigatorAdaptor.notifyDataSetChanged()
                       }
                    }

                    override fun onSelfFailure(t: Throwable) {

                    }

                })
    }

    override fun getLayoutId(): Int = R.layout.activity_coupons
    override fun onNoShakeClick(v: View) {

    }

    private class NavigatorAdaptor(context: CouponsActivity) : CommonNavigatorAdapter() {
        var mcontext = context
        /**
         * One entry per tab, in pager order; loadData replaces all four by index.
         */
        var titleText = mutableListOf<String>("1(0)","1(0)","1(0)","1(0)")
        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            // The context is force-unwrapped, so a null context here throws.
            val clipPagerTitleView = ColorTransitionPagerTitleView(context!!)
            clipPagerTitleView.normalColor = Color.parseColor("#FF000000")
            clipPagerTitleView.selectedColor = Color.parseColor("#FFE43631")
            clipPagerTitleView.setTextSize(14f)
            // The text is copied when the view is built; later edits to titleText appear only
            // after notifyDataSetChanged.
            clipPagerTitleView.text = titleText[index]
            clipPagerTitleView.setOnClickListener {
                // Tapping a tab selects the page at the same index; the bound helper then moves
                // the indicator.
                mcontext.findViewById<ViewPager>(R.id.vp_viewpager).setCurrentItem(index)
            }
            return clipPagerTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.mode = 1
            indicator.setColors(Color.parseColor("#FFD6302D"))
            return indicator
        }

        /**
         * Must stay equal to the pager's count of four so every page has a tab and every tab index
         * is valid in titleText.
         */
        override fun getCount(): Int {
            return  4
        }

    }
}
