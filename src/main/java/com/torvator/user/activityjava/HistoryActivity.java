/*
 * Shows a history list managed by HistoryPresenter. initView and loadData delegate to the
 * presenter, and loadData passes this activity to it. The getters expose the RecyclerView and the
 * lin_history layout, and tapping the close image finishes the activity.
 */
package com.torvator.user.activityjava;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.HistoryPresenter;

public class HistoryActivity extends BaseActivityJava<HistoryPresenter> {

    @BindView(R.id.recy_history)
    RecyclerView mRecyclerview;
    @BindView(R.id.img_close_card)
    ImageView mImage;
    @BindView(R.id.lin_history)
    LinearLayout mHistory;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.initView();

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The presenter receives this activity, so it can reach the views through the getters
        // below.
        mPresenter.loadData(this);

    }

    @Override
    protected HistoryPresenter createPresenter() {
        // The presenter gets this activity and shares the base class's mComposeSubscription.
        return new HistoryPresenter(this, mComposeSubscription);
    }

    public RecyclerView getmRecyclerview() {
        return mRecyclerview;
    }

    public LinearLayout getmHistory() {
        return mHistory;
    }

    @OnClick(R.id.img_close_card)
    public void setmImage() {
        finish();
    }
}
