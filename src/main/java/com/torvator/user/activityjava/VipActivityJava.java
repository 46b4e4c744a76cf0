/*
 * VIP screen. initView makes the right-hand toolbar text visible, sets a reversed back icon, turns
 * the title and right text white, and hands setup to VipPresenterJava; loadData defers entirely to
 * the presenter. Most fields are bound views exposed through getters, so the presenter can fill
 * the name, time, grade, rewards, rights, list and buttons. Three taps are handled here. The back
 * icon closes the screen, the H5 area fetches a VIP page address and opens it in WebViewActivity,
 * and the right toolbar text opens VipParticularsActivity.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.presenter.AppH5UrlConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VipActivityJava extends BaseActivityJava<VipPresenterJava> {

    @BindView(R.id.tv_money_saving)
    TextView mTvMoney;

    @BindView(R.id.iv_left_image)
    ImageView mToolbarClose;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.iv_right_text)
    TextView mRightText;

    @BindView(R.id.rv_vip)                             //VIP会员Recycle
    RecyclerView mVipRv;

    @BindView(R.id.li_vip_h5)
    LinearLayout mLiVipH5;

    @BindView(R.id.im_background)
    ImageView mBackGround;

    @BindView(R.id.im_head_portrait)
    CircleImageView mHeadPortrait;

    @BindView(R.id.tv_vip_name)
    TextView mTvName;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.img_hierarchy)
    ImageView mImgHierarchy;

    @BindView(R.id.Rv_Equity1)
    RelativeLayout mRv_Equity1;

    @BindView(R.id.Rv_Equity2)
    LinearLayout mRv_Equity2;

    @BindView(R.id.img_7DaysVip)
    ImageView m7DaysVip;

    @BindView(R.id.bu_renew)
    Button mButton;

    @BindView(R.id.tv_award)
    TextView mTvAward;            //奖励获得收益

    @BindView(R.id.VIP_rights)
    TextView mVIPRights;          //VIP升级权益

    @BindView(R.id.vip_menu)
    TextView mVipMenu;

    @BindView(R.id.tv_grade)
    TextView mTvGrade;

    @BindView(R.id.bu_elseVip)
    Button mBuElseVip;

    @Override
    protected VipPresenterJava createPresenter() {
        return new VipPresenterJava(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        // The right-hand toolbar text is shown because it acts as the link to the record screen.
        mRightText.setVisibility(View.VISIBLE);
        mToolbarClose.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_reverse_back));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mRightText.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(R.string.TorvaTor_vip);
        mRightText.setText(R.string.Open_record);
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    /**
     * These getters exist for the presenter, which fills the views. They return null once the
     * bindings are cleared.
     */
    public RecyclerView getmVipRv() {
        return mVipRv;
    }

    public ImageView getmBackGround() {
        return mBackGround;
    }

    public CircleImageView getmHeadPortrait() {
        return mHeadPortrait;
    }

    public TextView getmTvMoney() {
        return mTvMoney;
    }

    public TextView getmTvName() {
        return mTvName;
    }

    public TextView getmTvTime() {
        return mTvTime;
    }

    public ImageView getmImgHierarchy() {
        return mImgHierarchy;
    }

    public RelativeLayout getmRv_Equity1() {
        return mRv_Equity1;
    }

    public LinearLayout getmRv_Equity2() {
        return mRv_Equity2;
    }

    public ImageView getM7DaysVip() {
        return m7DaysVip;
    }

    public Button getmButton() {
        return mButton;
    }

    public TextView getmTvAward() {
        return mTvAward;
    }

    public TextView getmVIPRights() {
        return mVIPRights;
    }

    public TextView getmVipMenu() {
        return mVipMenu;
    }

    public TextView getmTvGrade() {
        return mTvGrade;
    }

    public Button getmBuElseVip() {
        return mBuElseVip;
    }

    @OnClick(R.id.iv_left_image)
    public void getBack() {
        finish();
    }

    @OnClick(R.id.li_vip_h5)
    public void getVIPH5() {
        // The URL arrives through a Kotlin callback, so the web view opens only after loadVipUrl
        // delivers it. The title comes from a string resource, and "1" is passed through
        // unchanged.
        AppH5UrlConfig.INSTANCE.loadVipUrl(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                WebViewActivity.startActivity(VipActivityJava.this, getString(R.string.vip_text_3), s,"1");
                // Kotlin's Function1 needs a Unit result, and null is returned from the Java side.
                return null;
            }
        });
    }

    /**
     * Handles taps on the right-hand toolbar text by starting VipParticularsActivity with no
     * extras.
     */
    @OnClick(R.id.iv_right_text)
    public void getToolbarTitle() {
        startActivity(new Intent(this, VipParticularsActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_java;
    }

}
