/*
 * Shows the list of membership records, with views injected by annotation and handed to
 * VipParticularsPresenter through getters. initView sets the toolbar title and lets the presenter
 * cache its views and set up the list's layout manager. loadData then asks the presenter to fetch
 * the records.
 */
package com.torvator.user.activityjava;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;

public class VipParticularsActivity extends BaseActivityJava<VipParticularsPresenter> {


    @BindView(R.id.iv_left_image)
    ImageView mToolbarClose;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.userRecyclerview)
    RecyclerView userRecyclerview;
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_title2)
    TextView mTitle2;

    @Override
    protected void initView() {
        super.initView();
        mToolbarTitle.setText(R.string.open_record);
        // Must run before the presenter's loadData, whose callback uses the views cached here.
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_particulars;
    }

    @Override
    protected VipParticularsPresenter createPresenter() {
        // Shares the activity's subscription container so the presenter's requests are tracked
        // with the activity's own.
        return new VipParticularsPresenter(this, mComposeSubscription);
    }

    public RecyclerView getUserRecyclerview() {
        return userRecyclerview;
    }

    public ImageView getmImgPhoto() {
        return mImgPhoto;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public TextView getmTitle2() {
        return mTitle2;
    }

    /**
     * Bound to the toolbar's left icon; closes this screen.
     */
    @OnClick(R.id.iv_left_image)
    public void getBack() {
        finish();
    }
}
