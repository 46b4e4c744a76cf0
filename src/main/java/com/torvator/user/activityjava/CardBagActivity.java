/*
 * Shows two tabbed pages, exchange vouchers and gift cards, in a ViewPager. Each tab title carries
 * a count that starts at 0. A listener registered on the shared InformUpateListenerManager updates
 * these counts when a CardBean arrives. After each update the tabs are set up again so they
 * re-read the titles array through the adapter. The listener is cleared in onDestroy so the shared
 * manager no longer points at this activity.
 */
package com.torvator.user.activityjava;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.CardBean;
import com.torvator.user.fragmentjava.cardbag.ConvertibleSecuritiesFragment;
import com.torvator.user.fragmentjava.cardbag.MembershipCardFragment;
import com.torvator.user.presenterjava.CardBagPresenter;
import com.torvator.user.utils.InformUpateListenerManager;
import com.torvator.user.utils.IntentUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class CardBagActivity extends BaseActivityJava<CardBagPresenter>{

    //兑换券  礼品卡
    @BindView(R.id.img_close_card)
    ImageView mImage;//关闭
    @BindView(R.id.tv_give_present)
    TextView mTvGivPresent;//赠送记录
    @BindView(R.id.tab_layout_card)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_card)
    ViewPager mViewPager;
    /**
     * Current title of the voucher tab; the number in parentheses is the count from the last
     * CardBean of type "0".
     */
    private String mCertificate="兑换券(0)";  //兑换券
    private String mMembership="礼品卡(0)";   //礼品卡
    /**
     * Read by the pager adapter's getPageTitle, so replacing this array changes the tab text on
     * the next tab setup.
     */
    private String [] titles;

    @Override
    protected CardBagPresenter createPresenter() {
        return new CardBagPresenter(this,mComposeSubscription);
    }

    @OnClick({R.id.img_close_card})
    public void close(){
        finish();
    }
    @OnClick({R.id.tv_give_present})
    public void setmTvGivPresent(){
        // Opens the giving-records screen.
        IntentUtils.gotoActivity(this,GivingRecordsActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void loadData() {
        super.loadData();
        Fragment[] fragments = {new ConvertibleSecuritiesFragment(),new MembershipCardFragment()};
        // Registered before the adapter exists, so each callback rebuilds titles from the latest
        // values of both counts.
        InformUpateListenerManager.getInstance().setInformUpdateListener(new InformUpateListenerManager.OnClickList<CardBean>() {
            @Override
            public void onClick(int type, CardBean cardBean) {
                // Type "0" updates only the voucher title and type "1" only the gift card title;
                // for example a getConver of "3" gives "兑换券(3)", and a null count shows 0.
                if (cardBean.getType().equals("0")){//0为兑换券
                    if (cardBean.getConver()!=null){
                        mCertificate = "兑换券(" + cardBean.getConver() + ")";
                    }else {
                        mCertificate = "兑换券(" +  "0" + ")";
                    }
                }else if (cardBean.getType().equals("1")){//1为礼品卡
                    if (cardBean.getMember()!=null){
                        mMembership="礼品卡("+cardBean.getMember()+")";
                    }else {
                        mMembership="礼品卡("+"0"+")";
                    }
                }
                titles = new String [] {mCertificate, mMembership};
                // Re-running setupWithViewPager recreates the tabs from the adapter, which is how
                // the new counts reach the screen.
                mTabLayout.setupWithViewPager(mViewPager);
            }
        });
        // Both counts start at 0 until the first callback arrives.
        titles = new String [] {"兑换券(0)", "礼品卡(0)"};
        //适配器
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position indexes straight into the two-element fragments array, so getCount
                // must stay equal to its length.
                return fragments[position];
            }
            @Override
            public int getCount() {
                return fragments.length;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // Selects the voucher tab as the default.
        mTabLayout.getTabAt(0).select();//设置默认选中第一个
    }


    @Override
    protected void onDestroy() {
        // Unregisters before destruction so later updates don't touch this activity's views.
        InformUpateListenerManager.getInstance().setInformUpdateListener(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_bag;
    }
}
