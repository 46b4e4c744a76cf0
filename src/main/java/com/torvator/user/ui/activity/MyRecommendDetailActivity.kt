/*
 * Shows a screen with two swipeable pages, tab titles above them and two reward figures loaded
 * from the network. The pager adapter and the tab navigator adapter are built when the activity is
 * constructed, so both exist when initView attaches them to the pager and the indicator.
 * ViewPagerHelper keeps the indicator in step with swipes, and each tab's click listener moves the
 * pager the other way. loadData sends one request with invitelevel "1" and, on success, writes the
 * cloud and money values into the two award text views.
 */
package com.torvator.user.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqsiReq
import com.torvator.user.net.model.YauPbqsiResp
import com.torvator.user.ui.fragment.MyRecommendFragment
import com.torvator.user.ui.fragment.MyRecommendUserFragment
import com.torvator.user.ui.view.SelfTabTextView
import com.torvator.user.utils.YbUtils

import kotlinx.android.synthetic.main.activity_my_recommend_detail.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import retrofit2.Call
import retrofit2.Response

class MyRecommendDetailActivity :BaseActivity(){
    override fun initView() {
        // The title bar's left image closes the screen.
        setLeftImageOnclick {
            finish()
        }
        var title = getString(R.string.page_title_MyRecommend)
        setTitleText(title)

        var rightText = getString(R.string.MyRecommendDetailActivity_text2)
        // The red right-hand title text opens RecomendSecondLevelActivity.
        setRedRightText(rightText) {
            startActivity(RecomendSecondLevelActivity::class.java)
        }

        setTitleBackground(resources.getColor(R.color.white))
        // Both adapters are property initializers, so they are already set by the time this runs.
        vp_viewpager.adapter = pagerAdapter
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = navigatorAdaptor
        magic_indicator.navigator = navigator
        ViewPagerHelper.bind(magic_indicator, vp_viewpager)
    }

    override fun loadData() {
        // A failed call, or a response that is not a success, leaves both award texts as they
        // were, because the failure callback is empty.
        RetrofitClient.getNetWorkApi().yauPbqsi(ConvertToBody.convertToBody(YauPbqsiReq().apply {
            invitelevel = "1"
        })).enqueue(object : MyCallBack<YauPbqsiResp> {

            override fun onSelfRespone(call: Call<YauPbqsiResp>, response: Response<YauPbqsiResp>, body: YauPbqsiResp) {
                if (body.isSuccess()) {
                    tv_award_yunbi.text = YbUtils.formatServiceMoney(body.toData().cloud)
                    tv_award_money.text = YbUtils.formatServiceMoney(body.toData().money)
                }


            }

            override fun onSelfFailure(t: Throwable) {

            }
        })
    }

    override fun onNoShakeClick(v: View) {
    }

    override fun getLayoutId(): Int {
      return R.layout.activity_my_recommend_detail
    }


    /**
     * The title list is read from the application context's resources once, when this adapter is
     * created.
     */
    var navigatorAdaptor = object : CommonNavigatorAdapter() {
        var titleText = mutableListOf(
            MyApplication.mContext.resources.getString(R.string.MyRecommendDetailActivity_label1),
            MyApplication.mContext.resources.getString(R.string.MyRecommendDetailActivity_label2)
        )

        // This must stay equal to the size of titleText, or titleText[index] in getTitleView
        // throws for the extra index.
        override fun getCount(): Int {
            return 2
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
            // whole tab.
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            indicator.setColors(Color.parseColor("#FFD6302D"))
            return indicator
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val titleView = SelfTabTextView(context)
            titleView.mNormalColor = Color.parseColor("#FF000000")
            titleView.mSelectedColor = Color.parseColor("#FFE43631")
            titleView.setTextSize(14f)
            titleView.text = titleText[index]
            // A tapped title selects the page at the same index, so tab order must match the
            // pager's page order.
            titleView.setOnClickListener { v->
                vp_viewpager.setCurrentItem(index)
            }
            return titleView
        }

    }


    /**
     * Each fragment is created lazily on its first getItem call and the same instance is reused
     * afterwards.
     */
    var pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
        val userFragment by lazy {
            MyRecommendUserFragment()
        }
        val externalFragment by lazy {
            MyRecommendFragment()
        }
        override fun getItem(position: Int): Fragment {
          // Position 0 gives the user fragment, and every other position gives the external
          // fragment, so only positions 0 and 1 are expected.
          return  when(position){
                0->userFragment
                else->externalFragment
            }
        }

        // This must stay equal to the navigator's tab count so each tab has a page.
        override fun getCount(): Int {
            return 2
        }

    }

}
