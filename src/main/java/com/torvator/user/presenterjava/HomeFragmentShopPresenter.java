/*
 * Drives the shop home tab through its fragment. initView wires the pull callbacks and the shared
 * module tap handler. initDate then starts every section load at once, and each callback writes
 * straight to the fragment's views in whatever order the replies come back. Within this class,
 * only the banner callbacks end the refresh and load-more spinners. Message titles come from two
 * separate requests whose results are kept in two fields and merged into one flipper whenever
 * either reply arrives. initView must run before initDate, because the callbacks use the refresh
 * layout, banner and tap handler it sets.
 */
package com.torvator.user.presenterjava;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.aliyun.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.torvator.user.R;
import com.torvator.user.activityjava.IntegralTransferQRCodeActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.activityjava.ShopsDetailsActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.HomeShopAdapterViewHolder;
import com.torvator.user.adapter.HomeShopModuleAdapter;
import com.torvator.user.adapter.HomeShopTwoAdapterViewHolder;
import com.torvator.user.beans.HomeSelectedBeans;
import com.torvator.user.beans.HomeShopIndicatorBeans;
import com.torvator.user.beans.HomeShopModuleListBeans;
import com.torvator.user.beans.UserBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.fragmentjava.DynamicFragment;
import com.torvator.user.fragmentjava.HomeFragmentShopJava;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentShopModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.MsgPbgmsReq;
import com.torvator.user.net.model.MsgPbgmsResp;
import com.torvator.user.net.model.ShopPbsouResp;
import com.torvator.user.ui.activity.PayActivity;
import com.torvator.user.ui.activity.ReceiptActivity;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.PicassoImageUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.client.ConnectionStatus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the shop home tab: the banner (sys/pbads), the two module grids (yau/pbqam,
 * yau/pbqol), the three ad images (yau/pbrcc), the red envelope, one goods page per goods class
 * (yau/pbqfp, each page a DynamicFragment), the user's avatar (yau/pbquc), the newest system and
 * platform message titles in the flipper, and the IM connection. Pull down reloads all of it and
 * the shown goods page; pull up asks that page for more.
 */
public class HomeFragmentShopPresenter extends BasePresenterjava<Activity, HomeFragmentShopModeljava> {
    /**
     * Source of every view, context and child fragment manager used here; the callbacks reach the
     * screen only through it.
     */
    private final HomeFragmentShopJava mFragment;
    /**
     * Null until initView runs; both spinners are finished through it.
     */
    private SmartRefreshLayout refreshLayout;
    private XBanner banner;
    /** Opens a module the way the Mine tab's service grid does (moduleType 1 a screen, 2 a web page). */
    private HomeShopModuleAdapter moduleTaps;
    /**
     * Titles for msg_type "4". They are replaced only by a usable reply, so a failed reload keeps
     * the titles shown before.
     */
    private final List<String> systemTitles = new ArrayList<>();
    /**
     * Titles for msg_type "3"; showTitles puts these after the system titles.
     */
    private final List<String> platformTitles = new ArrayList<>();

    public HomeFragmentShopPresenter(HomeFragmentShopJava fragment, CompositeSubscription composite) {
        // The fragment's current activity becomes mView, the context every ProgressSubscriber here
        // is given.
        super(fragment.getActivity(), composite);
        this.mFragment = fragment;
        // Created here so every request method can use the model without a null check.
        this.mModel = new HomeFragmentShopModeljava();
    }

    public void initView() {
        refreshLayout = mFragment.getRefreshLayout();
        // "1" and "2" are the goods page's refresh and next-page events.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Reloads every section of the tab, then asks the goods page to refresh; the spinner
            // stays until the banner request ends.
            initDate();
            EventBus.getDefault().post("1");
        });
        // Pull-up only forwards to the goods page; nothing here loads more data.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> EventBus.getDefault().post("2"));
        banner = mFragment.getBanner();
        // Built once and shared by both module grids' tap listeners.
        moduleTaps = new HomeShopModuleAdapter(mFragment.getContext(), mFragment.getChildFragmentManager());
    }

    /**
     * Starts every load without waiting for the others. showRedEnvelope is the only synchronous
     * step, and getMyInformation does nothing while the user is signed out.
     */
    public void initDate() {
        getShopPbggcBanner();
        getModules();
        getBigModules();
        getAds();
        showRedEnvelope();
        getClassify();
        getMyInformation();
    }

    public void onStopRefreshLayout() {
        // Ends both the pull-down and the pull-up animation at once, so a refresh always ends when
        // the banner request ends, whatever the other requests are doing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    public void getLogin() {
        IntentUtils.gotoActivity(mFragment.getContext(), LoginActivityJava.class);
    }

    /**
     * 首页Banner: type 2 a store ("merchantid,shopid"), 1 a web page, 4 a goods id.
     */
    private void getShopPbggcBanner() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // Runs before the success check, so the spinner also stops on an error reply.
                onStopRefreshLayout();
                if (!responseData.isSuccess()) {
                    ToastUtil.showToast(mFragment.getContext(), responseData.getMessage());
                    return;
                }
                List<HomeSelectedBeans> list = new ArrayList<>();
                // Each JSON object in the data is parsed with Gson on its own into a banner item.
                for (JSONObject item : JsonHelper.getJsonObjects(responseData.getData())) {
                    list.add(new Gson().fromJson(item.toString(), HomeSelectedBeans.class));
                }
                // An empty list hides the banner instead of leaving an empty pager.
                if (list.isEmpty()) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                banner.setVisibility(View.VISIBLE);
                // Only more than one item autoplays; a single banner stays still.
                banner.setAutoPlayAble(list.size() > 1);
                banner.setBannerData(list);
                // Both the image loader and the tap handler look up the captured list by position,
                // which matches the data set just above. The image is loaded with a corner value
                // of 20.
                banner.loadImage((xBanner, model, view, position) -> PicassoImageUrl.UrlGetImageCropSquareTransformation(R.drawable.home_title_ad_icon,
                        R.drawable.home_title_ad_icon, list.get(position).getImg(), (android.widget.ImageView) view, 20));
                banner.setOnItemClickListener((xBanner, model, view, position) -> openBanner(list.get(position)));
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                onStopRefreshLayout();
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbads.do", listener, mView, false);
        addToCompose(mModel.ShopPbggcBanner("1", subscriber));
    }

    /**
     * Routes by type. Type 1 opens title, adValue and expand in the web view, type 2 opens a
     * store, and type 4 opens a goods detail; any other type does nothing.
     */
    private void openBanner(HomeSelectedBeans item) {
        Context context = mFragment.getContext();
        if (item.getType() == 1) {
            WebViewActivity.startActivity(context, item.getTitle(), item.getAdValue(), item.getExpand());
        } else if (item.getType() == 2) {
            String value = item.getAdValue();
            // A store value without a comma can't be split, so only a toast is shown.
            if (!value.contains(",")) {
                ToastUtil.showToast(context, R.string.toast_text_1);
                return;
            }
            ShopPbsouResp.Data.StoreItem storeItem = new ShopPbsouResp.Data.StoreItem();
            // Splits at the first comma: "12,34" gives merchant "12" and shop "34", and "12,34,56"
            // gives shop "34,56".
            storeItem.setMerchantid(value.substring(0, value.indexOf(",")));
            storeItem.setShopid(value.substring(value.indexOf(",") + 1));
            Bundle bundle = new Bundle();
            // The store item travels as a Serializable under "parameter_store_item".
            bundle.putSerializable("parameter_store_item", storeItem);
            Intent intent = new Intent(context, ShopsDetailsActivity.class);
            intent.putExtras(bundle);
            mFragment.startActivity(intent);
        } else if (item.getType() == 4) {
            Intent intent = new Intent(context, ShopDetailsActivity.class);
            // The goods id travels under "shopId".
            intent.putExtra("shopId", item.getAdValue());
            mFragment.startActivity(intent);
        }
    }

    /**
     * 金刚区: the small module grid.
     */
    private void getModules() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // An error reply or a detached fragment leaves the grid as it was.
                if (!responseData.isSuccess() || !mFragment.isAdded()) {
                    return;
                }
                List<HomeShopModuleListBeans.ListBean> list = JsonHelper.getEntityFromJson(responseData.getData(), HomeShopModuleListBeans.ListBean.class);
                // The tap listener captures this same list and hands it, with the tapped position,
                // to moduleTaps, so taps and shown items share indexes.
                mFragment.getTransformersLayout().addOnTransformersItemClickListener(position -> moduleTaps.getIntentType(list, position))
                        .load(list, new TransformersHolderCreator<HomeShopModuleListBeans.ListBean>() {
                            @Override
                            public Holder<HomeShopModuleListBeans.ListBean> createHolder(View itemView) {
                                return new HomeShopAdapterViewHolder(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_home_module_type;
                            }
                        });
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqam.do", listener, mView, false);
        addToCompose(mModel.getYauPbqam(subscriber));
    }

    /**
     * The big module grid; a tap opens its module as the small grid does.
     */
    private void getBigModules() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (!responseData.isSuccess() || !mFragment.isAdded()) {
                    return;
                }
                // The big-grid items are parsed as BigListBean, which moduleTaps does not take.
                List<HomeShopModuleListBeans.BigListBean> list = JsonHelper.getEntityFromJson(responseData.getData(), HomeShopModuleListBeans.BigListBean.class);
                // Each big item is copied into a ListBean carrying its name as title, plus extend
                // and moduleType. The loop keeps the order, so grid position p matches
                // modules.get(p).
                List<HomeShopModuleListBeans.ListBean> modules = new ArrayList<>();
                for (HomeShopModuleListBeans.BigListBean big : list) {
                    HomeShopModuleListBeans.ListBean module = new HomeShopModuleListBeans.ListBean();
                    module.setTitle(big.getName());
                    module.setExtend(big.getExtend());
                    module.setModuleType(big.getModuleType());
                    modules.add(module);
                }
                // The grid shows the original big items, while taps use the copies.
                mFragment.getTransformersLayoutTwo().addOnTransformersItemClickListener(position -> moduleTaps.getIntentType(modules, position))
                        .load(list, new TransformersHolderCreator<HomeShopModuleListBeans.BigListBean>() {
                            @Override
                            public Holder<HomeShopModuleListBeans.BigListBean> createHolder(View itemView) {
                                return new HomeShopTwoAdapterViewHolder(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_home_shop_module_two;
                            }
                        });
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqol.do", listener, mView, false);
        addToCompose(mModel.getYauPbqol(subscriber));
    }

    /**
     * The three ad images; a tap opens its ad as the banner does. An image without an ad is hidden.
     */
    private void getAds() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (!responseData.isSuccess() || !mFragment.isAdded()) {
                    return;
                }
                List<HomeSelectedBeans> list = JsonHelper.getEntityFromJson(responseData.getData(), HomeSelectedBeans.class);
                // The three fixed image slots are filled in list order.
                ImageView[] images = {mFragment.getHomeShopAdIvOne(), mFragment.getHomeShopAdIvTwo(), mFragment.getHomeShopAdIvThree()};
                for (int i = 0; i < images.length; i++) {
                    // Slots past the end of the list are hidden: two ads fill slots one and two
                    // and hide the third. Ads beyond the third are never shown.
                    if (i >= list.size()) {
                        images[i].setVisibility(View.GONE);
                        continue;
                    }
                    HomeSelectedBeans ad = list.get(i);
                    images[i].setVisibility(View.VISIBLE);
                    PicassoImageUrl.UrlGetImage(R.drawable.home_title_ad_icon, R.drawable.home_title_ad_icon, ad.getImg(), images[i]);
                    // Each listener captures its own ad, so a tap opens the item that slot shows,
                    // through the banner's type routing.
                    images[i].setOnClickListener(v -> openBanner(ad));
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbrcc.do", listener, mView, false);
        addToCompose(mModel.getYauPbrcc(subscriber));
    }

    /**
     * The red-envelope activity the start-up notices left (type 3, kept in UserInfoObject); hidden
     * while there is none.
     */
    private void showRedEnvelope() {
        ImageView red = mFragment.getIvRedEnevelopes();
        // No request is made. Visibility depends only on the stored H5 URL, while the image comes
        // from a separate stored image URL.
        if (TextUtils.isEmpty(UserInfoObject.INSTANCE.getRedH5Url())) {
            red.setVisibility(View.GONE);
            return;
        }
        red.setVisibility(View.VISIBLE);
        PicassoImageUrl.UrlGetImage(R.drawable.home_title_ad_icon, R.drawable.home_title_ad_icon, UserInfoObject.INSTANCE.getRedActivityImgUrl(), red);
        // Title, URL and button text are read again at tap time, so values changed after this call
        // are the ones opened.
        red.setOnClickListener(v -> WebViewActivity.startActivity(mFragment.getContext(), UserInfoObject.INSTANCE.getRedH5Title(),
                UserInfoObject.INSTANCE.getRedH5Url(), UserInfoObject.INSTANCE.getRedH5Btn()));
    }

    /**
     * One tab and goods page per goods class.
     */
    private void getClassify() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (!responseData.isSuccess() || !mFragment.isAdded()) {
                    return;
                }
                List<HomeShopIndicatorBeans.ListBean> classes = new ArrayList<>();
                // Parsed item by item, as the banner is.
                for (JSONObject item : JsonHelper.getJsonObjects(responseData.getData())) {
                    classes.add(new Gson().fromJson(item.toString(), HomeShopIndicatorBeans.ListBean.class));
                }
                // Also called for an empty list, which leaves the pager and the tab row with no
                // pages.
                showClassify(classes);
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqfp.do", listener, mView, false);
        addToCompose(mModel.getFloor(subscriber));
    }

    private void showClassify(final List<HomeShopIndicatorBeans.ListBean> classes) {
        // A new adapter replaces the old one on every reload, rebuilding all goods pages from this
        // list. The behavior flag resumes only the page on screen.
        mFragment.getViewPager().setAdapter(new FragmentStatePagerAdapter(mFragment.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each page is built from its own class item.
                return DynamicFragment.getInstance(classes.get(position));
            }

            @Override
            public int getCount() {
                return classes.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(mFragment.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return classes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(classes.get(index).getName());
                // Tapping a tab moves the pager to the same index.
                title.setOnClickListener(v -> mFragment.getViewPager().setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        mFragment.getMagicIndicator().setNavigator(navigator);
        // Binding makes the indicator follow swipes as well as tab taps.
        ViewPagerHelper.bind(mFragment.getMagicIndicator(), mFragment.getViewPager());
    }

    /**
     * The avatar in the title bar, for a signed-in user.
     */
    public void getMyInformation() {
        // Signed-out users get no request, so the avatar keeps whatever is already shown.
        if (!UserInfoObject.INSTANCE.isLogin()) {
            return;
        }
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    UserBeans user = new Gson().fromJson(responseData.getData(), UserBeans.class);
                    // The nickname is also written to the shared UserInfoObject; the avatar is
                    // cropped to a circle, with the default icon while loading or on error.
                    UserInfoObject.INSTANCE.setNickName(user.getNickname());
                    PicassoImageUrl.UrlGetImageCircle(R.drawable.home_defaut_icon, R.drawable.home_defaut_icon, user.getHeadimage(), mFragment.getIvHeader());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbquc.do", listener, mView, false);
        addToCompose(mModel.userInformation(subscriber));
    }

    /**
     * The QR menu: show my pay code, my receiving code, or my code for receiving points.
     */
    public void ShowPopWindow(Activity activity, View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        // Each item's id equals its order, and the listener matches on these ids.
        menu.getMenu().add(0, 0, 0, R.string.page_title_Pay);
        menu.getMenu().add(0, 1, 1, R.string.page_title_Receipt);
        menu.getMenu().add(0, 2, 2, R.string.integral_text_1);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                IntentUtils.gotoActivity(activity, PayActivity.class);
            } else if (item.getItemId() == 1) {
                IntentUtils.gotoActivity(activity, ReceiptActivity.class);
            } else {
                IntentUtils.gotoActivity(activity, IntegralTransferQRCodeActivity.class);
            }
            // Returning true marks the tap as handled.
            return true;
        });
        menu.show();
    }

    /** The newest system message titles. */
    public void initMessage() {
        loadMessageTitles("4", systemTitles);
    }

    /** The newest platform message titles. */
    public void initMessage1() {
        // The two lists load independently; either reply redraws the flipper with the other list's
        // last titles.
        loadMessageTitles("3", platformTitles);
    }

    private void loadMessageTitles(String msgType, final List<String> titles) {
        // While signed out no request is made and the flipper is left as it is.
        if (!UserInfoObject.INSTANCE.isLogin()) {
            return;
        }
        MsgPbgmsReq req = new MsgPbgmsReq();
        req.setUser_id(UserInfoObject.INSTANCE.getUserId());
        req.setMsg_type(msgType);
        // Asks for page "1" with a page count of "5".
        req.setPage_num("1");
        req.setPage_count("5");
        // This request goes straight through Retrofit's enqueue and is not added to the composite
        // subscription like the other loads. On Android its callbacks arrive on the main thread,
        // so showTitles can touch views.
        RetrofitClient.getMsgApi().msgPbgms(ConvertToBody.convertToBody(req)).enqueue(new Callback<MsgPbgmsResp>() {
            @Override
            public void onResponse(Call<MsgPbgmsResp> call, Response<MsgPbgmsResp> response) {
                MsgPbgmsResp body = response.body();
                // A missing level anywhere in the reply, or an error flag, keeps the old titles.
                if (body == null || !body.isSuccess() || body.getData_obj() == null || body.getData_obj().getMessage() == null
                        || body.getData_obj().getMessage().getMsg_detail() == null) {
                    return;
                }
                // Cleared only after a usable reply, so titles of one type never pile up across
                // reloads.
                titles.clear();
                for (MsgPbgmsResp.Data.MessageItem item : body.getData_obj().getMessage().getMsg_detail()) {
                    titles.add(item.getTitle());
                }
                showTitles();
            }

            @Override
            public void onFailure(Call<MsgPbgmsResp> call, Throwable t) {
            }
        });
    }

    private void showTitles() {
        // Skips the redraw while detached; the lists still hold the new titles for the next call.
        if (!mFragment.isAdded()) {
            return;
        }
        ViewFlipper flipper = mFragment.getHomeShopVf();
        // Stopped and emptied first, so a redraw never mixes old and new lines.
        flipper.stopFlipping();
        flipper.removeAllViews();
        // System titles come first, then platform titles: 2 and 3 titles give 5 lines in that
        // order.
        List<String> all = new ArrayList<>(systemTitles);
        all.addAll(platformTitles);
        for (String title : all) {
            TextView line = new TextView(mFragment.getContext());
            line.setSingleLine(true);
            line.setText(title);
            flipper.addView(line);
        }
        // A single title stays still, and no titles leave the flipper empty.
        if (all.size() > 1) {
            flipper.startFlipping();
        }
    }

    /**
     * Connects the IM client with the signed-in user's IM account when it is not connected.
     */
    public void initIM() {
        // Both conditions must hold, so repeated calls on a connected client do not reconnect.
        if (UserInfoObject.INSTANCE.isLogin()
                && ChatManagerHolder.gChatManager.getConnectionStatus() != ConnectionStatus.ConnectionStatusConnected) {
            // Uses the IM user id and token stored for the signed-in user.
            ChatManagerHolder.gChatManager.connect(UserInfoObject.INSTANCE.getIMUserId(), UserInfoObject.INSTANCE.getIMToken());
        }
    }
}
