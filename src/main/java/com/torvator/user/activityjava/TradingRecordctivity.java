/*
 * Lists trading records for one card. initView stores the cardNo extra from the launching intent,
 * and loadData passes it with this activity to TradingRecordPresenter. The presenter uses the
 * recycler view exposed by getmRecyclerview.
 */
package com.torvator.user.activityjava;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.TradingRecordPresenter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 类描述：交易记录
 */
public class TradingRecordctivity extends BaseActivityJava<TradingRecordPresenter> {
    @BindView(R.id.recycler_trading)
    RecyclerView mRecyclerview;
    /**
     * Null until initView reads it, and still null afterwards if the intent carried no cardNo
     * extra; loadData depends on initView having run first.
     */
    private String cardNo;

    @Override
    protected TradingRecordPresenter createPresenter() {
        return new TradingRecordPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Intent extras = getIntent();// cardNo=卡号
        cardNo = extras.getStringExtra("cardNo");
        mPresenter.initView();

    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData(cardNo, TradingRecordctivity.this);
    }

    public RecyclerView getmRecyclerview() {
        return mRecyclerview;
    }

    /**
     * Called by the binding when the close icon is tapped; it only finishes the activity.
     */
    @OnClick(R.id.img_close_card)
    public void getClose() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trading_recordctivity;
    }

}
