/*
 * Presenter for a goods detail screen. It fetches one item by id with the user's coordinates,
 * parses the JSON into a bean and fills text views, a buy button, a star, an image carousel and an
 * HTML image list in a WebView. The parsed bean is the shared state: calling, starring and
 * ordering all read it and do nothing useful until a load succeeds. initView must run before
 * initDate, because the load callback writes into the cached views.
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.FRDialogBtnListener;
import com.basiclib.utils.CheckedUtils;
import com.basiclib.utils.LibAppUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.AcknowledgementOfOrderActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.beans.BannerStringUrl;
import com.torvator.user.beans.GoodsDetailsBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ShopDetailsModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.MyCallBack;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.ShopPbshsReq;
import com.torvator.user.net.model.ShopPbshsResp;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.ui.view.CommonHintDialog;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

/**
 * Binds the detail activity as the view and creates its own model in the constructor; mView and
 * mModel come from the base presenter.
 */
public class ShopDetailsPresenter extends BasePresenterjava<ShopDetailsActivity, ShopDetailsModeljava> {

    /**
     * Stays null until the first successful load; the call, star and order handlers check for this
     * before reading goods fields.
     */
    private GoodsDetailsBeans goodsDetailsBeans;
    private TextView rbStar;
    private TextView tvDistance;
    private TextView tvAddress;
    private TextView shopTvName;
    private TextView shopTvMoney;
    private Button btnBuy;
    private TextView shopTvSymbol;
    private TextView shopTvDetails;
    private WebView webview;
    private XBanner banner;
    /**
     * Rebuilt on each load, so calling initDate again replaces the carousel and detail images
     * rather than appending to them.
     */
    private List<BannerStringUrl> mListBanner;
    private List<String> mListDetails;
    private RoundedImageView homeSelectedItemRiv;
    /**
     * Wraps all detail images in one centred paragraph; %1$s takes the concatenated img tags.
     */
    String webtext = "<p style=\"text-align:center;\"> %1$s  </p>";
    /**
     * One img tag per detail URL; %1$s is the full image URL.
     */
    String imagetext = "<img src=\"%1$s\"alt=\"\"/>";

    /**
     * The activity argument becomes mView through the base class, and the subscription set
     * collects the requests made later by addToCompose.
     */
    public ShopDetailsPresenter(ShopDetailsActivity tabMessageFragment, CompositeSubscription composeSubscription) {
        super(tabMessageFragment, composeSubscription);
        this.mModel = new ShopDetailsModeljava();
    }

    //获取控件
    public void initView() {
        // Caches the activity's views so the async callbacks below can update them without going
        // back to the activity.
        tvDistance = mView.getTvDistance();
        tvAddress = mView.getTvAddress();
        shopTvName = mView.getShopTvName();
        shopTvMoney = mView.getShopTvMoney();
        shopTvSymbol = mView.getShopTvSymbol();
        shopTvDetails = mView.getShopTvDetails();
        webview = mView.getWebview();
        btnBuy = mView.getBtnBuy();
        rbStar = mView.getRbStar();
        homeSelectedItemRiv = mView.getHomeSelectedItemRiv();
        banner = mView.getBanner();
    }

    /**
     * Entry point after initView: starts the detail request for the given shop id.
     */
    public void initDate(String shopId) {
        getShopPbqgd(shopId);
    }

    //获取数据
    private void getShopPbqgd(String shopId) {
        // Fresh lists per request keep images from an earlier load out of this one.
        mListBanner = new ArrayList<BannerStringUrl>();
        mListDetails = new ArrayList<>();
        // Runs on the result of the detail request; onSuccess covers replies with a body, and
        // isSuccess splits server success from a server error message.
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requesType, HttpResultjava<String> resultjava) {
                if (resultjava.isSuccess()) {
                    // The payload arrives as a JSON string inside the result and is parsed here
                    // into the shared bean.
                    goodsDetailsBeans = new Gson().fromJson(((String) resultjava.getData()), GoodsDetailsBeans.class);
                    shopTvMoney.setText(goodsDetailsBeans.getGoods().getGoodsamount());
                    shopTvSymbol.setText(goodsDetailsBeans.getGoods().getCurrencyType());
                    shopTvName.setText(goodsDetailsBeans.getGoods().getGoodsname());
                    shopTvDetails.setText(goodsDetailsBeans.getGoods().getGoodsdesc());
                    tvAddress.setText(goodsDetailsBeans.getGoods().getAddress());
                    tvDistance.setText(goodsDetailsBeans.getGoods().getDistance());
                    // An empty payment id hides and disables the buy button; any other value shows
                    // and enables it.
                    if (goodsDetailsBeans.getGoods().getPaymentid().isEmpty()) {
                        btnBuy.setVisibility(View.GONE);
                        btnBuy.setEnabled(false);
                    } else {
                        btnBuy.setVisibility(View.VISIBLE);
                        btnBuy.setEnabled(true);
                    }
                    // Loads the address image, with the default banner drawable used while loading
                    // and on error.
                    PicassoImageUrl.UrlGetImage(R.drawable.business_banner_default, R.drawable.business_banner_default, goodsDetailsBeans.getGoods().getAddresslineimg(), homeSelectedItemRiv);
                    // Wraps each top image URL in a banner bean for the carousel, in server order.
                    for (int i = 0; i < goodsDetailsBeans.getTopimgs().size(); i++) {
                        BannerStringUrl bannerUrl = new BannerStringUrl();
                        bannerUrl.setUrl(goodsDetailsBeans.getTopimgs().get(i));
                        mListBanner.add(bannerUrl);
                    }

                    // Autoplay only with two or more images; a single image, or none, stays still.
                    banner.setAutoPlayAble(mListBanner.size() > 1);
                    banner.setBannerData(mListBanner);
                    initBanner(mListBanner);
                    // Detail image paths get the OSS root prefix here before being rendered as
                    // HTML.
                    for (int i = 0; i < goodsDetailsBeans.getDetailimg().size(); i++) {
                        mListDetails.add(OSSUploadFileUtils.file_root + goodsDetailsBeans.getDetailimg().get(i));
                    }
                    setActivityDetailsImageView(mListDetails);
                    // Only the string "1" counts as starred; any other value shows the empty star.
                    if (goodsDetailsBeans.getGoods().getCollectionstate().equals("1")) {
                        Drawable drawable = mView.getResources().getDrawable(R.drawable.store_detail_bottom_star_checked_two);
                        rbStar.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    } else {
                        Drawable drawable = mView.getResources().getDrawable(R.drawable.store_detail_bottom_star_unchecked_two);
                        rbStar.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                } else {
                    // A reply that is not a success shows the server message and leaves the views
                    // as they were.
                    ToastUtil.showToast(mView, resultjava.getMessage());
                }
            }

            @Override
            public void onFailure(String requesType, Throwable e) {
                // Only a failure whose message is exactly "406" is handled: it opens the login
                // screen and closes this one. Other failures change nothing here.
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }
        };
        // The first argument is the request tag handed back to the listener as requesType; mView
        // is given to the subscriber as well.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("yau/pbquc.do", abstractSubscriberListener, mView);
        // The request carries the locally stored longitude and latitude; adding it to the
        // composite ties its subscription to this presenter.
        addToCompose(mModel.shopPbqgd(shopId, UserInfoObject.INSTANCE.getLocallng(), UserInfoObject.INSTANCE.getLocallat(), subscriber));
    }

    private void setActivityDetailsImageView(List<String> imgeUrlList) {
        // Builds the img tags; a null list yields an empty paragraph.
        StringBuffer stringBuffer = new StringBuffer();
        if (imgeUrlList != null) {
            for (int i = 0; i < imgeUrlList.size(); i++) {
                String s = imgeUrlList.get(i);
                if (!s.startsWith("http")) {
                    s = OSSUploadFileUtils.file_root + s;
                }
                stringBuffer.append(String.format(imagetext, s));
            }
        }
        // Puts all img tags inside the centred paragraph template.
        String webdata = String.format(webtext, stringBuffer.toString());
        // Prepended to the page so every image scales to the WebView's width.
        String style = "<style>img{width:100%;}</style>";
        webview.loadDataWithBaseURL("", style + webdata, "text/html", "utf-8", null);
    }

    public void onCallClicked() {
        // Asks for CALL_PHONE first; only on grant does the confirm dialog appear.
        PermissionsUtil.requestPermission(mView, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                toCall();
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtil.showToast(mView, mView.getString(R.string.permissions_no));
            }
        }, Manifest.permission.CALL_PHONE);
    }

    private void toCall() {
        // Before a successful load there is no phone number, so a "none" message is shown.
        if (goodsDetailsBeans == null) {
            ToastUtil.showToast(mView, mView.getString(R.string.common_msg_none));
            return;
        }
        // The dialog title doubles as the phone number store; confirm reads it back with
        // getMyTitle.
        final CommonHintDialog commonHintDialog = new CommonHintDialog(mView);
        // The title is set only for a non-empty phone, so an item without a phone shows a dialog
        // with no number.
        if (CheckedUtils.INSTANCE.nonEmpty(goodsDetailsBeans.getGoods().getPhone())) {
            commonHintDialog.setMyTitle(goodsDetailsBeans.getGoods().getPhone());
        }

        // The right button is relabelled as the call action; its press arrives as onConfirm.
        commonHintDialog.setRightBtn(mView.getString(R.string.call_text));
        commonHintDialog.show();
        commonHintDialog.setFrDialogBtnListener(new FRDialogBtnListener() {
            @Override
            public void onCancel(Dialog dialogP) {
                commonHintDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialogP) {
                commonHintDialog.dismiss();
                // Confirming asks for CALL_PHONE, then dials the number held in the dialog
                // title and closes this screen.
                PermissionsUtil.requestPermission(mView, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        LibAppUtils.INSTANCE.call(mView, commonHintDialog.getMyTitle());
                        mView.finish();
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.showToast(mView, mView.getString(R.string.permissions_no));
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        });
    }

    public void onStarClicked() {
        // Registers the click handler on the star view; clicks only toggle after this has run.
        rbStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsDetailsBeans == null) {
                    ToastUtil.showToast(mView, mView.getString(R.string.common_msg_none));
                    return;
                }
                // Toggles against the locally cached state: starred sends an unstar request,
                // anything else sends a star request.
                if (goodsDetailsBeans.getGoods().getCollectionstate().equals("1")) {
                    updateStarStatus(false);
                } else {
                    updateStarStatus(true);
                }
            }
        });
    }

    /**
     * Sends the star change for this shop and merchant. The icon and cached state change only once
     * the server reports success, so a failed request leaves both as they were.
     */
    private void updateStarStatus(final boolean isCheck) {
        final ShopPbshsReq shopPbshsReq = new ShopPbshsReq();
        shopPbshsReq.setShopid(goodsDetailsBeans.getGoods().getShopid());
        shopPbshsReq.setMerchantid(goodsDetailsBeans.getGoods().getMerchantid());
        // Star is sent as "1" and unstar as "2".
        if (isCheck) {
            shopPbshsReq.setCollectionstatus("1");
        } else {
            shopPbshsReq.setCollectionstatus("2");
        }
        RetrofitClient.getNetWorkApi()
                .shopPbshs(ConvertToBody.convertToBody(shopPbshsReq))
                .enqueue(new MyCallBack<ShopPbshsResp>() {
                    @Override
                    public void onSelfRespone(Call<ShopPbshsResp> call, Response<ShopPbshsResp> response, ShopPbshsResp body) {

                    }

                    @Override
                    public void onResponse(Call<ShopPbshsResp> call, Response<ShopPbshsResp> response) {
                        ShopPbshsResp body = response.body();
                        // A null body or a non-success reply changes nothing, and neither failure
                        // callback acts.
                        if (body != null && body.isSuccess()) {
                            // The sent status, not the reply, picks which branch runs, so the UI
                            // follows what was requested.
                            if ("1".equals(shopPbshsReq.getCollectionstatus())) {
                                ToastUtil.showToast(mView, mView.getString(R.string.StoreActivity_net_toast1));
                                //更改收藏状态UI
                                Drawable drawable = mView.getResources().getDrawable(R.drawable.store_detail_bottom_star_checked_two);
                                rbStar.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                //更改本地数据
                                goodsDetailsBeans.getGoods().setCollectionstate("1");
                            } else {
                                // After unstarring, the cached state becomes "0", which the toggle
                                // and load logic treat as not starred.
                                ToastUtil.showToast(mView, mView.getString(R.string.StoreActivity_net_toast2));
                                //更改收藏状态UI
                                Drawable drawable = mView.getResources().getDrawable(R.drawable.store_detail_bottom_star_unchecked_two);
                                //更改本地数据
                                goodsDetailsBeans.getGoods().setCollectionstate("0");
                                rbStar.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShopPbshsResp> call, Throwable t) {

                    }

                    @Override
                    public void onSelfFailure(Throwable t) {

                    }

                });
    }

    public void intentOrder() {
        // Nothing happens before a successful load.
        if (goodsDetailsBeans == null)
            return;
        if (goodsDetailsBeans.getGoods() != null) {
            Intent it = new Intent(mView, AcknowledgementOfOrderActivity.class);
            // The goods object travels to the order screen as the "goods" extra, which needs it to
            // be Serializable or Parcelable.
            it.putExtra("goods", goodsDetailsBeans.getGoods());
            mView.startActivity(it);
        }
    }

    private void initBanner(final List<BannerStringUrl> mList) {
//设置图片点击事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
//设置图片加载
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each slide loads the URL at its position from the list passed in, with a
                // square-crop transformation and the ad icon as both placeholder and error image.
                PicassoImageUrl.UrlGetImageCropSquareTransformation(R.drawable.home_title_ad_icon, R.drawable.home_title_ad_icon, mList.get(position).getUrl(), ((ImageView) view), 20);

            }
        });
    }

}
