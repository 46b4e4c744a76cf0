/*
 * Shows a transfer QR code together with a profile image, two switchable rows, an amount area and
 * a manual-input row. The activity itself holds only bound views and click entry points. Every
 * action, including setup and data loading, is handed to IntegralTransferQRCodePresenter, which
 * receives this activity and can read the views back through the public getters.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.IntegralTransferQRCodePresenter;
import com.umeng.utils.UmStatistics;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntegralTransferQRCodeActivity extends BaseActivityJava<IntegralTransferQRCodePresenter> {
    @BindView(R.id.tv_tansfer_bl)
    TextView tvTansferBl;
    @BindView(R.id.ll_tansfer_bl)
    LinearLayout llTansferBl;
    @BindView(R.id.tv_tansfer_red)
    TextView tvTansferRed;
    @BindView(R.id.ll_tansfer_red)
    LinearLayout llTansferRed;
    @BindView(R.id.QR_Code)
    ImageView QRCode;
    @BindView(R.id.iv_head_profile)
    CircleImageView ivHeadProfile;
    @BindView(R.id.collection_tv_amount)
    TextView collectionTvAmount;
    @BindView(R.id.collection_ll_amount)
    LinearLayout collectionLlAmount;
    @BindView(R.id.shoudong)
    LinearLayout shoudong;


    @Override
    protected void initView() {

        mPresenter.initView();
    }


    @Override
    protected IntegralTransferQRCodePresenter createPresenter() {
        // The presenter shares the base class's mComposeSubscription instead of creating its own.
        return new IntegralTransferQRCodePresenter(this, mComposeSubscription);
    }


    @Override
    protected void loadData() {
        mPresenter.loadDate();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integral_transfer_qrcode;
    }

    @OnClick(R.id.iv_left_image)
    public void onFinish() {
        // The return tap is logged as the custom event "TransferReturn" before the screen closes.
        UmStatistics.CustomClick(this, "TransferReturn");
        finish();
    }

    @OnClick(R.id.shoudong)
    public void onShouDongClicked() {
        mPresenter.manualInputIntent();
    }

    @OnClick(R.id.ll_tansfer_red)
    public void onSwitchRedClicked(View view) {
        // The presenter decides what each code shows; this row passes 4 and the bl row passes 3,
        // so each row must stay paired with its value.
        mPresenter.showImage(4);
    }

    @OnClick(R.id.ll_tansfer_bl)
    public void onSwitchBlClicked(View view) {
        mPresenter.showImage(3);
    }

    public TextView getTvTansferBl() {
        return tvTansferBl;
    }

    public TextView getTvTansferRed() {
        return tvTansferRed;
    }

    public LinearLayout getLlTansferBl() {
        return llTansferBl;
    }

    public LinearLayout getLlTansferRed() {
        return llTansferRed;
    }

    public ImageView getQRCode() {
        return QRCode;
    }

    public CircleImageView getIvHeadProfile() {
        return ivHeadProfile;
    }
}
