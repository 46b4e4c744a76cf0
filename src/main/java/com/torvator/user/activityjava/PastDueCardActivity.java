/*
 * Shows the overdue bank cards screen. The activity only supplies its layout and bound views.
 * PastDueCardPresenter, built with this activity and the shared mComposeSubscription, fills those
 * views through the getters. initView sets dark status-bar icons before handing the activity to
 * the presenter, and loadData passes the work on to the presenter after the base class's step.
 */
package com.torvator.user.activityjava;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.PastDueCardPresenter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 逾期银行卡
 */
public class PastDueCardActivity extends BaseActivityJava<PastDueCardPresenter> {

    @BindView(R.id.recycler_past_due_card)
    RecyclerView mRecyclerPastDueCard;
    @BindView(R.id.linear_pastDue)
    LinearLayout mLinearClose;


    @Override
    protected PastDueCardPresenter createPresenter() {
        return new PastDueCardPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_past_due_card;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mPresenter.initView(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData();
    }

    /**
     * The presenter reaches the bound views through these getters; the fields are null until the
     * binding runs and again after unbind.
     */
    public RecyclerView getmRecyclerPastDueCard() {
        return mRecyclerPastDueCard;
    }

    public LinearLayout getmLinearClose() {
        return mLinearClose;
    }

    @OnClick(R.id.img_close_card)
    public void setClose() {
        finish();
    }
}
