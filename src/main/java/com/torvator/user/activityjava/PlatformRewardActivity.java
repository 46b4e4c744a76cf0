/*
 * Shows platform rewards. The activity provides the layout and its single RecyclerView.
 * PlatformRewardPresenter, which shares mComposeSubscription, sets up and fills the list from
 * initView and loadData, each after the base class's own step.
 */
package com.torvator.user.activityjava;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.PlatformRewardPresenter;

/**
 * java版本平台奖励
 */
public class PlatformRewardActivity extends BaseActivityJava<PlatformRewardPresenter> {

    @BindView(R.id.mlistView)
    RecyclerView expandableListView;

    @Override
    protected PlatformRewardPresenter createPresenter() {
        return new PlatformRewardPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_platform_reward;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData();
    }

    /**
     * The presenter reaches the list through this getter; the field is null before binding and
     * after unbind.
     */
    public RecyclerView getExpandableListView() {
        return expandableListView;
    }

    @OnClick(R.id.iv_left_image_two)
    public void getClose(){
        finish();
    }
}
