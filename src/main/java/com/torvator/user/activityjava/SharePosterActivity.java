/*
 * Shows a share-poster screen whose views are filled by SharePosterActivity_ViewBinding and handed
 * to SharePosterPresenter through getters. The presenter does the initial setup and loading. The
 * activity only forwards initView, loadData and the search click to it, and closes itself on the
 * finish click.
 */
package com.torvator.user.activityjava;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.SharePosterPresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SharePosterActivity extends BaseActivityJava<SharePosterPresenter> {

    /**
     * Bound by id from R.layout.activity_share_poster. These fields are null before binding and
     * after unbind.
     */
    @BindView(R.id.select_pay_lv)
    RecyclerView selectPayLv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imageView_iv_two)
    ImageView imageViewIvTwo;
    @BindView(R.id.niv_user_icon_two)
    RoundedImageView nivUserIconTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.iv_qr_two_two)
    ImageView ivQrTwoTwo;
    @BindView(R.id.ll_save_two)
    LinearLayout llSaveTwo;

    @Override
    protected SharePosterPresenter createPresenter() {
        // Builds the presenter with this activity and the inherited mComposeSubscription, so the
        // presenter can call back into the getters below.
        return new SharePosterPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @OnClick(R.id.finish)
    public void onFinishClicked() {
        finish();
    }

    /**
     * The getters let the presenter reach the package-private bound views. They return whatever is
     * bound at the time, including null once unbind has run.
     */
    public RecyclerView getSelectPayLv() {
        return selectPayLv;
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public ImageView getImageViewIvTwo() {
        return imageViewIvTwo;
    }

    public ImageView getIvQrTwoTwo() {
        return ivQrTwoTwo;
    }

    public RoundedImageView getNivUserIconTwo() {
        return nivUserIconTwo;
    }

    public TextView getTvNameTwo() {
        return tvNameTwo;
    }

    public LinearLayout getLlSaveTwo() {
        return llSaveTwo;
    }

    /**
     * The typed query is not read here. Any use of etSearch's text happens in the presenter's
     * getDownRefresh, which can reach it through getEtSearch.
     */
    @OnClick(R.id.share_search_tv)
    public void onSearchClicked() {
        mPresenter.getDownRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_poster;
    }
}
