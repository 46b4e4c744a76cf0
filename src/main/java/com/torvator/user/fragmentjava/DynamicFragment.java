/*
 * A fragment built from fragment_dynamic with a nested scroll view and a recycler list, whose
 * setup and loading are delegated to DynamicFragmentPresenter. A ListBean given at creation is
 * kept and passed to the presenter when data loads. String events received on the main thread
 * trigger refreshes or scroll back to the top.
 */
package com.torvator.user.fragmentjava;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvator.user.R;
import com.torvator.user.beans.HomeShopIndicatorBeans;
import com.torvator.user.presenterjava.DynamicFragmentPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment<DynamicFragmentPresenter> {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.shop_rv_recommend)
    RecyclerView shopRvRecommend;



    public static DynamicFragment getInstance(HomeShopIndicatorBeans.ListBean mList){
        DynamicFragment mShopFragment = new DynamicFragment();
        mShopFragment.setmList(mList);
        return mShopFragment;
    }

    /**
     * Leaves mList null, so loadData passes null to the presenter's initDate.
     */
    public static DynamicFragment getInstance(){
        DynamicFragment mShopFragment = new DynamicFragment();
        return mShopFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.initDate(mList);
    }

    @Override
    protected DynamicFragmentPresenter createPresenter() {
        return new DynamicFragmentPresenter(this,mComposeSubscription);
    }

    public RecyclerView getShopRvRecommend() {
        return shopRvRecommend;
    }

    private HomeShopIndicatorBeans.ListBean mList;

    public HomeShopIndicatorBeans.ListBean getmList() {
        return mList;
    }

    public void setmList(HomeShopIndicatorBeans.ListBean mList) {
        this.mList = mList;
    }

    /**
     * Only "1", "2" and "10" have an effect; any other string is ignored. The handler runs on the
     * main thread, so scrolling the view here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("1")) {
            mPresenter.getDownRefresh();
        } else if(event.equals("2")){
            mPresenter.getUpRefresh();
        }else if(event.equals("10")){
            nestedScrollView.scrollTo(0,0);
        }
    }
}
