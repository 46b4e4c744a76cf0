/*
 * A shop home-screen fragment that hands setup and data loading to HomeFragmentShopPresenter and
 * exposes its injected views through getters the presenter can fill. It reacts on the main thread
 * to EventBus posts: string codes that finish or stop the refresh layout, a type that reloads user
 * info, and a type that shows a timed notification bar. The banner's auto-play follows onStart and
 * onStop, and each resume refreshes message and IM state through the presenter. Toolbar actions
 * ignore rapid repeat taps and send a logged-out user to the presenter's login flow instead.
 */
package com.torvator.user.fragmentjava;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.activityjava.webview.WebViewImServiceActivity;
import com.torvator.user.beans.MainEventBusBeans;
import com.torvator.user.beans.MainMessageEventBusBeans;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.HomeFragmentShopPresenter;
import com.torvator.user.ui.activity.SignActivity;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.NoLeftRightScrollViewPager;
import com.torvator.user.view.JudgeNestedScrollView;
import com.liuguangqiang.cookie.CookieBar;
import com.liuguangqiang.cookie.OnActionClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zaaach.transformerslayout.TransformersLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentShopJava extends BaseFragment<HomeFragmentShopPresenter> {
    /**
     * This factory takes no arguments and sets no Bundle.
     */
    public static HomeFragmentShopJava newInstance() {
        return new HomeFragmentShopJava();
    }

    public XBanner getBanner() {
        return this.banner;
    }

    public MagicIndicator getMagicIndicator() {
        return this.magicIndicator;
    }

    public NoLeftRightScrollViewPager getViewPager() {
        return this.viewPager;
    }

    public JudgeNestedScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * View setup lives entirely in the presenter, which reaches the widgets through this
     * fragment's getters.
     */
    @Override 
    protected void initView() {
        this.mPresenter.initView();
    }

    @Override 
    protected void loadData() {
        this.mPresenter.initDate();
    }

    /**
     * The presenter gets this fragment as its view plus the inherited `mComposeSubscription`.
     */
    @Override 
    protected HomeFragmentShopPresenter createPresenter() {
        return new HomeFragmentShopPresenter(this, this.mComposeSubscription);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    public ImageView getHomeIvSign() {
        return this.homeIvSign;
    }

    public ImageView getIvRedEnevelopes() {
        return this.ivRedEnevelopes;
    }

    public ImageView getIvHeader() {
        return this.ivHeader;
    }

    public ImageView getHomeShopAdIvOne() {
        return this.homeShopAdIvOne;
    }

    public ImageView getHomeShopAdIvTwo() {
        return this.homeShopAdIvTwo;
    }

    public ImageView getHomeShopAdIvThree() {
        return this.homeShopAdIvThree;
    }

    public TransformersLayout getTransformersLayout() {
        return this.mTransformersLayout;
    }

    public TransformersLayout getTransformersLayoutTwo() {
        return this.mTransformersLayoutTwo;
    }

    /**
     * Public entry point for a reload from outside; it does the same work as `loadData`.
     */
    public void loaddata() {
        this.mPresenter.initDate();
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public MagicIndicator getMagicIndicatorTitle() {
        return this.magicIndicatorTitle;
    }

    public ViewFlipper getHomeShopVf() {
        return this.homeShopVf;
    }

    public TextView getHomeMore() {
        return this.mHomeTvMore;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_shop_java;
    }

    /**
     * Only the exact strings "3", "4" and "10" trigger any action, and any other posted String is
     * ignored. "3" marks load-more as finished with no more data, "4" asks the presenter to stop
     * refreshing, and "10" does the same after scrolling back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if (str.equals("3")) {
            this.refreshLayout.finishLoadmoreWithNoMoreData();
        }
        else if (str.equals("4")) {
            this.mPresenter.onStopRefreshLayout();
        }
        else if (str.equals("10")) {
            JudgeNestedScrollView judgeNestedScrollView = this.scrollView;
            // The scroll to the top is skipped if the scroll view field is null, but the refresh
            // is still stopped.
            if (judgeNestedScrollView != null) {
                judgeNestedScrollView.smoothScrollTo(0, 0);
            }
            this.mPresenter.onStopRefreshLayout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEventBusBeans mainEventBusBeans) {
        // Only the literal type "detele" reloads the user's information; other types fall through
        // with no effect.
        if (mainEventBusBeans.getType().equals("detele")) {
            this.mPresenter.getMyInformation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainMessageEventBusBeans beans) {
        // For type "110" the event's content is shown in a notification bar for 20000 ms (20 s),
        // with a close icon whose own handler does nothing further.
        if (beans.getType().equals("110")) {
            new CookieBar.Builder(getActivity()).setMessage(beans.getContent()).setDuration(20000L).setBackgroundColor(R.color.scan_coner_color).setMessageColor(R.color.white).setActionWithIcon(R.mipmap.ic_action_close, new OnActionClickListener() {
                @Override 
                public void onClick() {
                }
            }).show();
        }
    }

    /**
     * The banner auto-plays only between onStart and onStop, so it does not keep cycling while the
     * fragment is not visible.
     */
    @Override 
    public void onStart() {
        super.onStart();
        this.banner.startAutoPlay();
    }

    @Override 
    public void onStop() {
        super.onStop();
        this.banner.stopAutoPlay();
    }

    /**
     * This and the other click handlers below share one gate. A tap flagged by FastClickUtil as
     * too fast is ignored outright, and a logged-out user gets `getLogin` instead of the action.
     */
    @OnClick({2131297602})
    public void onIvHomeUserSearchClicked() {
        if (!FastClickUtil.isFastClick()) {
            if (UserInfoObject.INSTANCE.isLogin()) {
                // A logged-in user is sent to the URL stored under "HOME_SHOP_H5_PDD_URL"; if
                // nothing is stored, the default "" makes the tap do nothing.
                String string = SPUtils.INSTANCE.getString("HOME_SHOP_H5_PDD_URL", "");
                if (!TextUtils.isEmpty(string)) {
                    WebViewActivity.startActivity(getContext(), "", string, "");
                }
            }
            else {
                this.mPresenter.getLogin();
            }
        }
    }

    @OnClick({2131296833})
    public void onRlSignIn() {
        if (!FastClickUtil.isFastClick()) {
            if (UserInfoObject.INSTANCE.isLogin()) {
                IntentUtils.gotoActivity(getContext(), SignActivity.class);
            }
            else {
                this.mPresenter.getLogin();
            }
        }
    }

    @OnClick({2131296842})
    public void onTvScan() {
        if (!FastClickUtil.isFastClick()) {
            if (UserInfoObject.INSTANCE.isLogin()) {
                // The chat page opens only when `loadImUrl` calls back with a URL. Returning null
                // is how this Java code meets the Kotlin `Function1<String, Unit>` return type.
                AppH5UrlConfig.INSTANCE.loadImUrl(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String str) {
                        WebViewImServiceActivity.startActivity(HomeFragmentShopJava.this.getContext(), HomeFragmentShopJava.this.getString(R.string.ChatFragment_title1), str, "1");
                        return null;
                    }
                });
            }
            else {
                this.mPresenter.getLogin();
            }
        }
    }

    @OnClick({2131296841})
    public void onTvQr() {
        if (!FastClickUtil.isFastClick()) {
            if (UserInfoObject.INSTANCE.isLogin()) {
                // The popup is anchored to the `mHomeTvMore` view, which is bound from the
                // home_tv_qr id.
                this.mPresenter.ShowPopWindow(getActivity(), this.mHomeTvMore);
            }
            else {
                this.mPresenter.getLogin();
            }
        }
    }

    /**
     * Messages and IM state are reloaded on every resume, not just the first, so returning to the
     * screen refreshes them.
     */
    @Override 
    public void onResume() {
        super.onResume();
        this.mPresenter.initMessage();
        this.mPresenter.initMessage1();
        this.mPresenter.initIM();
    }

    /**
     * These fields are filled from the layout by ButterKnife, so they must not be private; they
     * are read through the getters above.
     */
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.home_iv_sign)
    ImageView homeIvSign;
    @BindView(R.id.home_shop_ad_iv_one)
    ImageView homeShopAdIvOne;
    @BindView(R.id.home_shop_ad_iv_three)
    ImageView homeShopAdIvThree;
    @BindView(R.id.home_shop_ad_iv_two)
    ImageView homeShopAdIvTwo;
    @BindView(R.id.home_shop_vf)
    ViewFlipper homeShopVf;
    @BindView(2131296978)
    ImageView ivHeader;
    @BindView(R.id.iv_red_envelopes)
    ImageView ivRedEnevelopes;
    @BindView(R.id.home_tv_qr)
    TextView mHomeTvMore;
    @BindView(R.id.home_trans_formers_layout)
    TransformersLayout mTransformersLayout;
    @BindView(R.id.home_trans_formers_layout_two)
    TransformersLayout mTransformersLayoutTwo;
    @BindView(2131297247)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(2131298449)
    NoLeftRightScrollViewPager viewPager;
}
