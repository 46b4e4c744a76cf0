/*
 * Shows a recommendation list for one user. The launching Intent supplies two avatar paths and a
 * user id, and the avatars are loaded with Glide. The presenter, built with this activity, does
 * the setup and the list queries, while public getters expose the bound views. The first query
 * sends only the user id with blank filters. Afterwards the filter dialog's choices are folded
 * into two codes, userString and levelString, and sent with the current search text.
 * mSwitchRecommendBeans keeps the last dialog result and is passed into the next dialog.
 */
package com.torvator.user.activityjava;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.beans.SwitchRecommendBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.presenterjava.ThreeLevelRecommendationListPresenter;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreeLevelRecommendationListActivity extends BaseActivityJava<ThreeLevelRecommendationListPresenter> {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_number_two)
    TextView tvUserNumberTwo;
    @BindView(R.id.tv_user_number_one)
    TextView tvUserNumberOne;
    @BindView(R.id.iv_head_two)
    CircleImageView ivHeadTwo;
    @BindView(R.id.tv_merchant_number_two)
    TextView tvMerchantNumberTwo;
    @BindView(R.id.tv_merchant_number_one)
    TextView tvMerchantNumberOne;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.search_ed)
    EditText searchEd;


    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getTvUserNumberOne() {
        return tvUserNumberOne;
    }

    public TextView getTvUserNumberTwo() {
        return tvUserNumberTwo;
    }

    public TextView getTvMerchantNumberOne() {
        return tvMerchantNumberOne;
    }

    public TextView getTvMerchantNumberTwo() {
        return tvMerchantNumberTwo;
    }

    public RecyclerView getRvRecyclerview() {
        return rvRecyclerview;
    }

    public SmartRefreshLayout getRefreshlayout() {
        return refreshlayout;
    }

    public EditText getSearchEd() {
        return searchEd;
    }

    @Override
    protected ThreeLevelRecommendationListPresenter createPresenter() {
        return new ThreeLevelRecommendationListPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_three_level_recommendation_list;
    }

    /**
     * Both paths are appended to OSSUploadFileUtils.file_root when the avatars are loaded.
     */
    private String headUrl;
    private String headUrlTwo;
    /**
     * Starts empty, but initView overwrites it with the Intent extra, which is null when absent;
     * loadData checks for that null.
     */
    private String userId = "";

    @Override
    protected void initView() {
        headUrl = getIntent().getStringExtra("headUrl");
        headUrlTwo = getIntent().getStringExtra("headUrlTwo");
        userId = getIntent().getStringExtra("userId");

        // The placeholder shows while loading and on failure. Both the memory and disk caches are
        // off, so each opening fetches the images anew.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide is given the application context, so these requests are not tied to this
        // activity's lifecycle.
        Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root + headUrl).apply(options).into(ivHead);
        Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root + headUrlTwo).apply(options).into(ivHeadTwo);

        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // With no user id no query is sent; otherwise the search text and both filters go out
        // blank.
        if (userId != null) {
            mPresenter.loadData(userId, "", "", "", "1");
        }

    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.search_rl)
    public void onSearchClicked() {
    }


    /**
     * Filter codes from the last dialog result; a result that matches none of the branches below
     * leaves them at their previous value.
     */
    private String userString = "";
    private String levelString = "";

    /**
     * Seeded with an empty bean, replaced by each dialog result, then passed back into the next
     * dialog call.
     */
    private SwitchRecommendBeans mSwitchRecommendBeans = new SwitchRecommendBeans();

    @OnClick(R.id.first_level_title_screen)
    public void onScreenClicked() {
        NewsDialogFragmentHelper.showSwitchRecommendationDialog(getSupportFragmentManager(), new IDialogResultListener<SwitchRecommendBeans>() {
            @Override
            public void onDataResult(SwitchRecommendBeans result) {
                mSwitchRecommendBeans = result;
                // Because && binds tighter than ||, this reads as (both "0") or (both ""), either
                // of which means no user filter. Example: userType "0" with userTwoType "" gives
                // "0", "" with "0" gives "1", and "0" with "0" gives "", the same as "" with "".
                if (result.getUserType().equals("0") && result.getUserTwoType().equals("0") || result.getUserType().equals("") && result.getUserTwoType().equals("")) {
                    userString = "";
                } else if (result.getUserType().equals("0") && result.getUserTwoType().equals("")) {
                    userString = "0";
                } else if (result.getUserType().equals("") && result.getUserTwoType().equals("0")) {
                    userString = "1";
                }
                // Level codes follow the same table, so levelType "" with levelTwoType "0" gives
                // levelString "1".
                if (result.getLevelType().equals("0") && result.getLevelTwoType().equals("0") || result.getLevelType().equals("") && result.getLevelTwoType().equals("")) {
                    levelString = "";
                } else if (result.getLevelType().equals("0") && result.getLevelTwoType().equals("")) {
                    levelString = "0";
                } else if (result.getLevelType().equals("") && result.getLevelTwoType().equals("0")) {
                    levelString = "1";
                }
                // The query reuses whatever text is in the search box, so changing filters keeps
                // the typed term; the last argument is "1", as in loadData.
                mPresenter.tradePbpayNew(userId, searchEd.getText().toString(), userString, levelString, "1");
            }
        }, true, mSwitchRecommendBeans);
    }
}
