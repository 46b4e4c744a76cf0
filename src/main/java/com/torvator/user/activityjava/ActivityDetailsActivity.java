/*
 * Detail screen for one activity record whose id arrives in the Intent extra "activityID". Loading
 * and filling the views is delegated to ActivityDetailsPresenter through the public getters. The
 * activity itself only manages the lifecycle of two bound widgets. It pauses and resumes the
 * WebView along with the screen, and it runs the XBanner carousel only between onStart and onStop.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.ActivityDetailsPresenter;
import com.torvator.user.view.MyGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

public class ActivityDetailsActivity extends BaseActivityJava<ActivityDetailsPresenter> {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.shop_tv_name)
    TextView shopTvName;
    @BindView(R.id.shop_gv_recommend)
    MyGridView shopGvRecommend;
    @BindView(R.id.sv_scrollview)
    NestedScrollView svScrollview;
    @BindView(R.id.rb_star)
    CheckBox rbStar;
    @BindView(R.id.activity_introduce)
    TextView activityIntroduce;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.home_selected_item_riv)
    RoundedImageView homeSelectedItemRiv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.activity_rl_address)
    RelativeLayout activityRlAddress;

    /**
     * May be null if the launching Intent lacks the extra; it is passed unchanged to the
     * presenter's initDate.
     */
    private String activityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details2;
    }

    @Override
    protected ActivityDetailsPresenter createPresenter() {
        // Receives this activity so it can reach the getters below, plus the base class's
        // subscription container.
        return new ActivityDetailsPresenter(this, mComposeSubscription);
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        //获取传递过来的id
        activityId = intent.getStringExtra("activityID");
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        //当前界面的初始值
        mPresenter.initDate(activityId);
    }

    /**
     * Public so the presenter, built with this activity, can fill these views; each returns null
     * once the binding is unbound.
     */
    public XBanner getBanner() {
        return banner;
    }

    public TextView getShopTvName() {
        return shopTvName;
    }

    public TextView getActivityIntroduce() {
        return activityIntroduce;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public WebView getWebview() {
        return webview;
    }

    public MyGridView getShopGvRecommend() {
        return shopGvRecommend;
    }

    public Button getBtnBuy() {
        return btnBuy;
    }

    public RelativeLayout getActivityRlAddress() {
        return activityRlAddress;
    }

    public RoundedImageView getHomeSelectedItemRiv() {
        return homeSelectedItemRiv;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }

    @OnClick({R.id.iv_return})
    public void onReturnClicked() {
        finish();
    }


    @OnClick(R.id.rb_call)
    public void onCallClicked() {
    }

    @OnClick(R.id.rb_star)
    public void onStarClicked() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and resume its own processing, such as
        // animations, along with the screen.
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }
    @Override
    public void onStart() {
        // Autoplay runs only while the activity is visible, and stopping it in onStop keeps the
        // carousel from advancing in the background.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        // Must stay paired with startAutoPlay in onStart so that each start is matched when the
        // activity leaves view.
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
