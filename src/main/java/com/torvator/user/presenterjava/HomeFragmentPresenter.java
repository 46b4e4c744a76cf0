/*
 * Drives a home screen that shows the user's profile, balances, featured items, banners and a
 * service grid. It takes its views from HomeFragmentJava and fires a batch of independent requests
 * through HomeFragmentModeljava. Each response is written into those views or into the shared
 * UserInfoObject, UserSettingObject and SPUtils singletons. initView must run before initDate,
 * because the response callbacks touch view fields that only initView assigns. Pull-to-refresh and
 * load-more both rerun the whole batch. Banner and featured clicks share one dispatch by item
 * type: 1 opens a web page, 2 a merchant store, 4 a product.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.BundleUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.activityjava.ShopsDetailsActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.HomeSelectedAdapter;
import com.torvator.user.adapter.HomeShopModuleAdapter;
import com.torvator.user.beans.GetConfigBeans;
import com.torvator.user.beans.HomeCardActivateBean;
import com.torvator.user.beans.HomeSelectedBeans;
import com.torvator.user.beans.HomeShopModuleListBeans;
import com.torvator.user.beans.MyAssets;
import com.torvator.user.beans.PbsypaBeans;
import com.torvator.user.beans.UserBeans;
import com.torvator.user.beans.UserPbinfo;
import com.torvator.user.beans.YauPbquaBeans;
import com.torvator.user.beans.my.MyMallOrderBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.common.UserSettingObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.fragmentjava.HomeFragmentJava;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.net.model.ShopPbsouResp;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.SpacesItemDecoration;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.utils.YbUtils;
import com.torvator.user.view.WrapContentHeightViewPager;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class HomeFragmentPresenter  extends BasePresenterjava<BaseActivityJava, HomeFragmentModeljava> {
    //定义fragment
    private  HomeFragmentJava mTabMessageFragment;

    private ImageView ivTopBg;
    private SmartRefreshLayout refreshlayout;
    private RoundedImageView nivUserIcon;           //头像
    private TextView tvUsername;                    //用户名称
    private ImageView ivUserType;                   //用户等级
    private TextView tvUserPhone;                   //用户手机号
    private TextView tvUserLevel;                   //用户等级
    /**
     * Pager holding the service grid; each getMyService call replaces its adapter.
     */
    private WrapContentHeightViewPager vpTypes;
    private TextView tvUserHeadInvitation;          //头部邀请码
    private TextView tvCopy;                        //复制

    private TextView homeFragmentInvitationFriend;  //邀请好友

    private LinearLayout ivUserTypeTwoLl;
    private LinearLayout ivUserTypeTwoTwoLl;

    private ImageView ivUserTypeTwo;                //会员中心
    private TextView fragmentHomeTvWt;              //造币
    private TextView fragmentHomeTvTodayRt;         //造币增长
    private TextView mCardName;
    private ImageView mCardLog;

    private TextView tvToBePaidNumber;              //待付款
    private TextView tvToBeDeliveredNumber;         //待发货
    private TextView tvToBeReceivedNumber;          //待收货
    private TextView tvAfterSalesNumber;            //商城订单

    private TextView tvVip;                         //vip普通用户切换

    private RecyclerView homeFragmentRvFeatured;
    private XBanner banner;

    /**
     * Copied from the user-info response. getMyService adds the PlatformRewards entry only while
     * this equals "1", so the entry is absent until that response arrives.
     */
    private String rewardEntrance;

    /**
     * Card-activation state from the yau/pbgcc.do response. getMyService adds the CardActivate
     * entry only while this equals "1".
     */
    private String state;

    /**
     * Last parsed user-info response, kept so getAbroadVip can read the goods id after the request
     * has finished; null until the first successful response.
     */
    UserBeans userBeans;


    /**
     * Only the model is created here. Every view field stays null until initView runs, so initView
     * has to be called before initDate or any request method.
     */
    public HomeFragmentPresenter(HomeFragmentJava tabMessageFragment, CompositeSubscription composite) {
        super((BaseActivityJava) HomeFragmentJava.newInstance().getActivity(), composite);
        this.mTabMessageFragment = tabMessageFragment;
        this.mModel = new HomeFragmentModeljava();
    }

    public  void initView(){
        refreshlayout = mTabMessageFragment.getRefreshlayout();
        ivTopBg       = mTabMessageFragment.getIvTopBg();
        // Load-more fires only when the user pulls up. Both gestures rerun the full initDate batch
        // rather than paging, and the response callbacks end both animations.
        refreshlayout.setEnableAutoLoadmore(false);
        refreshlayout.setOnRefreshListener((refreshlayout -> initDate()));
        refreshlayout.setOnLoadmoreListener((refreshlayout -> initDate()));

        nivUserIcon   = mTabMessageFragment.getNivUserIcon();
        tvUsername    = mTabMessageFragment.getTvUsername();
        ivUserType    = mTabMessageFragment.getIvUserType();
        tvUserPhone   = mTabMessageFragment.getTvUserPhone();
        vpTypes       = mTabMessageFragment.getVpTypes();
        tvUserHeadInvitation = mTabMessageFragment.getTvUserHeadInvitation();
        tvCopy            = mTabMessageFragment.getTvCopy();
        tvUserLevel       = mTabMessageFragment.getTvUserLevel();

        fragmentHomeTvWt  = mTabMessageFragment.getFragmentHomeTvWt();
        fragmentHomeTvTodayRt     = mTabMessageFragment.getFragmentHomeTvTodayRt();
        homeFragmentInvitationFriend = mTabMessageFragment.getHomeFragmentInvitationFriend();
        // The invite line is built once from the invite code cached in UserInfoObject; nothing in
        // the refresh batch rewrites it.
        homeFragmentInvitationFriend.setText(mTabMessageFragment.getString(R.string.share_text_3)+":"+ UserInfoObject.INSTANCE.getInviteCode());

        ivUserTypeTwo     = mTabMessageFragment.getIvUserTypeTwo();    //不是会员时显示

        homeFragmentRvFeatured = mTabMessageFragment.getHomeFragmentRvFeatured();
        ivUserTypeTwoLl        = mTabMessageFragment.getIvUserTypeTwoLl();        //不是会员显示会员特权
        ivUserTypeTwoTwoLl     = mTabMessageFragment.getIvUserTypeTwoTwoLl();     //会员显示VIP会员权益
        banner = mTabMessageFragment.getBanner();
        tvVip           = mTabMessageFragment.getTvVip();

        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向

        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 2);//右边距

        // The decoration is added once here rather than per response, so later refreshes that swap
        // the adapter do not stack extra spacing.
        homeFragmentRvFeatured.addItemDecoration(new SpacesItemDecoration(map));

        homeFragmentRvFeatured.setLayoutManager(manager);

        ImageView ivTwoT     = mTabMessageFragment.getIvTwoT();
        tvToBePaidNumber      = mTabMessageFragment.getTvToBePaidNumber();
        tvToBeDeliveredNumber = mTabMessageFragment.getTvToBeDeliveredNumber();
        tvToBeReceivedNumber  = mTabMessageFragment.getTvToBeReceivedNumber();
        tvAfterSalesNumber    = mTabMessageFragment.getTvAfterSalesNumber();
        mCardLog              = mTabMessageFragment.getmCardLog();
        mCardName             = mTabMessageFragment.getmCardName();

        String net_LAN     = YbConstants.INSTANCE.getNET_LAN();
        // Shows the recommend count as "0" through the home_text_8 format until the user-info
        // response supplies the real number.
        mTabMessageFragment.getTvAlRecommendNumber().setText(String.format(mTabMessageFragment.getContext().getString(R.string.home_text_8), "0"));

        // The share icon follows the network language setting. For any value other than these
        // three, the background is left as the layout set it.
        if (net_LAN.equals("zh-cn")){
            ivTwoT.setBackground(mTabMessageFragment.getResources().getDrawable(R.drawable.my_share_icon));
        }else if(net_LAN.equals("en-us")){
            ivTwoT.setBackground(mTabMessageFragment.getResources().getDrawable(R.drawable.my_share_icon_e));
        }else if(net_LAN.equals("en-my")){
            ivTwoT.setBackground(mTabMessageFragment.getResources().getDrawable(R.drawable.my_share_icon_m));
        }
    }

    /**
     * Starts ten independent requests and one synchronous rebuild of the service grid. Each
     * callback updates only its own views, so responses can land in any order. The first
     * getMyService call below uses the state and rewardEntrance left by the previous refresh, or
     * neither optional entry on first load.
     */
    public void initDate(){
        getMyInformation();             //用户信息
        getMyAssets();                  //获取资产
        getSelected();                  //获取精选
        getYauPbqua();                  //顶部自定义商城余额
        getShopPbggcBanner();           //首页Banner
        getConfig();                    //获取配置微信H5
        getUserPbinfo();                //用户个人信息
        getYauPbqso();                  //商城订单未支付，待收货，待发货等订单数量
        getPbsypa();                    //获取参数状态
        getCardActivate();              //判断卡片激活，得到返回值
        getMyService();                 //获取我的服务列表

    }

    /**
     * Asks yau/pbgcc.do whether the card-activation entry should appear. A failure is ignored,
     * leaving state and the grid as they were.
     */
    private void getCardActivate() {
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()){
                    HomeCardActivateBean info = JsonHelper.fromJson(responseData.getData(), HomeCardActivateBean.class);
                    // state keeps whatever string the server sent; only "1" changes the grid.
                    state = info.getState();
                    getMyService();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbgcc.do", subscriberListener, mView);
        addToCompose(mModel.getPbccs(subscriber));
    }

    /**
     * Reads the parameter status for the key android.user.game.mine into paramStatus. A failure
     * leaves the previous value in place.
     */
    private void getPbsypa() {
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()){
                    PbsypaBeans pbsypaBeans = JsonHelper.fromJson(responseData.getData(), PbsypaBeans.class);
                    paramStatus = pbsypaBeans.getParamStatus();
                    // This also rebuilds the service grid. getMyService runs up to four times per
                    // refresh (from initDate and from the three responses), and each run shows
                    // whatever state and rewardEntrance hold at that moment.
                    getMyService();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbsypa.do", subscriberListener, mView);
        addToCompose(mModel.getPbsypa("android.user.game.mine",subscriber));
    }

    /**
     *  获取用户信息
     */
    public void getMyInformation() {
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // This callback, like the asset, featured and banner callbacks, ends both refresh
                // and load-more on success and on failure. Whichever of these responses finishes
                // first stops the spinner, whichever gesture started initDate.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
                if (responseData.isSuccess()){

                    userBeans = new Gson().fromJson(responseData.getData(), UserBeans.class);
                    rewardEntrance = userBeans.getRewardEntrance();
                    // Rebuilds the grid at once so the PlatformRewards entry follows the new
                    // rewardEntrance.
                    getMyService();

                    // A non-empty nickname is cached in UserInfoObject and shown, and the phone
                    // line is hidden. Otherwise the name line is hidden and the mobile number is
                    // shown through StringUtils.getSafeMobile.
                    if (!userBeans.getNickname().isEmpty()){
                        UserInfoObject.INSTANCE.setNickName(userBeans.getNickname());
                        tvUsername.setText(userBeans.getNickname());
                        tvUserPhone.setVisibility(View.GONE);
                    }else{
                        tvUsername.setVisibility(View.GONE);
                        tvUserPhone.setText(StringUtils.getSafeMobile(userBeans.getMobile()));
                    }

                    ImageView iv_sign = mTabMessageFragment.getIvSign();
                    // Loads the set_sign_gif drawable into the sign icon on every successful
                    // response.
                    GlideImageUrl.UrlGifImage(mTabMessageFragment.getContext(),R.drawable.set_sign_gif,iv_sign);

                    if (!TextUtils.isEmpty(userBeans.getAllRecommendNumber())){
                        mTabMessageFragment.getTvAlRecommendNumber().setText(String.format(mTabMessageFragment.getContext().getString(R.string.home_text_8), userBeans.getAllRecommendNumber()));
                    }

                    // The level is stored under "userVip" before the views are styled, so SPUtils
                    // holds the same value that the branch below tests.
                    SPUtils.INSTANCE.saveValue("userVip",userBeans.getUserlevel());
                    Log.i("++++", "onSuccess: "+SPUtils.INSTANCE.getString("userVip",""));
                    // Level "2" gets the VIP styling: dark text on the VIP top background, VIP
                    // icons, and the member-rights panel shown while the become-member panel and
                    // icon are hidden. Every other level value falls to the ordinary styling.
                    if (userBeans.getUserlevel().equals("2")) {
                        //vip
                        tvUserLevel.setText(R.string.fragment_home_user__3);
                        Resources resources = mTabMessageFragment.getResources();
                        tvUserLevel.setTextColor(resources.getColor(R.color.color_FCE59A));
                        ivUserType.setImageResource(R.drawable.user_type_2);

                        ivUserTypeTwoLl.setVisibility(View.GONE);
                        ivUserTypeTwoTwoLl.setVisibility(View.VISIBLE);
                        tvVip.setText(R.string.user_text_31);
                        ivUserTypeTwo.setVisibility(View.GONE);

                        ivTopBg.setBackground(resources.getDrawable(R.drawable.my_bg_top_vip));

                        mTabMessageFragment.getIvTwo().setImageResource(R.drawable.home_scan_icon_vip);
                        mTabMessageFragment.getTvScan().setTextColor(resources.getColor(R.color.color_333740));

                        mTabMessageFragment.getIvThree().setImageResource(R.drawable.home_return_icon_vip);
                        mTabMessageFragment.getTvReturn().setTextColor(resources.getColor(R.color.color_333740));

                        mTabMessageFragment.getIvFour().setImageResource(R.drawable.home_label_transfer_vip);
                        mTabMessageFragment.getTvTransfer().setTextColor(resources.getColor(R.color.color_333740));

                        mCardLog.setImageResource(R.drawable.icon_card_bags);
                        mCardName.setTextColor(resources.getColor(R.color.color_333740));

                        tvUsername.setTextColor(resources.getColor(R.color.color_333740));
                        tvUserPhone.setTextColor(resources.getColor(R.color.color_333740));
                        tvUserHeadInvitation.setTextColor(resources.getColor(R.color.color_5D6473));
                        tvCopy.setTextColor(resources.getColor(R.color.color_5D6473));
                        mTabMessageFragment.getTvAlRecommendNumber().setTextColor(resources.getColor(R.color.color_5D6473));

                        mTabMessageFragment.getIvSet().setImageResource(R.drawable.user_more_icon);
                        mTabMessageFragment.getTvSign().setTextColor(resources.getColor(R.color.color_333740));

                        // isCheckIn "0" shows the common_sign text and "1" shows home_text_2. An
                        // empty or any other value leaves the sign text as it was.
                        if (!TextUtils.isEmpty(userBeans.getIsCheckIn())){
                            if (userBeans.getIsCheckIn().equals("0")){
                                mTabMessageFragment.getTvSign().setText(R.string.common_sign);
                            }else if(userBeans.getIsCheckIn().equals("1")){
                                mTabMessageFragment.getTvSign().setText(R.string.home_text_2);
                            }
                        }
                    }else{
                        //普通用户
                        tvUserLevel.setText(R.string.fragment_home_user__2);
                        // Each view the VIP branch touches is set again here with the ordinary
                        // resources, so a level change between refreshes restyles all of them.
                        Resources resources = mTabMessageFragment.getResources();
                        tvUserLevel.setTextColor(resources.getColor(R.color.color_FFC5C1));
                        ivUserType.setImageResource(R.drawable.user_type_1);

                        ivUserTypeTwoLl.setVisibility(View.VISIBLE);
                        ivUserTypeTwoTwoLl.setVisibility(View.GONE);
                        tvVip.setText(R.string.user_text_28);
                        ivUserTypeTwo.setVisibility(View.VISIBLE);

                        ivTopBg.setBackground(resources.getDrawable(R.drawable.my_bg_top));

                        mTabMessageFragment.getIvTwo().setImageResource(R.drawable.home_scan_icon);
                        mTabMessageFragment.getTvScan().setTextColor(resources.getColor(R.color.white));

                        mTabMessageFragment.getIvThree().setImageResource(R.drawable.home_return_icon);
                        mTabMessageFragment.getTvReturn().setTextColor(resources.getColor(R.color.white));

                        mTabMessageFragment.getIvFour().setImageResource(R.drawable.home_label_transfer);
                        mTabMessageFragment.getTvTransfer().setTextColor(resources.getColor(R.color.white));

                        tvUsername.setTextColor(resources.getColor(R.color.white));
                        tvUserPhone.setTextColor(resources.getColor(R.color.white));
                        tvUserHeadInvitation.setTextColor(resources.getColor(R.color.white));
                        tvCopy.setTextColor(resources.getColor(R.color.white));
                        mTabMessageFragment.getTvAlRecommendNumber().setTextColor(resources.getColor(R.color.white));

                        mTabMessageFragment.getIvSet().setImageResource(R.drawable.user_more_icon_vip);
                        mTabMessageFragment.getTvSign().setTextColor(resources.getColor(R.color.white));

                        mCardLog.setImageResource(R.drawable.icon_card_bag);
                        mCardName.setTextColor(resources.getColor(R.color.white));

                        if (!TextUtils.isEmpty(userBeans.getIsCheckIn())){
                            if (userBeans.getIsCheckIn().equals("0")){
                                mTabMessageFragment.getTvSign().setText(R.string.common_sign);
                            }else if(userBeans.getIsCheckIn().equals("1")){
                                mTabMessageFragment.getTvSign().setText(R.string.home_text_2);
                            }
                        }
                    }
                    // The avatar URL is cached in UserInfoObject, then loaded with
                    // home_defaut_icon as both placeholder and error image through the crop-square
                    // transformation.
                    UserInfoObject.INSTANCE.setUserHeaderUrl(userBeans.getHeadimage());
                    PicassoImageUrl.UrlGetImageCropSquareTransformation(R.drawable.home_defaut_icon, R.drawable.home_defaut_icon, userBeans.getHeadimage(), nivUserIcon, 20);
                }
            }
            @Override
            public void onFailure(String requestType, Throwable e) {
                 refreshlayout.finishRefresh();
                 refreshlayout.finishLoadmore();
                 // A failure whose message is exactly "406" opens the login screen and finishes
                 // the host activity. Any other failure only stops the spinners.
                 if ("406".equals(e.getMessage())){
                     IntentUtils.gotoActivity(mTabMessageFragment.getContext(), LoginActivityJava.class);
                     mTabMessageFragment.getActivity().finish();
                 }
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbquc.do", subscriberListener, mView);
        addToCompose(mModel.userInformation(subscriber));
    }

    /**
     * Holds the parameter status from sys/pbsypa.do, "1" until that response arrives.
     */
    String paramStatus = "1";
    /**
     *  获取资产
     */
    private void getMyAssets() {
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
                if (responseData.isSuccess()){
                    MyAssets assets = new Gson().fromJson(responseData.getData(), MyAssets.class);
                    // Both amounts pass through formatServiceMoney; the second is shown with a
                    // leading "+".
                    fragmentHomeTvWt.setText(YbUtils.INSTANCE.formatServiceMoney(assets.getCloud()));
                    fragmentHomeTvTodayRt.setText("+"+YbUtils.INSTANCE.formatServiceMoney(assets.getSumbonus()));

                }else{
                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();

            }
        };


        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqma.do", subscriberListener, mView);
        addToCompose(mModel.myAssets(subscriber));
    }

    /**
     * Featured items behind homeFragmentRvFeatured, indexed by the adapter position passed to the
     * click handler.
     */
    private List<HomeSelectedBeans> mList;
    HomeSelectedAdapter homeSelectedAdapter;
    /**
     * Set false when a featured request starts and true once its list is bound. The click handler
     * acts only while it is true.
     */
    boolean isLoadmore;
    /**
     * 首页精选
     */
    private void getSelected() {
        // A fresh list per call keeps a refresh from appending to the previous items. The callback
        // appends to whatever list this field holds when it runs.
        mList = new ArrayList<>();
        isLoadmore = false;
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
                // The data is split into JSON objects before success is checked. Each object is
                // then parsed with Gson into HomeSelectedBeans, keeping server order.
                List<JSONObject> JsonObjects = JsonHelper.getJsonObjects(responseData.getData());
                if (responseData.isSuccess()){
                    for (int i = 0; i <JsonObjects.size(); i++) {
                        HomeSelectedBeans homeSelectedBeans = new Gson().fromJson(JsonObjects.get(i).toString(), HomeSelectedBeans.class);
                        mList.add(homeSelectedBeans);
                    }

                    // A new adapter is bound per response, so the click listener below is attached
                    // again each time.
                    homeSelectedAdapter = new HomeSelectedAdapter(mView, mList);
                    homeFragmentRvFeatured.setAdapter(homeSelectedAdapter);
                    isLoadmore = true;
                    homeSelectedAdapter.setOnItemClickListener((view, position) -> {
                        if(isLoadmore){
                            // Type 4 opens product detail with adValue as shopId, type 3 does
                            // nothing, type 2 opens a store, and type 1 opens a web page. Any
                            // other type does nothing.
                            if ((4 == mList.get(position).getType())){
                                Intent intent = new Intent(MyApplication.mContext, ShopDetailsActivity.class);
                                intent.putExtra("shopId", mList.get(position).getAdValue());//商品ID
                                mTabMessageFragment.startActivity(intent);
                            }else  if ((3 == mList.get(position).getType())){
                                //类型3不处理
                            }else {
                                if ((2 == mList.get(position).getType())){
                                    String productId = mList.get(position).getAdValue();
                                    // A store adValue is "merchant,shop", split at the first
                                    // comma: "88,1024" gives merchantid "88" and shopid "1024".
                                    // Values shorter than three characters or without a comma,
                                    // such as "12" or "123", show toast_text_1 instead.
                                    if (productId.length()>=3){
                                        if (productId.contains(",")){
                                            String merchantid = productId.substring(0, productId.indexOf(","));
                                            String shopid = productId.substring(productId.indexOf(",") + 1, productId.length());
                                            Intent intent = new Intent(mTabMessageFragment.getContext(), ShopsDetailsActivity.class);
                                            ShopPbsouResp.Data.StoreItem storeItem= new ShopPbsouResp.Data.StoreItem();
                                            storeItem.setMerchantid(merchantid);
                                            storeItem.setShopid(shopid);
                                            // The store item goes in under parameter_store_item,
                                            // the same key the banner handler fills through a
                                            // plain Bundle.
                                            intent.putExtras(BundleUtils.INSTANCE.createWith(
                                                    "parameter_store_item", storeItem
                                            ));
                                            mTabMessageFragment.startActivity(intent);
                                        }else{
                                            ToastUtil.showToast(mTabMessageFragment.getContext(),mTabMessageFragment.getString(R.string.toast_text_1));
                                        }
                                    }else{
                                        ToastUtil.showToast(mTabMessageFragment.getContext(),mTabMessageFragment.getString(R.string.toast_text_1));
                                    }
                                }else if((1 == mList.get(position).getType())){
                                    // Opens WebViewActivity with the item's title, adValue and
                                    // expand value.
                                    WebViewActivity.startActivity(mTabMessageFragment.getContext(), mList.get(position).getTitle(), mList.get(position).getAdValue(), mList.get(position).getExpand());
                                }
                            }
                        }
                    });
                }else{
                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();

            }
        };


        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbads.do", subscriberListener, mView);
        // Featured items and banners use the same model call and differ only by the first
        // argument: "1" here and "2" in getShopPbggcBanner.
        addToCompose(mModel.ShopPbggcBanner("1",subscriber));
    }

    private List<String> mListString;
    /**
     * 首页Banner
     */
    private void getShopPbggcBanner() {
        mListString = new ArrayList<>();
        // Local to this call and captured by the callback, so each banner response binds only its
        // own items.
        List<HomeSelectedBeans> mListTwo = new ArrayList<>();
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
                List<JSONObject> JsonObjects = JsonHelper.getJsonObjects(responseData.getData());
                if (responseData.isSuccess()){
                    // With no items the banner is hidden. Otherwise it is shown and auto-plays
                    // only with two or more slides, so a single banner stays still.
                    if (JsonObjects.size() > 0){
                        for (int i = 0; i < JsonObjects.size(); i++) {
                            HomeSelectedBeans homeSelectedBeans = new Gson().fromJson(JsonObjects.get(i).toString(), HomeSelectedBeans.class);
                            mListString.add(OSSUploadFileUtils.file_root+homeSelectedBeans.getImg());
                            mListTwo.add(homeSelectedBeans);
                        }
                        banner.setVisibility(View.VISIBLE);
                        banner.setAutoPlayAble(mListTwo.size() > 1);
                        banner.setBannerData(mListTwo);
                        // initBanner attaches the click handler and image loader for this
                        // response's list on every successful response.
                        initBanner(mListTwo);
                    }else {
                        banner.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();

            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbads.do", subscriberListener, mView);
        addToCompose(mModel.ShopPbggcBanner("2",subscriber));
    }

    /**
     * 获取个人信息
     */
    public void getUserPbinfo() {

        // Copies the pay-password, real-name and bank-card flags into UserInfoObject. It then
        // passes the real-name state to getNoIdCard, which may prompt for identity verification.
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()){

                    UserPbinfo userPbinfo = new Gson().fromJson(responseData.getData(), UserPbinfo.class);

                    UserInfoObject.INSTANCE.setIssetpay(userPbinfo.getIssetpay());      //设置支付密码
                    UserInfoObject.INSTANCE.setGetisIdCard(userPbinfo.getRealstate());  //实名认证,如果未认证就弹窗
                    UserInfoObject.INSTANCE.setGetisBankId(userPbinfo.getIsbank());     //是否绑卡
                    // A null real name is replaced by the sp_text_1 string, so this path never
                    // caches a null holder name.
                    if (userPbinfo.getRealname()!=null){
                        UserInfoObject.INSTANCE.setGetisBankName(userPbinfo.getRealname());  //设置银行对应持卡人姓名
                    }else{
                        UserInfoObject.INSTANCE.setGetisBankName(mTabMessageFragment.getString(R.string.sp_text_1));
                    }

                    getNoIdCard(userPbinfo.getRealstate());
                }else{
                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbads.do", subscriberListener, mView);
        addToCompose(mModel.userPbinfo(subscriber));
    }

    public  void getNoIdCard(String state) {
        // The prompt appears at most once while the UserSettingObject flag stays false, and only
        // for real-name states "3" and "2". The flag is cleared before the dialog is shown, so
        // later refreshes skip the prompt even if the dialog is dismissed.
        if(UserSettingObject.INSTANCE.isFristInstallTwo()) {
            if (state.equals("3") || state.equals("2")) {
                UserSettingObject.INSTANCE.setFristInstallTwo(false);
                EditSystemDialogFragmentHelper.showNoHomeIdCardDialog(mTabMessageFragment.getFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        // Only the "yes" result opens IdCardActivity, with stateString "0"; any
                        // other result does nothing here.
                        if (result.equals("yes")) {
                            Intent intent = new Intent(mTabMessageFragment.getActivity(), IdCardActivity.class);
                            intent.putExtra("stateString", "0");
                            mTabMessageFragment.startActivity(intent);
                        }
                    }
                }, true);
            }
        }
    }

    /**
     * 获取系统配置
     */
    private void getConfig() {
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()){
                    ArrayList<GetConfigBeans> j_list = JsonHelper.getEntityFromJson(responseData.getData(), GetConfigBeans.class);
                    // Only the first config entry is inspected. Its value is cached as the WeChat
                    // H5 setting when its key is trade.wechat.h5; otherwise nothing is stored.
                    if (j_list.get(0).getKey().equals("trade.wechat.h5")) {
                        UserInfoObject.INSTANCE.setWXH5(j_list.get(0).getValue());
                    }
                }else{

                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());
                }
            }
            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbsysconfig.do", subscriberListener, mView);
        addToCompose(mModel.getConfigWXH5(subscriber));
    }


    /**
     * Binds click handling and image loading to the list from one banner response. Positions from
     * XBanner index into that list.
     */
    private  void initBanner(List<HomeSelectedBeans> mList) {
        //设置广告图片点击事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if ((2 == mList.get(position).getType())){
                    String string = mList.get(position).getAdValue();
                    if (string.length()>=3){
                        if (string.contains(",")){
                            String merchantid = string.substring(0, string.indexOf(","));
                            // Same split as the featured handler, done in two steps: "7,42" gives
                            // ",42", then "42" once the comma is dropped.
                            String shopid = string.substring(string.indexOf(","));
                            shopid = shopid.substring(1,shopid.length());
                            Intent intent = new Intent(mTabMessageFragment.getContext(), ShopsDetailsActivity.class);
                            ShopPbsouResp.Data.StoreItem storeItem= new ShopPbsouResp.Data.StoreItem();
                            storeItem.setMerchantid(merchantid);
                            storeItem.setShopid(shopid);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("parameter_store_item",storeItem);
                            intent.putExtras(bundle);
                            mTabMessageFragment.startActivity(intent);
                        }else{
                            ToastUtil.showToast(mTabMessageFragment.getContext(),R.string.toast_text_1);
                        }
                    }else{
                        ToastUtil.showToast(mTabMessageFragment.getContext(),R.string.toast_text_1);
                    }
                }else if((1 == mList.get(position).getType())){
                    WebViewActivity.startActivity(mTabMessageFragment.getContext(), mList.get(position).getTitle(),mList.get(position).getAdValue(), mList.get(position).getExpand());
                }else if((4 == mList.get(position).getType())){
                    Intent intent = new Intent(mTabMessageFragment.getContext(), ShopDetailsActivity.class);
                    intent.putExtra("shopId", mList.get(position).getAdValue());//商品ID
                    mTabMessageFragment.startActivity(intent);
                }
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each slide loads its item's img with home_title_ad_icon as both placeholder and
                // error image.
                PicassoImageUrl.UrlGetImageCropSquareTransformation(R.drawable.home_title_ad_icon, R.drawable.home_title_ad_icon, mList.get(position).getImg(), (ImageView) view, 20);
            }
        });
    }

    /**
     *  我的服务
     */
    private void getMyService() {
        // Rebuilds the grid from six fixed entries plus two optional ones, so it has six to eight
        // items. Order: recommendedList, invitationCard, ContactCustomerService, PlatformRewards
        // when rewardEntrance is "1", HelpCenter, TaskCenter, AboutUs, then CardActivate when
        // state is "1". With rewardEntrance "1" and state null the grid has seven entries, and
        // PlatformRewards is fourth.
        List<HomeShopModuleListBeans.ListBean> list = new ArrayList<>();

        HomeShopModuleListBeans.ListBean listBeanThree = new HomeShopModuleListBeans.ListBean();
        listBeanThree.setIconId(R.drawable.my_fs_icon);
        listBeanThree.setExtend("recommendedList");
        listBeanThree.setName("必优联盟");
        // Every entry gets a distinct extend value and module type "1"; labels are fixed strings,
        // not string resources.
        listBeanThree.setModuleType("1");
        list.add(listBeanThree);

        HomeShopModuleListBeans.ListBean listBeanFour = new HomeShopModuleListBeans.ListBean();
        listBeanFour.setIconId(R.drawable.my_yqhy_icon);
        listBeanFour.setExtend("invitationCard");
        listBeanFour.setName("邀请好友");
        listBeanFour.setModuleType("1");
        list.add(listBeanFour);
        HomeShopModuleListBeans.ListBean listBeanFive = new HomeShopModuleListBeans.ListBean();
        listBeanFive.setIconId(R.drawable.my_fxhb_icon);
        listBeanFive.setExtend("ContactCustomerService");
        listBeanFive.setModuleType("1");
        listBeanFive.setName("联系客服");
        list.add(listBeanFive);

        // rewardEntrance comes from the user-info response, which rebuilds this grid too.
        if (rewardEntrance!=null&&rewardEntrance.equals("1")){
            HomeShopModuleListBeans.ListBean pingtai = new HomeShopModuleListBeans.ListBean();
            pingtai.setIconId(R.drawable.my_ptjl_icon);
            pingtai.setExtend("PlatformRewards");
            pingtai.setModuleType("1");
            pingtai.setName("平台奖励");
            list.add(pingtai);
        }

        HomeShopModuleListBeans.ListBean listBeanSix = new HomeShopModuleListBeans.ListBean();
        listBeanSix.setIconId(R.drawable.my_rhy_icon);
        listBeanSix.setExtend("HelpCenter");
        listBeanSix.setModuleType("1");
        listBeanSix.setName("帮助中心");
        list.add(listBeanSix);

        HomeShopModuleListBeans.ListBean listBeanSeven = new HomeShopModuleListBeans.ListBean();
        listBeanSeven.setIconId(R.drawable.my_task_center);
        listBeanSeven.setExtend("TaskCenter");
        listBeanSeven.setModuleType("1");
        listBeanSeven.setName("任务中心");
        list.add(listBeanSeven);

        HomeShopModuleListBeans.ListBean listBeanEight = new HomeShopModuleListBeans.ListBean();
        listBeanEight.setIconId(R.drawable.my_bujk_icon);
        listBeanEight.setExtend("AboutUs");
        listBeanEight.setModuleType("1");
        listBeanEight.setName("关于我们");
        list.add(listBeanEight);

        if (state!=null&&state.equals("1")){
            HomeShopModuleListBeans.ListBean listBean = new HomeShopModuleListBeans.ListBean();
            listBean.setIconId(R.drawable.icon_card_activate);
            listBean.setExtend("CardActivate");
            listBean.setModuleType("1");
            listBean.setName("卡片激活");
            list.add(listBean);
        }

        // A new adapter on the child fragment manager replaces the pager's adapter on each call.
        // Its list1 is cleared and filled with this call's entries before it is set.
        HomeShopModuleAdapter homeShopModuleAdapter = new HomeShopModuleAdapter(mTabMessageFragment.getContext(), mTabMessageFragment.getChildFragmentManager());
        homeShopModuleAdapter.list1.clear();
        homeShopModuleAdapter.list1.addAll(0,list);
        vpTypes.setAdapter(homeShopModuleAdapter);
    }


    /**
     *自定义商城
     */
    private void getYauPbqua() {
        // Fills the three balance totals: the first two go through Long.valueOf and formatNum, the
        // third through formatNumTwo. A failed request leaves the previous text.
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {

                if (responseData.isSuccess()){
                    YauPbquaBeans mYauPbquaBeans = new Gson().fromJson(responseData.getData(), YauPbquaBeans.class);

                    mTabMessageFragment.getTvRedAll().setText(StringUtils.formatNum(Long.valueOf(mYauPbquaBeans.getUsablebonus())));                   //余额
                    mTabMessageFragment.getTvCommAll().setText(StringUtils.formatNum(Long.valueOf(mYauPbquaBeans.getUsablebalance())));
                    mTabMessageFragment.getTvWtAll().setText(StringUtils.formatNumTwo(mYauPbquaBeans.getUsabletaskscore()));
                }else{
                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());

                }

            }
            @Override
            public void onFailure(String requestType, Throwable e) {



            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbads.do", subscriberListener, mView);
        addToCompose(mModel.getYauPbqua(subscriber));
    }

    /**
     * 获取商城待支付订单数量
     */
    private void getYauPbqso() {
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {

                if (responseData.isSuccess()){
                    // Parses the order counts and hands them to MyMallOrderBeans.saveUserInfo. A
                    // failed request is silent, while an unsuccessful response shows the server
                    // message.
                    MyMallOrderBeans info = JsonHelper.fromJson(responseData.getData(), MyMallOrderBeans.class);
                    MyMallOrderBeans.saveUserInfo(info);
                }else{
                    ToastUtil.showToast(mTabMessageFragment.getContext(),responseData.getMessage());

                }


            }
            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqso.do", subscriberListener, mView);
        addToCompose(mModel.getYauPbqso(subscriber));
    }

    /**
     * 海外VIP
     */
    public void getAbroadVip(){
        // Does nothing until a user-info response has been parsed and carries a goods id. It then
        // opens product detail with that id as shopId, started from the fragment's Context.
        if (userBeans!=null&&userBeans.getGoodsid()!=null){
            Intent intent = new Intent(mTabMessageFragment.getContext(), ShopDetailsActivity.class);
            intent.putExtra("shopId", userBeans.getGoodsid());
            mTabMessageFragment.getContext().startActivity(intent);
        }

    }

}
