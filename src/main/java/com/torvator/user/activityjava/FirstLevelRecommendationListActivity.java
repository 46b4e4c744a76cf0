/*
 * Shows a recommendation list and leaves setup and loading to
 * FirstLevelRecommendationListPresenter, which receives this activity. The filter dialog returns a
 * SwitchRecommendBeans. Its two user choices and two level choices are reduced to userString and
 * levelString, and the list is then reloaded with those codes and the current search text. The
 * getters hand the bound views to other code. They are null before binding and after unbind.
 */
package com.torvator.user.activityjava;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.SwitchRecommendBeans;
import com.torvator.user.presenterjava.FirstLevelRecommendationListPresenter;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 一级推荐列表
 */
public class FirstLevelRecommendationListActivity extends BaseActivityJava<FirstLevelRecommendationListPresenter> {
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
    @BindView(R.id.tv_people_all_number)
    TextView tvPeopleAllNumber;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.search_ed)
    EditText searchEd;
    /**
     * "" means no user filter; "0" or "1" selects one of the two user options. The dialog handler
     * below keeps this value in one of these three forms.
     */
    private String userString = "";
    /**
     * Same encoding as userString, applied to the level choices.
     */
    private String levelString = "";
    /**
     * The last dialog result, passed back to the dialog so that it reopens with the previous
     * selection.
     */
    private SwitchRecommendBeans mSwitchRecommendBeans = new SwitchRecommendBeans();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_first_level_recommendation_list;
    }


    @Override
    protected FirstLevelRecommendationListPresenter createPresenter() {
        return new FirstLevelRecommendationListPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // The first load passes empty strings for the first two arguments, then the current
        // filters, then "1". Unlike the dialog reload, it uses no search text.
        mPresenter.loadData("","",userString,levelString,"1");
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.first_level_title_screen)
    public void onScreenClicked() {
        // The true flag and the saved beans are passed to the dialog together with the result
        // listener.
        NewsDialogFragmentHelper.showSwitchRecommendationDialog(getSupportFragmentManager(), new IDialogResultListener<SwitchRecommendBeans>() {
            @Override
            public void onDataResult(SwitchRecommendBeans result) {
                mSwitchRecommendBeans = result;
                // Both user choices "0" or both "" mean no filter. For example, userType "0" with
                // userTwoType "" gives "0", and userType "" with userTwoType "0" gives "1". Any
                // other combination leaves userString at its earlier value.
                if ((result.getUserType().equals("0") && result.getUserTwoType().equals("0"))||result.getUserType().equals("") && result.getUserTwoType().equals("")){
                    userString = "";
                }else if(result.getUserType().equals("0") && result.getUserTwoType().equals("")){
                    userString = "0";
                }else if(result.getUserType().equals("") && result.getUserTwoType().equals("0")){
                    userString = "1";
                }
                // Level filtering uses the same table. Levels "0","0" or "","" give "", "0",""
                // gives "0", and "","0" gives "1".
                if ((result.getLevelType().equals("0") && result.getLevelTwoType().equals("0"))||(result.getLevelType().equals("") && result.getLevelTwoType().equals(""))){
                    levelString = "";
                }else if(result.getLevelType().equals("0") && result.getLevelTwoType().equals("")){
                    levelString = "0";
                }else if(result.getLevelType().equals("") && result.getLevelTwoType().equals("0")){
                    levelString = "1";
                }
                // Reloads with the new filters and whatever is currently typed in searchEd.
                mPresenter.loadData("",searchEd.getText().toString(),userString,levelString,"1");
            }
        }, true, mSwitchRecommendBeans);
    }
    @OnClick(R.id.search_rl)
    public void onSearchClicked() {
    }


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

    public TextView getTvPeopleAllNumber() {
        return tvPeopleAllNumber;
    }
}
