/*
 * Pages home-screen shortcut icons over up to three pages, each a four-column grid built on demand
 * in instantiateItem from list1, list2 or list3. getCount derives the page count from how full
 * list2 and list3 are. A tap on a grid cell goes through getIntentType, which opens a web page, an
 * in-app screen, an event or a customer-service dialog, depending on the item's module type and
 * extend code. The constructor starts an asynchronous request whose result sets WeChatType, which
 * is later handed to the customer-service dialog. The phone contact path fetches the number from a
 * configuration request before asking for call permission.
 */
package com.torvator.user.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.AddressBookActivity;
import com.torvator.user.activityjava.AllShopsActivity;
import com.torvator.user.activityjava.CardActivateActivity;
import com.torvator.user.activityjava.FirstLevelRecommendationListActivity;
import com.torvator.user.activityjava.FriendsShareActivity;
import com.torvator.user.activityjava.MyTaskCenterActivity;
import com.torvator.user.activityjava.PlatformRewardActivity;
import com.torvator.user.activityjava.SharePosterActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.HomeShopModuleListBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.SysPbconfReq;
import com.torvator.user.net.model.SysPbconfResp;
import com.torvator.user.net.model.SysPbsypaReq;
import com.torvator.user.net.model.SysPbsypaResp;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.ui.activity.AssetDetailActivity;
import com.torvator.user.ui.activity.HelpActivity;
import com.torvator.user.ui.activity.MyStarActivity;
import com.torvator.user.ui.activity.MybillsActivity;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.dlg.AgainDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeShopModuleAdapter extends PagerAdapter {
    /**
     * The three lists back pages 0, 1 and 2 in that order; nothing in this class adds to them, so
     * they stay empty until filled through these public fields.
     */
    public List<HomeShopModuleListBeans.ListBean> list1 = new ArrayList<>();
    public List<HomeShopModuleListBeans.ListBean> list2 = new ArrayList<>();
    public List<HomeShopModuleListBeans.ListBean> list3 = new ArrayList<>();
    /**
     * Set to whichever page list instantiateItem built last and used as that grid adapter's data;
     * click handling does not read it.
     */
    public List<HomeShopModuleListBeans.ListBean> list = new ArrayList<>();
    private FragmentManager mFragmentManager;

    private Context mContext;
    /**
     * Page count cached by getCount; it starts at 0 and keeps its last value when none of
     * getCount's cases match.
     */
    private int i = 0;
    /**
     * Display flag for the customer-service dialog; it is "1" until getIsShowWeChat's response
     * replaces it with the server's param status.
     */
    private String WeChatType = "1";

    public HomeShopModuleAdapter(Context mContext, FragmentManager fragmentManager) {
        this.mContext = mContext;
        this.mFragmentManager = fragmentManager;

        // Fires the WeChat visibility request at construction; the answer arrives later on the
        // callback, so a dialog opened before then uses the default flag.
        getIsShowWeChat();

    }

    @Override
    public int getCount() {
        // Worked cases: list2 empty gives 1 page; list2 with 5 items and list3 empty gives 2;
        // list2 with exactly 8 and list3 with 3 gives 3. Any other state, such as list2 with more
        // than 8, list3 with more than 8, or list3 non-empty while list2 is not exactly 8, matches
        // nothing and returns the previous count.
        if (list2.isEmpty()) {
            i = 1;
        } else if (list2.size() <= 8 && list3.isEmpty()) {
            i = 2;
        } else if (list3.size() <= 8 && list2.size() == 8) {
            i = 3;
        }
        return i;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the RecyclerView added in instantiateItem, so it can be cast and
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        RecyclerView view = new RecyclerView(container.getContext());
        // Each page is a fresh RecyclerView with a four-column grid filling the pager, so eight
        // items make two rows.
        view.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page position picks the list; getCount never returns more than 3, so positions stay
        // within 0 to 2.
        if (position == 0) {
            list = list1;
        } else if (position == 1) {
            list = list2;
        } else if (position == 2) {
            list = list3;
        }
        BaseQuickAdapter<HomeShopModuleListBeans.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<HomeShopModuleListBeans.ListBean, BaseViewHolder>(R.layout.item_home_module_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, HomeShopModuleListBeans.ListBean item) {
                RoundedImageView iv_icon = helper.getView(R.id.iv_icon);
                if (!TextUtils.isEmpty(item.getIcon())) {//如果图标字符串不为空  就用网络图片
                    GlideImageUrl.UrlGetImage(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, item.getIcon(), iv_icon);
                } else {//否则用本地图标
                    iv_icon.setImageResource(item.getIconId());
                }
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        view.setAdapter(adapter);
        // The click handler goes back to list1, list2 or list3 by the captured page position,
        // while position1 is the tapped cell within that page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                if (position == 0) {
                    getIntentType(list1, position1);
                } else if (position == 1) {
                    getIntentType(list2, position1);
                } else if (position == 2) {
                    getIntentType(list3, position1);
                }
            }
        });
        // The page is attached here and returned as the key that isViewFromObject and destroyItem
        // later receive.
        container.addView(view);
        return view;
    }

    /**
     * 图标跳转
     *
     * @param list     图标集合
     * @param position 点击菜单
     */
    public void getIntentType(List<HomeShopModuleListBeans.ListBean> list, int position) {
        // isFastClick gates every tap, so a repeated tap within its window does nothing.
        if (!FastClickUtil.isFastClick()) {
            // Module type "2" opens WebViewActivity with the item's title, extend value and
            // back-button flag, and "1" matches the extend code against fixed names; any other
            // type does nothing.
            if (list.get(position).getModuleType().equals("2")) {//网页类型
                WebViewActivity.startActivity(mContext, list.get(position).getTitle(), list.get(position).getExtend(), list.get(position).getIsBackBtn());

            } else if (list.get(position).getModuleType().equals("1")) {//应用类型
                if (list.get(position).getExtend().equals("NearbyBusinesses")) {//附近商圈

                    // No activity is started here; a string event is posted on the default
                    // EventBus for whichever subscriber listens for it.
                    EventBus.getDefault().post("BusinessDistrict");//跳转商圈

                } else if (list.get(position).getExtend().equals("allProducts")) {//商品中心
                    IntentUtils.gotoActivity(mContext, AllShopsActivity.class);

                } else if (list.get(position).getExtend().equals("myOrder")) {//我的订单
                    // Orders and comments both open MybillsActivity and are told apart by the
                    // parameter_my_bills_type extra: "0" here, "1" for the comment entry.
                    Intent intent = new Intent(mContext, MybillsActivity.class);
                    intent.putExtra("parameter_my_bills_type", "0");
                    mContext.startActivity(intent);

                } else if (list.get(position).getExtend().equals("myCollection")) {//我的收藏
                    IntentUtils.gotoActivity(mContext, MyStarActivity.class);

                } else if (list.get(position).getExtend().equals("assetBreakdown")) {//资产明细
                    IntentUtils.gotoActivity(mContext, AssetDetailActivity.class);

                } else if (list.get(position).getExtend().equals("recommendedList")) {//推荐列表
                    IntentUtils.gotoActivity(mContext, FirstLevelRecommendationListActivity.class);

                } else if (list.get(position).getExtend().equals("invitationCard")) {//邀请卡
                    IntentUtils.gotoActivity(mContext, FriendsShareActivity.class);

                } else if (list.get(position).getExtend().equals("comment")) {//我的评论
                    Intent intent = new Intent(mContext, MybillsActivity.class);
                    intent.putExtra("parameter_my_bills_type", "1");
                    mContext.startActivity(intent);

                } else if (list.get(position).getExtend().equals("AddressPhone")) {//通讯录
                    IntentUtils.gotoActivity(mContext, AddressBookActivity.class);

                } else if (list.get(position).getExtend().equals("SharePoster")) {//分享海报
                    //跳转到分享海报
                    IntentUtils.gotoActivity(mContext, SharePosterActivity.class);

                } else if (list.get(position).getExtend().equals("ContactCustomerService")) {//联系客服
                    // The dialog reports the user's choice as a string: "phone" starts the number
                    // lookup in getPhone, "WeChat" opens the customer-service chat, and WeChatType
                    // is passed in as the dialog's display flag.
                    AgainDialogFragmentHelper.showCustomerServiceDialog(mFragmentManager, new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            //根据参数况进行判断 唤起的是哪个 一个是打电话  一个是微信客服
                            if (result.equals("phone")) {//电话
                                getPhone();

                            } else if (result.equals("WeChat")) {//微信
                                String corpId = "YOUR_CORP_ID";//企业ID
                                String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";//客服URL
                                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.mContext, "YOUR_WECHAT_APP_ID");
                                int wxSdkVersion = api.getWXAppSupportAPI();
                                // The chat request is sent only when the installed WeChat reports
                                // an API level at or above this threshold; below it the choice
                                // does nothing.
                                if (wxSdkVersion >= 671090490) {

                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = corpId;
                                    req.url = url;
                                    api.sendReq(req);
                                }

                            }
                        }
                    }, false, WeChatType);

                } else if (list.get(position).getExtend().equals("HelpCenter")) {//帮助中心
                    IntentUtils.gotoActivity(mContext, HelpActivity.class);

                } else if (list.get(position).getExtend().equals("AboutUs")) {//关于我们
                    //跳转h5页面做关于我们
                    getH5url();

                } else if (list.get(position).getExtend().equals("TaskCenter")) {//任务中心
                    //任务中心
                    IntentUtils.gotoActivity(mContext, MyTaskCenterActivity.class);

                } else if (list.get(position).getExtend().equals("game")) {//游戏  不做处理

                } else if (list.get(position).getExtend().equals("PlatformRewards")) {//平台红利
                    //平台红利
                    IntentUtils.gotoActivity(mContext, PlatformRewardActivity.class);

                } else if (list.get(position).getExtend().equals("CardActivate")) {//卡激活
                    //卡激活
                    IntentUtils.gotoActivity(mContext, CardActivateActivity.class);

                } else {
                    // Any extend code not listed above shows a toast; the game code is matched
                    // above with an empty branch, so it shows nothing.
                    ToastUtil.showToast(mContext, R.string.home_shop_text_2);

                }
            }
        }

    }

    /**
     * 获取关于我们H5;
     */
    private void getH5url() {
        // The About Us address is loaded asynchronously, and the web page opens only when the
        // callback delivers it, with back-button flag "1".
        AppH5UrlConfig.INSTANCE.loadAboutUsUrl(url -> {
            //跳转时传入参数 H5地址+H5标题
            WebViewActivity.startActivity(mContext, mContext.getString(R.string.AboutUs_title), url, "1");
            // Returning null satisfies the Unit return type that the Kotlin function type expects
            // when it is implemented from Java.
            return null;
        });

    }

    /**
     * 获取客服电话
     */
    private void getPhone() {
        SysPbconfReq sysPbconfReq = new SysPbconfReq();
        // Asks the server for the customer configuration group; the first entry's config value
        // serves as the number for users outside area code 86.
        sysPbconfReq.setGroup("customer");
        Call<SysPbconfResp> responseCall = RetrofitClient.getNetWorkApi().sysPbconf(ConvertToBody.convertToBody(sysPbconfReq));
        responseCall.enqueue(new Callback<SysPbconfResp>() {
            @Override
            public void onResponse(Call<SysPbconfResp> call, final Response<SysPbconfResp> response) {
                // Nothing happens on an unsuccessful or bodiless response; only a transport
                // failure shows a toast with the exception message.
                if (response.body() != null && response.body().isSuccess()) {
                    if (!TextUtils.isEmpty(response.body().toData().toString())) {

                        // The area code is compared with any plus sign stripped, so both "+86" and
                        // "86" take the fixed-number branch.
                        if (UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "").equals("86")) {
                            //获取动态权限
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permissions) {
                                    // ACTION_CALL dials at once rather than opening the dialer,
                                    // which is why CALL_PHONE is requested first.
                                    Intent phoneIntent = new Intent();
                                    phoneIntent.setAction(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + "400 555 0100");
                                    phoneIntent.setData(data);
                                    mContext.startActivity(phoneIntent);
                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.permissions_no));
                                }
                            }, Manifest.permission.CALL_PHONE);
                        } else {
                            //获取动态权限
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permissions) {
                                    Intent phoneIntent = new Intent();
                                    phoneIntent.setAction(Intent.ACTION_CALL);
                                    // Reads the response captured by the outer callback, so it
                                    // runs only after permission is granted and uses the first
                                    // item of the returned list.
                                    Uri data = Uri.parse("tel:" + response.body().toData().get(0).getConfigValue());
                                    phoneIntent.setData(data);
                                    mContext.startActivity(phoneIntent);
                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.permissions_no));
                                }
                            }, Manifest.permission.CALL_PHONE);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<SysPbconfResp> call, Throwable t) {
                ToastUtil.showToast(mContext, t.getMessage());
            }
        });
    }

    /**
     * 获取微信客服是否显示
     */
    private void getIsShowWeChat() {
        // Queries the parameter keyed android.user.WeChat; only a response with code "10000"
        // updates WeChatType, and failures and other codes keep the default.
        SysPbsypaReq sysPbsypaReq = new SysPbsypaReq();
        sysPbsypaReq.setKey("android.user.WeChat");
        Call<SysPbsypaResp> responseCall = RetrofitClient.getNetWorkApi().sysPbsypa(ConvertToBody.convertToBody(sysPbsypaReq));
        responseCall.enqueue(new Callback<SysPbsypaResp>() {
            @Override
            public void onResponse(Call<SysPbsypaResp> call, Response<SysPbsypaResp> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("10000")) {//成功响应
                        WeChatType = response.body().toData().getParamStatus();
                    }
                }
            }

            @Override
            public void onFailure(Call<SysPbsypaResp> call, Throwable t) {
            }
        });
    }
}
