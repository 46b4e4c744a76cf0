/*
 * Shows two gift-record lists in tabs. initView sets a dark status-bar font, puts GiveAwayFragment
 * and GiveMeFragment into a ViewPager through a FragmentPagerAdapter, links the TabLayout to that
 * pager and selects the first tab. The screen has no presenter and loads no data itself; the close
 * image finishes the activity.
 */
package com.torvator.user.activityjava;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.fragmentjava.cardbag.GiveAwayFragment;
import com.torvator.user.fragmentjava.cardbag.GiveMeFragment;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.util.ColorUtils;

public class GivingRecordsActivity extends BaseActivityJava {


    @BindView(R.id.tab_layout_card)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_card)
    ViewPager mViewPager;

    @Override
    protected BasePresenterjava createPresenter() {
        // No presenter is created for this screen, and nothing in this class calls one.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_giving_records;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Fragments and titles are index-matched: position 0 is GiveAwayFragment with the first
        // title and position 1 is GiveMeFragment with the second. A third fragment needs a third
        // title, or getPageTitle would run past the array.
        final Fragment[] mFragments = new Fragment[]{new GiveAwayFragment(),new GiveMeFragment()};
        final String[] mTitles = new String[]{"我赠送的","赠送我的"};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                // The page count comes from the fragment array, so the titles array must be at
                // least as long.
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // setupWithViewPager creates one tab per adapter page and takes the tab labels from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // getTabAt(0) is non-null here because the adapter reports two pages.
        mTabLayout.getTabAt(0).select();
    }

    private boolean isLightColor(int color) {
        // Treats a color as light when its luminance, on a 0 to 1 scale, is 0.5 or more.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    @OnClick(R.id.img_close_card)
    public void setClose() {
        finish();
    }
}
