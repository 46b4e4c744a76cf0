/*
 * Shows a form with two text fields, an error label, a confirm button and a close icon, and hands
 * all logic to TiedCardPresenter. The presenter is built with this activity and the shared
 * subscription container. It is then driven through initView and loadData and reaches the bound
 * views through the public getters.
 */
package com.torvator.user.activityjava;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.TiedCardPresenter;
import com.gyf.barlibrary.ImmersionBar;

public class TiedCardActivity extends BaseActivityJava<TiedCardPresenter> {

    @BindView(R.id.ed_id)
    EditText mEdID;
    @BindView(R.id.ed_pwd)
    EditText mEdPwd;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.bu_yes)
    Button mButton;

    @Override
    protected TiedCardPresenter createPresenter() {
        return new TiedCardPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets dark status-bar icons after the base setup and before the presenter starts working
        // on the views.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mPresenter.initView();

    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData();
    }

    public EditText getmEdID() {
        return mEdID;
    }

    public EditText getmEdPwd() {
        return mEdPwd;
    }

    public TextView getmTvError() {
        return mTvError;
    }

    public Button getmButton() {
        return mButton;
    }

    /**
     * Closing only finishes the activity; no result is set.
     */
    @OnClick(R.id.img_close_card)
    public void setClose() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tied_card2;
    }
}
