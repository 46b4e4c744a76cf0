/*
 * Builds its screen from intent extras and a large set of bound views. initView reads six strings
 * from the launching intent and passes them, in a fixed order, to TopuUpPresenter. The presenter
 * fills and reacts to the views through the public getters. The screen holds preset amount labels,
 * a free-amount field, a total label and a top-up button. The only handler here is the close icon,
 * which finishes the activity.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.TopuUpPresenter;
import com.gyf.barlibrary.ImmersionBar;

public class TopUPActivity extends BaseActivityJava<TopuUpPresenter> {
    /**
     * The binding class fills these fields and its unbind sets them back to null, so the getters
     * below return null once bindings are cleared.
     */
    @BindView(R.id.relative_all)
    RelativeLayout mRelative;
    @BindView(R.id.image_membership)
    ImageView mImage;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.tv_card)
    TextView mCard;
    @BindView(R.id.tv_money_fifty)
    TextView mMoneyFifty;
    @BindView(R.id.tv_money_one_hundred)
    TextView mMoneyOneHundred;
    @BindView(R.id.tv_money_two_hundred)
    TextView mMoneyTwoHundred;
    @BindView(R.id.tv_money_five_hundred)
    TextView mMoneyFiveHundred;
    @BindView(R.id.tv_money_eight_hundred)
    TextView mMoneyEightHundred;
    @BindView(R.id.ed_money)
    EditText mEdMoney;
    @BindView(R.id.tv_money_all)
    TextView mMoneyAll;
    @BindView(R.id.linear_all)
    RelativeLayout mLinearAll;
    @BindView(R.id.bu_top_up)
    Button mBuTopUp;
    @BindView(R.id.tv_money1)
    TextView mTvMoney1;
    @BindView(R.id.tv_Xy)
    TextView mTvXy;

    @Override
    protected TopuUpPresenter createPresenter() {
        return new TopuUpPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Each getStringExtra returns null for a key the sender did not put, and the value is
        // passed on unchecked; keys must match the sender's exactly, including "monery" as
        // spelled.
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        String time = intent.getStringExtra("time");
        String monery = intent.getStringExtra("monery");
        String no = intent.getStringExtra("no");
        String position = intent.getStringExtra("position");
        // The arguments are all strings passed by position, so the compiler would not catch two of
        // them being swapped.
        mPresenter.initView(url, name, time, monery, no, position);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData();
    }

    /**
     * These getters let the presenter, which lives in another package, reach the package-private
     * view fields.
     */
    public RelativeLayout getmRelative() {
        return mRelative;
    }

    public ImageView getmImage() {
        return mImage;
    }

    public TextView getmName() {
        return mName;
    }

    public TextView getmTime() {
        return mTime;
    }

    public TextView getmMoney() {
        return mMoney;
    }

    public TextView getmCard() {
        return mCard;
    }

    public TextView getmMoneyFifty() {
        return mMoneyFifty;
    }

    public TextView getmMoneyOneHundred() {
        return mMoneyOneHundred;
    }

    public TextView getmMoneyTwoHundred() {
        return mMoneyTwoHundred;
    }

    public TextView getmMoneyFiveHundred() {
        return mMoneyFiveHundred;
    }

    public TextView getmMoneyEightHundred() {
        return mMoneyEightHundred;
    }

    public EditText getmEdMoney() {
        return mEdMoney;
    }

    public TextView getmMoneyAll() {
        return mMoneyAll;
    }

    public RelativeLayout getmLinearAll() {
        return mLinearAll;
    }

    public Button getmBuTopUp() {
        return mBuTopUp;
    }

    public TextView getmTvMoney1() {
        return mTvMoney1;
    }

    public TextView getmTvXy() {
        return mTvXy;
    }

    /**
     * Finishes without setting a result.
     */
    @OnClick(R.id.img_close_card)
    public void setmClose() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_top_u_p;
    }

}
