/*
 * Shows a refreshable list and leaves filling it to TopUpBonusPointsPresenter, which gets the list
 * and the refresh container through the two getters. The back icon finishes the activity.
 */
package com.torvator.user.activityjava;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.TopUpBonusPointsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopUpBonusPointsActivity extends BaseActivityJava<TopUpBonusPointsPresenter> {
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @Override
    protected TopUpBonusPointsPresenter createPresenter() {
        return new TopUpBonusPointsPresenter(this, mComposeSubscription);
    }

    /**
     * Unlike the other activities here, this override does not call super.initView(), so only the
     * presenter's setup runs; loadData below likewise skips the super call.
     */
    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        this.finish();
    }

    public RecyclerView getRvRecyclerview() {
        return rvRecyclerview;
    }

    public SmartRefreshLayout getRefreshlayout() {
        return refreshlayout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_top_up_bonus_points;
    }
}
