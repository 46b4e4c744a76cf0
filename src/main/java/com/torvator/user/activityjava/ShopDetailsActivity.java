/*
 * Shows one shop's details. The activity reads the shop id from the launching intent and lets
 * ShopDetailsPresenter load data and fill the bound views through the getters. Call, buy and star
 * clicks are forwarded to the presenter, while the back image closes the screen through a touch
 * listener set up by hand. The web view and the banner's auto-play follow the activity's
 * resume/pause and start/stop callbacks.
 */
package com.torvator.user.activityjava;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.ShopDetailsPresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

public class ShopDetailsActivity extends BaseActivityJava<ShopDetailsPresenter> {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.shop_tv_money)
    TextView shopTvMoney;
    @BindView(R.id.shop_tv_name)
    TextView shopTvName;
    @BindView(R.id.shop_tv_details)
    TextView shopTvDetails;
    @BindView(R.id.home_selected_item_riv)
    RoundedImageView homeSelectedItemRiv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.iv_return)
    ImageView ivRturn;
    @BindView(R.id.rb_star)
    TextView rbStar;
    @BindView(R.id.sv_scrollview)
    ScrollView svScrollview;
    @BindView(R.id.tv_shop_details_symbol)
    TextView shopTvSymbol;

    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Read from the intent's "shopId" extra in initView. It is null if the extra is absent and is
     * passed unchanged to initDate.
     */
    private String shopId;

    @Override
    protected ShopDetailsPresenter createPresenter() {
        return new ShopDetailsPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        // finish() runs on the first touch event delivered, not on release. Returning false leaves
        // the event unconsumed for the view's own handling.
        ivRturn.setOnTouchListener((v, event) -> {

            finish();

            return false;
        });
        shopId = getIntent().getStringExtra("shopId");
        mPresenter.initView();
        // onStarClicked runs once during setup as well as on each tap on rb_star, so whatever it
        // applies is in place before the user touches the star.
        mPresenter.onStarClicked();
    }

    @Override
    protected void loadData() {
        // Uses the shopId that initView stored, so it depends on initView having run first.
        mPresenter.initDate(shopId);
    }

    /**
     * The getters let the presenter fill the package-private bound views. They return null once
     * unbind has run.
     */
    public TextView getShopTvMoney() {
        return shopTvMoney;
    }

    public TextView getShopTvSymbol() {
        return shopTvSymbol;
    }

    public TextView getShopTvName() {
        return shopTvName;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public XBanner getBanner() {
        return banner;
    }

    public RoundedImageView getHomeSelectedItemRiv() {
        return homeSelectedItemRiv;
    }

    public WebView getWebview() {
        return webview;
    }

    public TextView getRbStar() {
        return rbStar;
    }

    public TextView getShopTvDetails() {
        return shopTvDetails;
    }

    public Button getBtnBuy() {
        return btnBuy;
    }

    @OnClick(R.id.rb_call)
    public void onCallClicked() {
        mPresenter.onCallClicked();
    }

    @OnClick(R.id.btn_buy)
    public void onBuyClicked() {
        mPresenter.intentOrder();
    }

    @OnClick(R.id.rb_star)
    public void onStarClicked() {
        mPresenter.onStarClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle keeps the WebView's own pause and resume in step with the
        // activity, so its work, such as animations, is paused while the screen is not in the
        // foreground.
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    public void onStart() {
        // The banner auto-plays only between onStart and onStop, so it does not keep cycling while
        // the activity is hidden.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_details;
    }
}
