/*
 * Backs the home screen: ButterKnife binds its views, the click handlers open other screens, and a
 * presenter created with this fragment does the data work. The public getters hand the bound views
 * unchanged to code outside the fragment. In the lifecycle, initView lets the presenter set up
 * views and wires the eye checkbox, loadData and the user-info event call initDate, every resume
 * asks for the user information again, and the banner autoplays only between onStart and onStop.
 * The mall order handlers open a web page whose address comes from the MyMallOrderBeans singleton.
 */
package com.torvator.user.fragmentjava;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.CardBagActivity;
import com.torvator.user.activityjava.FriendsShareActivity;
import com.torvator.user.activityjava.IntegralTransferQRCodeActivity;
import com.torvator.user.activityjava.MyReturnActivity;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.activityjava.zxing.EasyCaptureActivity;
import com.torvator.user.beans.my.MyMallOrderBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.HomeFragmentPresenter;
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent;
import com.torvator.user.ui.activity.DetailsActivity;
import com.torvator.user.ui.activity.SettingActivity;
import com.torvator.user.ui.activity.SignActivity;
import com.torvator.user.ui.activity.UserInformationActivity;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.view.WrapContentHeightViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.utils.UmStatistics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home首页
 */

public class HomeFragmentJava extends BaseFragment<HomeFragmentPresenter> {

    /**
     * Its autoplay is started in onStart and stopped in onStop, so it only cycles while the
     * fragment is visible.
     */
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_all_recommend_number)
    TextView tvAlRecommendNumber;
    @BindView(R.id.tv_user_head_invitation)
    TextView tvUserHeadInvitation;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_two)
    ImageView ivTwoT;
    /**
     * Despite its name this holds the iv_scan view, and getIvTwo returns it; the iv_two view is
     * held by ivTwoT and returned by getIvTwoT.
     */
    @BindView(R.id.iv_scan)
    ImageView ivTwo;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_to_be_paid_number)
    TextView tvToBePaidNumber;
    @BindView(R.id.tv_to_be_delivered_number)
    TextView tvToBeDeliveredNumber;
    @BindView(R.id.tv_to_be_received_number)
    TextView tvToBeReceivedNumber;
    @BindView(R.id.tv_after_sales_number)
    TextView tvAfterSalesNumber;

    @BindView(R.id.iv_user_type)
    ImageView ivUserType;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_user_type_two_two_ll)
    LinearLayout ivUserTypeTwoTwoLl;

    @BindView(R.id.tv_red_all)
    TextView tvRedAll;
    @BindView(R.id.fragment_home_tv_today_rt)
    TextView fragmentHomeTvTodayRt;
    /**
     * Toggling this checkbox masks or shows the five amount views listed in the initView listener.
     */
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    @BindView(R.id.iv_user_type_two)
    ImageView ivUserTypeTwo;
    @BindView(R.id.iv_user_type_two_ll)
    LinearLayout ivUserTypeTwoLl;
    @BindView(R.id.fragment_home_tv_wt)
    TextView fragmentHomeTvWt;
    @BindView(R.id.tv_comm_all)
    TextView tvCommAll;

    @BindView(R.id.home_fragment_rv_featured)
    RecyclerView homeFragmentRvFeatured;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_wt_all)
    TextView tvWtAll;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.card_log)
    ImageView mCardLog;
    @BindView(R.id.card_name)
    TextView mCardName;
    @BindView(R.id.vp_types)
    WrapContentHeightViewPager vpTypes;
    @BindView(R.id.niv_user_icon)
    RoundedImageView nivUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Each getter below returns a bound view unchanged, so outside code can update the screen
     * while the fields stay package-private.
     */
    public ImageView getIvSet() {
        return ivSet;
    }

    public SmartRefreshLayout getRefreshlayout() {
        return refreshlayout;
    }

    public ImageView getIvSign() {
        return ivSign;
    }

    public TextView getTvSign() {
        return tvSign;
    }

    public ImageView getIvTopBg() {
        return ivTopBg;
    }

    public WrapContentHeightViewPager getVpTypes() {
        return vpTypes;
    }


    public TextView getTvWtAll() {
        return tvWtAll;
    }

    public TextView getTvRedAll() {
        return tvRedAll;
    }

    public TextView getTvCommAll() {
        return tvCommAll;
    }

    public RoundedImageView getNivUserIcon() {
        return nivUserIcon;
    }

    public TextView getTvAlRecommendNumber() {
        return tvAlRecommendNumber;
    }

    public TextView getTvUserHeadInvitation() {
        return tvUserHeadInvitation;
    }

    public TextView getTvCopy() {
        return tvCopy;
    }

    public TextView getTvUserPhone() {
        return tvUserPhone;
    }

    public TextView getTvUsername() {
        return tvUsername;
    }

    public TextView getTvUserLevel() {
        return tvUserLevel;
    }

    /**
     * Returns the same view as getTvUserHeadInvitation.
     */
    public TextView getHomeFragmentInvitationFriend() {
        return tvUserHeadInvitation;
    }

    public TextView getFragmentHomeTvWt() {
        return fragmentHomeTvWt;
    }

    public TextView getFragmentHomeTvTodayRt() {
        return fragmentHomeTvTodayRt;
    }

    public ImageView getIvUserTypeTwo() {
        return ivUserTypeTwo;
    }

    public TextView getTvVip() {
        return tvVip;
    }

    public LinearLayout getIvUserTypeTwoLl() {
        return ivUserTypeTwoLl;
    }

    public LinearLayout getIvUserTypeTwoTwoLl() {
        return ivUserTypeTwoTwoLl;
    }

    public RecyclerView getHomeFragmentRvFeatured() {
        return homeFragmentRvFeatured;
    }

    public XBanner getBanner() {
        return banner;
    }

    public ImageView getIvUserType() {
        return ivUserType;
    }

    public ImageView getIvTwo() {
        return ivTwo;
    }

    public ImageView getIvThree() {
        return ivThree;
    }

    public ImageView getIvFour() {
        return ivFour;
    }

    public TextView getTvScan() {
        return tvScan;
    }

    public TextView getTvReturn() {
        return tvReturn;
    }

    public TextView getTvTransfer() {
        return tvTransfer;
    }

    public TextView getTvToBePaidNumber() {
        return tvToBePaidNumber;
    }

    public TextView getTvToBeDeliveredNumber() {
        return tvToBeDeliveredNumber;
    }

    public TextView getTvToBeReceivedNumber() {
        return tvToBeReceivedNumber;
    }

    public TextView getTvAfterSalesNumber() {
        return tvAfterSalesNumber;
    }

    public ImageView getmCardLog() {
        return mCardLog;
    }

    public TextView getmCardName() {
        return mCardName;
    }


    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay
     * public and empty of arguments.
     */
    public HomeFragmentJava() {
    }

    /**
     * Creates an instance with no arguments bundle.
     */
    public static HomeFragmentJava newInstance() {
        return new HomeFragmentJava();
    }

    @Override
    protected int getLayoutResId() {
        // Every @BindView and @OnClick id in this class must be a view in this layout for binding
        // to succeed.
        return R.layout.fragment_home_java;
    }

    @Override
    protected void initView() {
        // The presenter's view setup runs before the checkbox listener is attached.
        mPresenter.initView();
        // The listener fires only when the checked state changes, so it does not set the first
        // look of the amounts; that comes from how the views are set up elsewhere.
        cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                // Unchecked: PasswordTransformationMethod draws each character as a dot, so an
                // amount of 120.50 shows as six dots while the text itself is kept.
                fragmentHomeTvWt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                fragmentHomeTvTodayRt.setTransformationMethod(PasswordTransformationMethod.getInstance());

                tvRedAll.setTransformationMethod(PasswordTransformationMethod.getInstance());
                tvCommAll.setTransformationMethod(PasswordTransformationMethod.getInstance());
                tvWtAll.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                // Checked: HideReturnsTransformationMethod shows the real characters again, so the
                // amounts become readable without resetting their text.
                fragmentHomeTvWt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                fragmentHomeTvTodayRt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                tvRedAll.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                tvCommAll.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                tvWtAll.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
    }


    @Override
    protected void loadData() {
        // Initial data load goes through the presenter's initDate; loaddata and the user-info
        // event reach the same call.
        mPresenter.initDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including return from the settings or user information screens, so
        // the header data is requested again each time.
        mPresenter.getMyInformation();
    }

    /**
     * Public entry for outside callers; the null check lets it be called before createPresenter
     * has produced the presenter, in which case nothing happens.
     */
    public void loaddata() {
        if (mPresenter != null)
            mPresenter.initDate();
    }

    public ImageView getIvTwoT() {
        return ivTwoT;
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        // The presenter gets this fragment and mComposeSubscription, which comes from
        // BaseFragment.
        return new HomeFragmentPresenter(this, mComposeSubscription);
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.ll_scan)
    public void onLlScaned() {
        // Opens the code scanner screen with the host activity as context.
        IntentUtils.gotoActivity(getActivity(), EasyCaptureActivity.class);
    }

    /**
     * 我的奖励
     */
    @OnClick(R.id.ll_return)
    public void onLlReturn() {
        // Records the analytics event before opening the rewards screen.
        UmStatistics.CustomClick(getContext(), "MyAward");
        IntentUtils.gotoActivity(getContext(), MyReturnActivity.class);
    }

    /**
     * 总积分
     */
    @OnClick(2131296786)
    public void onLlTokensSummary() {
        // Bound through a literal resource id instead of an R constant, so it only fires while
        // that number matches a view id in the inflated layout.
        IntentUtils.gotoActivity(getContext(), DetailsActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        // Delivered on the main thread, so the presenter may touch views; it reloads through the
        // same initDate path as the first load.
        this.loadData();
    }



    @OnClick(2131298302)
    public void onUserGradeclicked() {
        // Records the upgrade click before choosing which VIP path to take.
        UmStatistics.CustomClick(getContext(), "Upgrade");
        // A mobile prefix of "86" (with or without "+") opens the local VIP screen. Every other
        // prefix goes through the presenter instead.
        if (UserInfoObject.INSTANCE.getMobile_prefix().replace("+", "").trim().equals("86")) {
            // Worked example: a prefix of "+86 " loses the plus to give "86 ", then trim gives
            // "86", so this screen opens; "+852" becomes "852" and goes to the presenter.
            IntentUtils.gotoActivity(getContext(), VipActivityJava.class);
        } else {
            mPresenter.getAbroadVip();
        }
    }

    /**
     * 积分转让
     */
    @OnClick(R.id.ll_transfer)
    public void onTransFerClicked() {
        // Records the analytics event, then opens the screen showing the transfer QR code.
        UmStatistics.CustomClick(getContext(), "IntegralTransfer");
        IntentUtils.gotoActivity(getContext(),IntegralTransferQRCodeActivity.class);
    }

    @OnClick(2131297188)
    public void onIvSignClicked() {
        // Also bound by a literal id; records the sign-in event and opens the sign-in screen.
        UmStatistics.CustomClick(getContext(), "MySignIn");
        IntentUtils.gotoActivity(getContext(), SignActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.iv_set)
    public void onSetClicked() {
        // FastClickUtil reports a click that comes too soon after the last one, and such clicks
        // are dropped so the settings screen is not opened twice.
        if (!FastClickUtil.isFastClick()) {
            IntentUtils.gotoActivity(getContext(), SettingActivity.class);
        }
    }

    /**
     * 头像点击
     */
    @OnClick(R.id.niv_user_icon)
    public void onNivUserIconClicked() {
        // Same debounce as settings, guarding the user information screen.
        if (!FastClickUtil.isFastClick()) {
            IntentUtils.gotoActivity(getContext(), UserInformationActivity.class);
        }
    }

    /**
     * 复制邀请码
     */
    @OnClick(R.id.tv_copy)
    public void onCopyClicked() {
        // Copies whatever the invitation view currently shows, so before the data arrives it
        // copies the layout's text, which may be empty.
        String invitationcodes = tvUserHeadInvitation.getText().toString();

        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(invitationcodes);
        // The success toast is shown right after the clipboard is set, with no check of the copied
        // text.
        ToastUtilsjava.showSuccessfulBlackToast(getContext().getString(R.string.share_poster_text_9));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts with the fragment's visible lifetime and is paired with stopAutoPlay in
        // onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner timer once the fragment is no longer visible.
        banner.stopAutoPlay();
    }


    @OnClick(R.id.iv_two)
    public void onIvTwoClicked() {
        // Records the invitation event and opens the friend sharing screen.
        UmStatistics.CustomClick(getContext(), "InvitationFriend");
        IntentUtils.gotoActivity(getContext(), FriendsShareActivity.class);
    }


    /**
     * 所有订单
     */
    @OnClick(R.id.tv_my_shop_order_all)
    public void onMyShopOrderAllClicked() {
        // The five order handlers share one pattern: debounce the click, give up if the singleton
        // is null, and open the page only when its URL is non-empty.
        if (!FastClickUtil.isFastClick()) {

            // The order URLs live in a shared singleton, so a click before it is filled does
            // nothing.
            MyMallOrderBeans myMallOrderBeans = MyMallOrderBeans.getInstance();
            if (myMallOrderBeans == null){
                return;
            }
            String myOrder = myMallOrderBeans.getMyOrder();
            // TextUtils.isEmpty is true for both null and "", so either case leaves the click with
            // no effect.
            if (!TextUtils.isEmpty(myOrder)) {
                // Opens the web page with an empty title, the order URL and the flag "0"; every
                // order handler passes the same title and flag.
                WebViewActivity.startActivity(getContext(), "", myOrder, "0");
            }
        }

    }


    /**
     * 待支付
     */
    @OnClick(R.id.rl_to_be_paid)
    public void onRlToBePaidClicked() {
        if (!FastClickUtil.isFastClick()) {

            MyMallOrderBeans myMallOrderBeans = MyMallOrderBeans.getInstance();
            if (myMallOrderBeans == null){
                return;
            }
            // Pending payment page; same guards as the all-orders handler.
            String waitPay = myMallOrderBeans.getWaitPay();
            if (!TextUtils.isEmpty(waitPay)) {
                WebViewActivity.startActivity(getContext(), "", waitPay, "0");
            }
        }
    }

    /**
     * 待发货
     */
    @OnClick(R.id.rl_to_be_delivered)
    public void onRlToBeDeliveredClicked() {
        if (!FastClickUtil.isFastClick()) {

            MyMallOrderBeans myMallOrderBeans = MyMallOrderBeans.getInstance();
            if (myMallOrderBeans == null){
                return;
            }
            // Awaiting shipment page; same guards.
            String waitShip = myMallOrderBeans.getWaitShip();
            if (!TextUtils.isEmpty(waitShip)) {
                WebViewActivity.startActivity(getContext(), "", waitShip, "0");
            }
        }
    }


    /**
     * 待收货
     */
    @OnClick(R.id.rl_to_be_received)
    public void onRlToBeReceivedClicked() {
        if (!FastClickUtil.isFastClick()) {

            MyMallOrderBeans myMallOrderBeans = MyMallOrderBeans.getInstance();
            if (myMallOrderBeans == null){
                return;
            }
            // Awaiting receipt page; same guards.
            String waitRog = myMallOrderBeans.getWaitRog();
            if (!TextUtils.isEmpty(waitRog)) {
                WebViewActivity.startActivity(getContext(), "", waitRog, "0");
            }
        }
    }



    /**
     * 退款/售后
     */
    @OnClick(R.id.rl_after_sales)
    public void onRlAfterSalesClicked() {
        if (!FastClickUtil.isFastClick()) {

            MyMallOrderBeans myMallOrderBeans = MyMallOrderBeans.getInstance();
            if (myMallOrderBeans == null){
                return;
            }
            // Refund and after-sales page; same guards.
            String afterSale = myMallOrderBeans.getAfterSale();
            if (!TextUtils.isEmpty(afterSale)) {
                WebViewActivity.startActivity(getContext(), "", afterSale, "0");
            }
        }
    }


    @OnClick(2131296493)
    public void onCardBag(){
        // Bound by a literal id; opens the card bag screen with no debounce or analytics, unlike
        // most other handlers.
        IntentUtils.gotoActivity(getContext(),CardBagActivity.class);
    }
}
