/*
 * Exchange form screen with a selectable row, an icon and name showing the current choice, an
 * input field and a conversion button. Taps on the row or the button first pass the FastClickUtil
 * check. They then call the presenter's selectExchangeMode or getExchangeToken, and the views are
 * exposed through public getters. Back closes the screen.
 */
package com.torvator.user.activityjava.details;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.details.ExchangeFrxtPresenter;
import com.torvator.user.utils.FastClickUtil;

public class ExchangeFrxtActivity extends BaseActivityJava<ExchangeFrxtPresenter> {

    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.ftoken_conversion)
    Button mTokenConversion;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exchange_frxt;
    }

    @Override
    protected ExchangeFrxtPresenter createPresenter() {
        return new ExchangeFrxtPresenter(ExchangeFrxtActivity.this, mComposeSubscription);
    }

    @OnClick(R.id.my_return_return)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.ftoken_conversion)
    public void onBtnExchangeClicked() {
        // A dropped tap triggers nothing, so the user must tap again once the window has passed.
        if (!FastClickUtil.isFastClick()) {
            mPresenter.getExchangeToken();
        }
    }

    @OnClick(R.id.rl_select)
    public void onRlSelctClicked() {
        if (!FastClickUtil.isFastClick()) {
            mPresenter.selectExchangeMode();
        }
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    /**
     * These getters return null once the binding has been unbound, so late callers cannot assume a
     * view.
     */
    public RelativeLayout getRlSelect() {
        return mRlSelect;
    }

    public ImageView getIvIcon() {
        return mIvIcon;
    }

    public TextView getTvName() {
        return mTvName;
    }

    public EditText getEtInput() {
        return mEtInput;
    }

    public Button getTokenConversion() {
        return mTokenConversion;
    }
}
