/*
 * Presenter for an activity detail screen. initView caches the views the screen exposes and wires
 * the buy button. initDate then starts two independent requests through the model: one for the
 * activity's details and one for a list of recommended shops. The detail response fills the text
 * fields, builds banner URLs and renders the detail images as HTML in the WebView. The shop
 * response feeds a grid adapter that turns each score into star icons. activityDetailsBeans and
 * shoplist are written by those callbacks and read later by click handlers. initView has to run
 * before initDate, because the callbacks use the views it caches.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.BundleUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.ActivityDetailsActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.activityjava.ShopsDetailsActivity;
import com.torvator.user.beans.ActivityDetailsBeans;
import com.torvator.user.beans.ActivityDetailsShopBeans;
import com.torvator.user.beans.BannerStringUrl;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ActivityDetaillsModeljava;
import com.torvator.user.net.model.ShopPbsouResp;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.LocationUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.view.MyGridView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ActivityDetailsPresenter extends BasePresenterjava<ActivityDetailsActivity, ActivityDetaillsModeljava> {
    private TextView tvTime;
    private TextView shopTvName;
    private MyGridView shopGvRecommend;
    private WebView webview;
    private XBanner banner;
    private TextView activityIntroduce;
    private Button btnBuy;
    private RelativeLayout activityRlAddress;
    private RoundedImageView homeSelectedItemRiv;
    private TextView tvAddress;
    private TextView tvDistance;
    private List<ActivityDetailsShopBeans.ShoplistBean> shoplist;
    /**
     * Receives the concatenated img tags built in setActivityDetailsImageView and wraps them in a
     * single centered paragraph.
     */
    String webtext = "<p style=\"text-align:center;\"> %1$s  </p>";
    /**
     * Filled once per detail image URL; the results are appended one after another.
     */
    String imagetext = "<img src=\"%1$s\"alt=\"\"/>";//图片显示

    public ActivityDetailsPresenter(ActivityDetailsActivity mActivityDetailsActivity, CompositeSubscription composeSubscription) {
        super(mActivityDetailsActivity, composeSubscription);
        // The base class receives the view and the shared CompositeSubscription; only the model is
        // created here.
        mModel = new ActivityDetaillsModeljava();
    }

    public void initView() {
        tvTime = mView.getTvTime();
        shopTvName = mView.getShopTvName();
        webview = mView.getWebview();
        shopGvRecommend = mView.getShopGvRecommend();
        banner = mView.getBanner();
        activityIntroduce = mView.getActivityIntroduce();
        btnBuy = mView.getBtnBuy();
        activityRlAddress = mView.getActivityRlAddress();
        homeSelectedItemRiv = mView.getHomeSelectedItemRiv();
        tvAddress = mView.getTvAddress();
        tvDistance = mView.getTvDistance();
        // Reads activityDetailsBeans at click time; it stays null until the detail response is
        // parsed, so a tap before then does nothing.
        btnBuy.setOnClickListener(view -> {
            if (activityDetailsBeans == null) {
                return;
            }
            // Opens the goods screen only when the response carried goods with an id, which is
            // passed under the key "shopId".
            if (activityDetailsBeans.getGoods() != null && activityDetailsBeans.getGoods().getGoodsid() != null) {
                Intent intent = new Intent(mView, ShopDetailsActivity.class);
                intent.putExtra("shopId", activityDetailsBeans.getGoods().getGoodsid());
                mView.startActivity(intent);
            }
        });
    }

    /**
     * The two requests do not depend on each other, so their responses can arrive in either order.
     */
    public void initDate(String activityid) {
        getShopPbacd(activityid);
        getShopList();
    }

    /**
     * These hold the detail response and the URLs derived from it; getShopPbacd replaces them on
     * each call.
     */
    private List<BannerStringUrl> mListBanner;
    private List<String> mListDetails;
    private ActivityDetailsBeans activityDetailsBeans;

    private void getShopPbacd(String activityid) {
        // Fresh lists on every call, so calling again does not append to the previous activity's
        // images.
        mListBanner = new ArrayList<>();
        mListDetails = new ArrayList<>();
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String tag, HttpResultjava<String> result) {
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    // The response payload is a JSON string, which is parsed here into the detail
                    // bean.
                    activityDetailsBeans = gson.fromJson(result.getData(), ActivityDetailsBeans.class);
                    // The text fields are filled only when an end time is present; the banner and
                    // the detail images below are built either way.
                    if (activityDetailsBeans.getActivitydetail().getActivityetime() == null) {

                    } else {
                        shopTvName.setText(activityDetailsBeans.getActivitydetail().getActivityname());
                        activityIntroduce.setText(activityDetailsBeans.getActivitydetail().getActivitydesc());
                        // Shown as "start-end"; for example, a start of "09:00" and an end of
                        // "18:00" give "09:00-18:00".
                        tvTime.setText(activityDetailsBeans.getActivitydetail().getActivitystime() + "-" + activityDetailsBeans.getActivitydetail().getActivityetime());
                        // An offical value of "1" hides the address block; any other value shows
                        // the merchant address and distance.
                        if (activityDetailsBeans.getActivitydetail().getOffical().equals("1")) {
                            activityRlAddress.setVisibility(View.GONE);
                        } else {
                            tvAddress.setText(activityDetailsBeans.getActivitydetail().getMerchantaddress());
                            tvDistance.setText(activityDetailsBeans.getActivitydetail().getDistance());
                            activityRlAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    // banner
                    if (activityDetailsBeans.getTopimg().contains(",") == false) {
                        BannerStringUrl bannerData = new BannerStringUrl();
                        bannerData.setUrl(OSSUploadFileUtils.file_root + activityDetailsBeans.getTopimg());
                        mListBanner.add(bannerData);
                    } else {
                        String[] listImg = TextUtils.split(activityDetailsBeans.getTopimg(), ",");
                        for (int i = 0; i < listImg.length; i++) {
                            BannerStringUrl bannerData = new BannerStringUrl();
                            bannerData.setUrl(OSSUploadFileUtils.file_root + listImg[i].trim());
                            mListBanner.add(bannerData);
                        }
                    }
                    // 设置是否允许自动轮播
                    banner.setAutoPlayAble(mListBanner.size() > 1);// 只要大于一张图就可以轮播
                    banner.setBannerData(mListBanner);
                    // The image loader and the click listener are attached after the data is set;
                    // the loader reads URLs from the same list by position.
                    initBanner(mListBanner);

                    // Detail paths are only split and trimmed here; file_root is added later, in
                    // setActivityDetailsImageView, when a path does not already start with "http".
                    String[] listdetails = TextUtils.split(activityDetailsBeans.getDetailimg(), ",");
                    for (int i = 0; i < listdetails.length; i++) {
                        mListDetails.add(listdetails[i].trim());
                    }
                    //详情图片
                    setActivityDetailsImageView(mListDetails);
                } else {
                    ToastUtil.showToast(mView, result.getMessage());

                }


            }

            @Override
            public void onFailure(String tag, Throwable e) {
                // A failure whose message is "406" sends the user to the login screen and closes
                // this one; any other failure is ignored.
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();

                }
            }
        };

        ProgressSubscriber userByIdSubscriber = new ProgressSubscriber<>("yau/pbquc.do", listener, mView);
        // The callback stores coordinates in UserInfoObject. The request below reads the values
        // stored there when it is built, so coordinates delivered after that point are not part of
        // this request.
        LocationUtils loc = new LocationUtils();
        loc.getInstance(mView);
        loc.setOnStringLanAndLng(new LocationUtils.OnStringLanAndLng() {
            @Override
            public void onString(String lat, String lng) {
                UserInfoObject.INSTANCE.setLocallng(lng);
                UserInfoObject.INSTANCE.setLocallat(lat);
            }
        });

        // The subscription is added to the shared CompositeSubscription through addToCompose.
        addToCompose(mModel.shupPbacd(activityid, UserInfoObject.INSTANCE.getLocallat(), UserInfoObject.INSTANCE.getLocallng(), userByIdSubscriber));


    }

    /**
     * Builds one HTML page from the detail image paths. The injected style sets every img to 100%
     * width, so each image spans the WebView. For example, ["x.png"] becomes a centered paragraph
     * holding one img whose src is file_root+"x.png".
     */
    private void setActivityDetailsImageView(List<String> mList) {
        StringBuffer data = new StringBuffer();//for循环加图片的
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                String pic = mList.get(i);
                // The "http" prefix test also matches "https", so full URLs are used unchanged.
                if (!pic.startsWith("http")) {
                    pic = OSSUploadFileUtils.file_root + pic;
                }
                // A null list skips this loop and loads an empty centered paragraph.
                data.append(String.format(imagetext, pic));
            }
        }
        String html = String.format(webtext, data.toString());
        webview.loadDataWithBaseURL("", "<style>img{width:100%;}</style>" + html, "text/html", "utf-8", null);
    }

    /**
     * Takes no arguments; the model decides the request parameters.
     */
    private void getShopList() {
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String tag, HttpResultjava<String> result) {
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    ActivityDetailsShopBeans activityDetailsShopBeans = gson.fromJson(result.getData(), ActivityDetailsShopBeans.class);
                    // Kept in a field because the item click handler below indexes it by grid
                    // position.
                    shoplist = activityDetailsShopBeans.getShoplist();
                    shopGvRecommend.setAdapter(new CommonAdapter<ActivityDetailsShopBeans.ShoplistBean>(mView, shoplist, R.layout.activity_details_shop_item) {

                        @Override
                        public void convert(ViewHolder viewHolder, ActivityDetailsShopBeans.ShoplistBean shopBean, int i) {
                            ImageView view = (ImageView) viewHolder.getView(R.id.shop_iv);
                            PicassoImageUrl.UrlGetImage(R.drawable.business_banner_default, R.drawable.business_banner_default, shopBean.getImg(), view);
                            viewHolder.setText(R.id.shop_title_tv, shopBean.getShopname());
                            // The score is matched as an exact string, "1.0" through "5.0", and
                            // that many stars are shown as checked. For example, "3.0" checks the
                            // first three stars and unchecks the last two. Any other string, such
                            // as "3.5", sets no star images in this row.
                            if (shopBean.getScore().equals("1.0")) {
                                viewHolder.setImageResource(R.id.star_one_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_two_iv, R.drawable.star_unchecked);
                                viewHolder.setImageResource(R.id.star_three_iv, R.drawable.star_unchecked);
                                viewHolder.setImageResource(R.id.star_four_iv, R.drawable.star_unchecked);
                                viewHolder.setImageResource(R.id.star_five_iv, R.drawable.star_unchecked);
                            } else if (shopBean.getScore().equals("2.0")) {
                                viewHolder.setImageResource(R.id.star_one_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_two_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_three_iv, R.drawable.star_unchecked);
                                viewHolder.setImageResource(R.id.star_four_iv, R.drawable.star_unchecked);
                                viewHolder.setImageResource(R.id.star_five_iv, R.drawable.star_unchecked);
                            } else if (shopBean.getScore().equals("3.0")) {
                                viewHolder.setImageResource(R.id.star_one_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_two_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_three_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_four_iv, R.drawable.star_unchecked);
                                viewHolder.setImageResource(R.id.star_five_iv, R.drawable.star_unchecked);
                            } else if (shopBean.getScore().equals("4.0")) {
                                viewHolder.setImageResource(R.id.star_one_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_two_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_three_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_four_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_five_iv, R.drawable.star_unchecked);
                            } else if (shopBean.getScore().equals("5.0")) {
                                viewHolder.setImageResource(R.id.star_one_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_two_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_three_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_four_iv, R.drawable.star_checked);
                                viewHolder.setImageResource(R.id.star_five_iv, R.drawable.star_checked);
                            }
                            viewHolder.setText(R.id.star_tv_number, shopBean.getScore());
                            // Both tag views are hidden for every row.
                            viewHolder.setVisible(R.id.tag_one, false);
                            viewHolder.setVisible(R.id.tag_two, false);
                            // The shop address is written into the view with id shop_click_number.
                            viewHolder.setText(R.id.shop_click_number, shopBean.getAddress());
                            viewHolder.setText(R.id.tv_distance, shopBean.getDistance());
                        }
                    });
                } else {
                    ToastUtil.showToast(mView, result.getMessage());

                }
                // The click handler is attached whether or not the result was a success, and it
                // uses whatever list shoplist holds at click time. It passes the shop id and the
                // merchant id to the next screen inside a StoreItem under "parameter_store_item".
                shopGvRecommend.setOnItemClickListener((adapterView, view, i, l) -> {
                    if (shoplist != null) {
                        String productid = shoplist.get(i).getShopid();
                        String storeId = shoplist.get(i).getMerchantid();
                        Intent intent = new Intent(mView, ShopsDetailsActivity.class);
                        ShopPbsouResp.Data.StoreItem storeItem = new ShopPbsouResp.Data.StoreItem();
                        storeItem.setMerchantid(storeId);
                        storeItem.setShopid(productid);
                        intent.putExtras(BundleUtils.INSTANCE.createWith("parameter_store_item", storeItem));
                        mView.startActivity(intent);


                    }
                });
            }

            @Override
            public void onFailure(String tag, Throwable e) {

            }
        };
        ProgressSubscriber userByIdSubscriber = new ProgressSubscriber<>("yau/pbquc.do", listener, mView);

        addToCompose(mModel.shupPbsou(userByIdSubscriber));

    }

    /**
     * Item clicks on the banner have an empty handler. Each page loads the URL at the same
     * position in mList, using home_title_ad_icon as both the placeholder and the error image,
     * with 20 passed to the crop transformation.
     */
    private void initBanner(List<BannerStringUrl> mList) {
        // 设置item的点击监听事件,返回:XBanner,该Banner的model对象，和该item对应的view,点击的位置
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

        // 设置XBanner滚动的视图资源并给与对应位置的数据
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                PicassoImageUrl.UrlGetImageCropSquareTransformation(R.drawable.home_title_ad_icon, R.drawable.home_title_ad_icon,
                        ((BannerStringUrl) mList.get(position)).getUrl(), (ImageView) view, 20);
            }
        });
    }
}
