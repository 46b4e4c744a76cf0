/*
 * Shows the user's recommendation page, which holds two scroll views and three sets of QR image,
 * head image and code text views. The presenter fills these through the getters, while the
 * activity routes taps: either back view finishes, either right text opens
 * FirstLevelRecommendationListActivity, either share button calls shareTypeLink, and the message
 * button opens AddressBookActivity. A user who is not logged in is sent to LoginActivityJava when
 * the activity is created.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.MyRecommendJavaPresenter;
import com.torvator.user.utils.IntentUtils;
import com.umeng.utils.UmStatistics;

public class MyRecommendJavaActivity extends BaseActivityJava<MyRecommendJavaPresenter> {
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.sv_one)
    ScrollView svOne;
    @BindView(R.id.sv_two_iv_qr)
    ImageView svTwoIvQr;
    @BindView(R.id.sv_two_iv_user_head)
    ImageView svTwoIvUserHead;
    @BindView(R.id.sv_two_tv_code)
    TextView svTwoTvCode;
    @BindView(R.id.sv_two)
    ScrollView svTwo;
    @BindView(R.id.iv_qr_two)
    ImageView ivQrTwo;
    @BindView(R.id.iv_user_head_two)
    ImageView ivUserHeadTwo;
    @BindView(R.id.tv_code_two)
    TextView tvCodeTwo;

    @Override
    protected void onCreateTwo(Bundle savedInstanceState) {
        super.onCreateTwo(savedInstanceState);
        // This activity is not finished here, so it stays below the login screen that is opened.
        if (!UserInfoObject.INSTANCE.isLogin()) {
            IntentUtils.gotoActivity(this, LoginActivityJava.class);
        }

    }

    @Override
    protected MyRecommendJavaPresenter createPresenter() {
        return new MyRecommendJavaPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_recommend_java;
    }

    @OnClick({R.id.iv_left_image, R.id.iv_left_image_two})
    public void onFinishclicked() {
        finish();
    }

    @OnClick(R.id.iv_right_text)
    public void onRightClicked() {
        // Both right-text views lead to the same list, started with no extras.
        Intent intent = new Intent(this, FirstLevelRecommendationListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_share)
    public void onBtnShareClicked() {
        // Unlike btn_share_two, this share button records no statistics event before sharing.
        mPresenter.shareTypeLink();
    }

    @OnClick(R.id.iv_right_text_two)
    public void onRightClickedTwo() {
        Intent intent = new Intent(this, FirstLevelRecommendationListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_share_two)
    public void onBtnShareClickedTwo() {
        // Logs the "ImmediatelyInvited" click event with UmStatistics before the same share call
        // the first button makes.
        UmStatistics.CustomClick(this, "ImmediatelyInvited");
        mPresenter.shareTypeLink();
    }

    @OnClick(R.id.btn_share_message)
    public void onphoneMessageClicke() {
        // The "DiscoverPerson" event is recorded before AddressBookActivity is opened.
        UmStatistics.CustomClick(this, "DiscoverPerson");
        IntentUtils.gotoActivity(this, AddressBookActivity.class);
    }

    public ImageView getIvQr() {
        return ivQr;
    }

    public ImageView getSvTwoIvQr() {
        return svTwoIvQr;
    }

    public ImageView getIvUserHead() {
        return ivUserHead;
    }

    public ImageView getSvTwoIvUserHead() {
        return svTwoIvUserHead;
    }

    public TextView getTvCode() {
        return tvCode;
    }

    public TextView getSvTwoTvCode() {
        return svTwoTvCode;
    }

    public ScrollView getSvOne() {
        return svOne;
    }

    public ScrollView getSvTwo() {
        return svTwo;
    }

    public ImageView getIvQrTwo() {
        return ivQrTwo;
    }

    public ImageView getIvUserHeadTwo() {
        return ivUserHeadTwo;
    }

    public TextView getTvCodeTwo() {
        return tvCodeTwo;
    }
}
