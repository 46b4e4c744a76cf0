/*
 * Shows a recommendation list for one user, whose id and avatar path arrive as intent extras.
 * initView loads the avatar from the OSS root plus that path, then hands view setup to the
 * presenter. loadData asks the presenter for the list, with empty search text and empty filter
 * codes. The screen button opens a filter dialog, turns its choices into two codes, and queries
 * the presenter again with the current search text. The presenter reaches the bound views through
 * the getters, and mSwitchRecommendBeans carries the last chosen filters from one dialog opening
 * to the next.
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
import com.torvator.user.presenterjava.TwoLevelRecommendationListPresenter;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 二级菜单推荐列表
 */

public class TwoLevelRecommendationListActivity extends BaseActivityJava<TwoLevelRecommendationListPresenter> {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_user_number_one)
    TextView tvUserNumberOne;
    @BindView(R.id.tv_user_number_two)
    TextView tvUserNumberTwo;
    @BindView(R.id.tv_merchant_number_one)
    TextView tvMerchantNumberOne;
    @BindView(R.id.tv_merchant_number_two)
    TextView tvMerchantNumberTwo;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.search_ed)
    EditText searchEd;

    private String userId = "";
    private String headUrl = "";
    private String userString = "";
    private String levelString = "";

    @Override
    protected TwoLevelRecommendationListPresenter createPresenter() {
        return new TwoLevelRecommendationListPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        headUrl = getIntent().getStringExtra("headUrl");
        userId = getIntent().getStringExtra("userId");
        // The placeholder shows while loading and on failure. Both memory and disk caches are
        // skipped, so the avatar is fetched again each time the screen opens rather than reused
        // from an earlier load of the same path.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root + headUrl).apply(options).into(ivHead);
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // getStringExtra returns null when the extra is absent, and in that case no request is
        // made at all.
        if (userId != null) {
            mPresenter.loadData(userId, "", "", "", "1", headUrl);
        }
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.first_level_title_screen)
    public void onScreenClicked() {
        // The dialog is seeded with mSwitchRecommendBeans, so it reopens showing the previous
        // choice. The result replaces that field before any code is worked out.
        NewsDialogFragmentHelper.showSwitchRecommendationDialog(getSupportFragmentManager(), new IDialogResultListener<SwitchRecommendBeans>() {
            @Override
            public void onDataResult(SwitchRecommendBeans result) {
                mSwitchRecommendBeans = result;
                // Because && binds tighter than ||, the first test means both "0" or both empty,
                // and either case clears the user filter. Only the first being "0" gives "0", and
                // only the second being "0" gives "1". For example, userType "0" with userTwoType
                // "" yields "0". Any other pair keeps the previous userString.
                if (result.getUserType().equals("0") && result.getUserTwoType().equals("0") || result.getUserType().equals("") && result.getUserTwoType().equals("")) {
                    userString = "";
                } else if (result.getUserType().equals("0") && result.getUserTwoType().equals("")) {
                    userString = "0";
                } else if (result.getUserType().equals("") && result.getUserTwoType().equals("0")) {
                    userString = "1";
                }
                // The level pair uses the same mapping. For example, levelType "" with
                // levelTwoType "0" yields "1". Both set or both empty give "", and any other pair
                // leaves levelString unchanged.
                if (result.getLevelType().equals("0") && result.getLevelTwoType().equals("0") || result.getLevelType().equals("") && result.getLevelTwoType().equals("")) {
                    levelString = "";
                } else if (result.getLevelType().equals("0") && result.getLevelTwoType().equals("")) {
                    levelString = "0";
                } else if (result.getLevelType().equals("") && result.getLevelTwoType().equals("0")) {
                    levelString = "1";
                }
                // Re-queries with whatever text is in the search box now, so the search term and
                // the filter codes go out together in one request.
                mPresenter.tradePbpayNew(userId, searchEd.getText().toString(), userString, levelString, "1");
            }
        }, true, mSwitchRecommendBeans);
    }

    @OnClick(R.id.search_rl)
    public void onSearchClicked() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_two_level_recommendation_list;
    }

    // 查询条件
    private SwitchRecommendBeans mSwitchRecommendBeans = new SwitchRecommendBeans();

    /**
     * These getters let the presenter fill the counters, the list and the refresh layout. They
     * return null once unbind has cleared the fields.
     */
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
}
