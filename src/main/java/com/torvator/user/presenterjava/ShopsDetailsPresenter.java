/*
 * Presenter for a shop details screen that caches the activity's views, loads the shop's data from
 * three server calls and serves the screen's actions. initView must run before loadData, because
 * every response callback writes into the views and the banner list that initView stores. loadData
 * starts the detail request after a location callback and starts the product summary and comment
 * requests at once. The product summary then chains a second request for the product list. Fields
 * filled by the detail and summary responses are the shared state that the later actions read.
 * These actions are calling, toggling the favourite, navigation, offline payment, the all-products
 * page and the details screen.
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.FRDialogBtnListener;
import com.basiclib.utils.CheckedUtils;
import com.basiclib.utils.LibAppUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.BusinessDetailsActivity;
import com.torvator.user.activityjava.OfflinePaymentsActivity;
import com.torvator.user.activityjava.ShopsDetailsActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.ShopsDetailsGoodsAdapter;
import com.torvator.user.adapter.ShopsDetailsGoodsCommentAdapter;
import com.torvator.user.beans.BannerStringUrl;
import com.torvator.user.beans.BusinessDistrictCommodityListBeans;
import com.torvator.user.beans.ShopProductListBeans;
import com.torvator.user.beans.ShopsCommentBeans;
import com.torvator.user.beans.ShopsDetailsBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ShopsDetailsModeljava;
import com.torvator.user.net.model.ShopPbsouResp;
import com.torvator.user.ui.activity.NavigationActivity;
import com.torvator.user.ui.view.CommonHintDialog;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.LocationUtils;
import com.torvator.user.utils.SpacesItemDecoration;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 商家详情
 */

public class ShopsDetailsPresenter extends BasePresenterjava<ShopsDetailsActivity, ShopsDetailsModeljava> {

    /**
     * Favourite toggle. It is checked when collectionstatus is "1", both after the detail load and
     * after each toggle request.
     */
    private CheckBox rbStar;

    private TextView tvStoreName;
    private TextView tvStoreScore;
    private TextView tvOneNumber;
    private TextView tvTwoNumber;
    private TextView tvCommentNumber;
    /**
     * Five rating boxes. shopsLevel checks a prefix of them to draw the merchant score as stars.
     */
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private CheckBox cb5;
    private TextView tvDistance;
    private TextView tvShopsAddress;
    private LinearLayout llOne;
    private XBanner banner;
    private RecyclerView shopGoodsRv;
    private RecyclerView rlvComment;
    /**
     * Set by loadData. Its merchant and shop ids are the keys for every request, so it must be
     * non-null before any request method runs.
     */
    private ShopPbsouResp.Data.StoreItem storeItem;
    /**
     * Merchant phone from the detail response. It stays null until that response succeeds, and
     * getPhone and toCall read it.
     */
    private String phone;

    private RoundedImageView iv_myHead;
    private ImageView iv_Navigation;
    /**
     * Both start empty, so onIntentNavigationClicked refuses to navigate until a detail response
     * carrying coordinates has been handled.
     */
    private String latString = "", lntString = "";
    private String mark;
    /**
     * Favourite state as text. "1" means checked, and updateStarStatus swaps it with "2". It is
     * null until the detail response arrives, which makes updateStarStatus do nothing.
     */
    private String collectionstatus;
    private String phone1;
    private TextView mIntroduction;
    private RelativeLayout rlshopBuy;
    private String addressString;
    private String img;

    public ShopsDetailsPresenter(ShopsDetailsActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new ShopsDetailsModeljava();
    }

    /**
     * Banner image list. initView creates it, and each successful detail response appends that
     * response's photo URLs to it.
     */
    private List<BannerStringUrl> mListBanner;

    /**
     * Copies every view reference from the activity into fields and sets up both lists. Call it
     * once before loadData.
     */
    public void initView() {
        mListBanner = new ArrayList<>();
        tvCommentNumber = mView.getTvCommentNumber();
        tvDistance = mView.getTvDistance();
        tvOneNumber = mView.getTvOneNumber();
        tvShopsAddress = mView.getTvShopsAddress();
        tvStoreName = mView.getTvStoreName();
        tvStoreScore = mView.getTvStoreScore();
        tvTwoNumber = mView.getTvTwoNumber();
        banner = mView.getBanner();
        rlvComment = mView.getRlvComment();
        cb1 = mView.getCb1();
        cb2 = mView.getCb2();
        cb3 = mView.getCb3();
        cb4 = mView.getCb4();
        cb5 = mView.getCb5();
        rbStar = mView.getRbStar();
        iv_Navigation = mView.getIvNavigation();
        iv_myHead = mView.getIvMyHead();
        shopGoodsRv = mView.getShopGoodsRv();
        llOne = mView.getLlOne();
        rlshopBuy = mView.getRlshopBuy();
        mIntroduction = mView.getmIntroduction();

        // Shows the logged-in user's avatar, circle-cropped, with the same default icon used as
        // placeholder and as error image.
        GlideImageUrl.UrlGetImageCircleCrop(mView, R.drawable.home_defaut_icon, R.drawable.home_defaut_icon,
                UserInfoObject.INSTANCE.getUserHeaderUrl(), iv_myHead);

        // Products scroll horizontally, with a 40 spacing to the right of each item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        HashMap<String, Integer> infoHashMap = new HashMap<>();
        infoHashMap.put("right_decoration", 40);
        shopGoodsRv.addItemDecoration(new SpacesItemDecoration(infoHashMap));
        shopGoodsRv.setLayoutManager(linearLayoutManager);

        // Comments are a vertical list with a 40 bottom spacing. Nested scrolling is off so the
        // list moves with its scrolling parent instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MyApplication.mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        HashMap<String, Integer> infoHashMap1 = new HashMap<>();
        infoHashMap1.put("bottom_decoration", 40);
        rlvComment.addItemDecoration(new SpacesItemDecoration(infoHashMap1));
        rlvComment.setNestedScrollingEnabled(false);
        rlvComment.setLayoutManager(linearLayoutManager1);

    }

    /**
     * Stores the item and then fires the three loads, whose responses may arrive in any order.
     * Only the detail request checks storeItem for null. The product and comment requests
     * dereference it directly, so a null item throws.
     */
    public void loadData(ShopPbsouResp.Data.StoreItem storeItem) {
        this.storeItem = storeItem;
        shopPbshx();
        shopGetGoodsList();
        getCommentList();

    }

    /**
     * Maps a score to checked boxes. Zero checks none. Otherwise the count is the integer part
     * plus one, up to four below 4, and 4 or above checks all five. Example: 2.5 falls in the
     * 2-to-3 branch and checks three boxes; 3.0 checks four.
     */
    private void shopsLevel(double scorePage) {
        if (scorePage == 0) {
            cb1.setChecked(false);
            cb2.setChecked(false);
            cb3.setChecked(false);
            cb4.setChecked(false);
            cb5.setChecked(false);
        } else if (scorePage >= 0 && scorePage < 1) {
            cb1.setChecked(true);
            cb2.setChecked(false);
            cb3.setChecked(false);
            cb4.setChecked(false);
            cb5.setChecked(false);
        } else if (scorePage < 2 && scorePage >= 1) {
            cb1.setChecked(true);
            cb2.setChecked(true);
            cb3.setChecked(false);
            cb4.setChecked(false);
            cb5.setChecked(false);
        } else if (scorePage < 3 && scorePage >= 2) {
            cb1.setChecked(true);
            cb2.setChecked(true);
            cb3.setChecked(true);
            cb4.setChecked(false);
            cb5.setChecked(false);
        } else if (scorePage < 4 && scorePage >= 3) {
            cb1.setChecked(true);
            cb2.setChecked(true);
            cb3.setChecked(true);
            cb4.setChecked(true);
            cb5.setChecked(false);
        } else {
            cb1.setChecked(true);
            cb2.setChecked(true);
            cb3.setChecked(true);
            cb4.setChecked(true);
            cb5.setChecked(true);

        }
    }

    /**
     * Parsed detail response. It is null until shopPbshx succeeds, and getOfflinePayBuy and
     * getBusinessDetails read it.
     */
    private ShopsDetailsBeans shopsDetailsBeans = null;

    /**
     * Waits for LocationUtils to report the device position, then requests the shop detail with
     * the merchant id, shop id, longitude and latitude. No request is sent if storeItem, either
     * coordinate or the model is null.
     */
    private void shopPbshx() {
        LocationUtils mLocationUtils = new LocationUtils();
        mLocationUtils.getInstance(mView);
        mLocationUtils.setOnStringLanAndLng(new LocationUtils.OnStringLanAndLng() {
            @Override
            public void onString(String lat, String lng) {
                AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String requestType, HttpResultjava<String> responseData) {

                        if (responseData.isSuccess()) {
                            // The response data is a JSON string, parsed here into the detail
                            // bean.
                            shopsDetailsBeans = new Gson().fromJson(responseData.getData(), ShopsDetailsBeans.class);
                            // The buy bar is made visible only once a detail response succeeds.
                            rlshopBuy.setVisibility(View.VISIBLE);
                            tvStoreName.setText(shopsDetailsBeans.getMerchant().getShopname());
                            // The score string is parsed to a double for the stars, while the raw
                            // string is shown as text. A non-numeric score throws
                            // NumberFormatException here.
                            shopsLevel(Double.valueOf(shopsDetailsBeans.getMerchant().getScore()));
                            tvStoreScore.setText(shopsDetailsBeans.getMerchant().getScore());
                            String address = shopsDetailsBeans.getMerchant().getAddress();
                            String distance = shopsDetailsBeans.getMerchant().getDistance();
                            mark = shopsDetailsBeans.getMerchant().getMark();
                            img = shopsDetailsBeans.getMerchant().getImg();
                            phone1 = shopsDetailsBeans.getMerchant().getPhone();

                            // Distances below 1 show a fixed text. Larger ones are truncated to an
                            // integer before formatting, so "3.8" is shown as 3.
                            if (Double.valueOf(distance) < 1) {
                                tvDistance.setText(mView.getString(R.string.shops_text_6_2));
                            } else {

                                tvDistance.setText(String.format(mView.getString(R.string.shops_text_6), "" + Double.valueOf(shopsDetailsBeans.getMerchant().getDistance()).intValue()));
                            }
                            tvShopsAddress.setText(address);
                            addressString = address;
                            List<ShopsDetailsBeans.PhotosBean> photos = shopsDetailsBeans.getPhotos();
                            // Each photo URL becomes one banner entry, appended after any entries
                            // already in the list.
                            if (photos.size() > 0) {
                                for (int i = 0; i < photos.size(); i++) {
                                    ShopsDetailsBeans.PhotosBean photosBean = photos.get(i);
                                    BannerStringUrl bannerStringUrl = new BannerStringUrl();
                                    bannerStringUrl.setUrl(photosBean.getImg());
                                    mListBanner.add(bannerStringUrl);
                                }
                            }

                            // Auto-play is enabled only when there is more than one image.
                            banner.setAutoPlayAble(mListBanner.size() > 1);
                            banner.setBannerData(mListBanner);
                            initBanner(mListBanner);

                            phone = shopsDetailsBeans.getMerchant().getPhone();
                            collectionstatus = shopsDetailsBeans.getMerchant().getCollectionstatus();
                            // Only the exact string "1" checks the star. Any other value,
                            // including "2", leaves it unchecked.
                            if (collectionstatus.equals("1")) {
                                rbStar.setChecked(true);
                            } else {
                                rbStar.setChecked(false);
                            }

                            // The raw JSON text is searched for the substring "lat". If it is
                            // absent, navigation is hidden and the coordinate strings keep their
                            // previous values.
                            if (responseData.getData().contains("lat")) {
                                latString = shopsDetailsBeans.getMerchant().getLat() + "";
                                lntString = shopsDetailsBeans.getMerchant().getLng() + "";

                                // The coordinates are converted to text by concatenation. Only an
                                // empty longitude string hides the navigation icon.
                                if (lntString.length() == 0) {
                                    iv_Navigation.setVisibility(View.INVISIBLE);
                                } else {
                                    iv_Navigation.setVisibility(View.VISIBLE);
                                }

                            } else {
                                iv_Navigation.setVisibility(View.INVISIBLE);
                            }


                        }
                    }

                    @Override
                    public void onFailure(String requestType, Throwable e) {
                        ToastUtil.showToast(mView, e.getMessage());

                    }
                };
                ProgressSubscriber subscriber = new ProgressSubscriber<>("shop/pbshx.do", listener, mView);
                if (storeItem != null && lng != null && lat != null) {
                    if (mModel != null) {
                        addToCompose(mModel.shopPbshx(storeItem.getMerchantid(), storeItem.getShopid(), lng, lat, subscriber));
                    }
                }

            }
        });
    }

    /**
     * Product summary from the first products request. getAllShopH5 needs it to open the shop
     * page.
     */
    ShopProductListBeans shopProductListBeans;

    /**
     * Requests the product summary by merchant id. If isOpenShop is "1", it shows the product row
     * with goodsSum as the count and chains shopGetGoodsListTwo with the returned shop id. Any
     * other value hides the row and loads no products.
     */
    private void shopGetGoodsList() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    shopProductListBeans = new Gson().fromJson(responseData.getData(), ShopProductListBeans.class);

                    if (shopProductListBeans == null) {
                        return;
                    }

                    if (shopProductListBeans.getIsOpenShop().equals("1")) {
                        llOne.setVisibility(View.VISIBLE);
                        // goodsSum is parsed with Integer.valueOf, so a non-numeric value throws
                        // before the second request starts.
                        tvOneNumber.setText(String.format(mView.getString(R.string.shops_text_3), Integer.valueOf(shopProductListBeans.getGoodsSum())));
                        shopGetGoodsListTwo(shopProductListBeans.getShopId());
                    } else {
                        llOne.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("shop/pbqos.do", listener, mView);
        addToCompose(mModel.shopPbqos(storeItem.getMerchantid(), subscriber));
    }

    /**
     * Loads the product list for the shop id from the summary. An adapter is attached only when
     * the list is non-empty, so an empty list leaves the row without items.
     */
    private void shopGetGoodsListTwo(final String shopId) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    final BusinessDistrictCommodityListBeans BDCLBeans = new Gson().fromJson(responseData.getData(), BusinessDistrictCommodityListBeans.class);

                    if (BDCLBeans == null) {
                        return;
                    }

                    if (BDCLBeans.getList().size() > 0) {
                        ShopsDetailsGoodsAdapter adapter = new ShopsDetailsGoodsAdapter(BDCLBeans.getList(), BDCLBeans, mView);
                        shopGoodsRv.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ShopsDetailsGoodsAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Tapping a product opens its goods URL in the in-app web view
                                // with an empty title.
                                WebViewActivity.startActivity(MyApplication.mContext, "", BDCLBeans.getList().get(position).getGoodsUrl(), "0");
                            }

                        });


                        // The adapter's separate click callback opens the whole shop page, the
                        // same way getAllShopH5 does.
                        adapter.setOnClickListener(new ShopsDetailsGoodsAdapter.OnClickListener() {
                            @Override
                            public void onItemClick(View view) {
                                getAllShopH5();
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("shop/pbqos.do", listener, mView);
        addToCompose(mModel.shopPbqmg(shopId, subscriber));
    }

    /**
     * Requests comments for the shop id with the fixed arguments "1" and "2". The total from the
     * page info fills two labels through different format strings. An adapter is attached only if
     * at least one comment came back.
     */
    private void getCommentList() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    ShopsCommentBeans shopsCommentBeans = new Gson().fromJson(responseData.getData(), ShopsCommentBeans.class);
                    tvCommentNumber.setText(String.format(mView.getString(R.string.shops_text_4), shopsCommentBeans.getPage().getSum()));
                    tvTwoNumber.setText(String.format(mView.getString(R.string.shops_text_3), shopsCommentBeans.getPage().getSum()));

                    List<ShopsCommentBeans.CommentsBean> comments = shopsCommentBeans.getComments();
                    if (comments.size() > 0) {
                        ShopsDetailsGoodsCommentAdapter adapter = new ShopsDetailsGoodsCommentAdapter(comments);
                        rlvComment.setAdapter(adapter);
                    }

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("shop/pbjpl.do", listener, mView);
        addToCompose(mModel.shopPbjpl(storeItem.getShopid(), "1", "2", subscriber));
    }

    /**
     * Returns null until the detail response has succeeded.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Shows a confirm dialog titled with the phone number when one is known. Confirming requests
     * CALL_PHONE. If granted, it dials and closes the activity; if denied, it shows a toast.
     * Cancel just dismisses the dialog.
     */
    public void toCall() {
        final CommonHintDialog dialog = new CommonHintDialog(mView);
        if (CheckedUtils.INSTANCE.nonEmpty(phone)) {
            dialog.setMyTitle(phone);
        }
        dialog.setRightBtn(mView.getString(R.string.call_text));
        dialog.show();
        dialog.setFrDialogBtnListener(new FRDialogBtnListener() {
            @Override
            public void onCancel(Dialog dialogP) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog mdialog) {
                dialog.dismiss();
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        // The number is read back from the dialog title rather than from the phone
                        // field, so the dialog must keep it after being dismissed.
                        LibAppUtils.INSTANCE.call(mView, dialog.getMyTitle());
                        mView.finish();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        ToastUtil.showToast(mView, R.string.permissions_no);
                    }
                };
                PermissionsUtil.requestPermission(mView, listener, Manifest.permission.CALL_PHONE);
            }
        });
    }


    /**
     * Optimistic toggle. The state is flipped before the request ("1" becomes "2" and "2" becomes
     * "1"), and the new value is sent. Success updates the box and shows a toast chosen by the new
     * state. A failed result or an error restores the saved value and the box. Example: "1" sends
     * "2", and on success unchecks the box and shows toast2.
     */
    public void updateStarStatus() {
        if (collectionstatus == null)
            return;
        // Captured before the flip so that both failure paths can roll back. Values other than "1"
        // or "2" are not flipped and are sent unchanged.
        final String oldStatus = collectionstatus;

        if (collectionstatus.equals("1")) {
            collectionstatus = "2";
        } else if (collectionstatus.equals("2")) {
            collectionstatus = "1";
        }

        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    if (collectionstatus.equals("1")) {
                        rbStar.setChecked(true);
                        ToastUtil.showToast(mView, R.string.StoreActivity_net_toast1);
                    } else {
                        rbStar.setChecked(false);
                        ToastUtil.showToast(mView, R.string.StoreActivity_net_toast2);
                    }

                } else {
                    collectionstatus = oldStatus;
                    rbStar.setChecked(collectionstatus.equals("1"));
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                collectionstatus = oldStatus;
                rbStar.setChecked(collectionstatus.equals("1"));
                ToastUtil.showToast(mView, e.getMessage());

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("shop/pbshs.do", listener, mView);
        // The flipped value is what gets sent, so the server receives the state the user switched
        // to.
        addToCompose(mModel.shopPbshs(storeItem.getMerchantid(), storeItem.getShopid(), collectionstatus, subscriber));
    }

    /**
     * Refuses with a toast unless the latitude, longitude, stored address and displayed address
     * are all non-null and non-empty. It then opens the navigation screen with those values and
     * the shown shop name under the keys "lat", "lnt", "address" and "shopName".
     */
    public void onIntentNavigationClicked() {
        if (latString == null || lntString == null || addressString == null) {
            ToastUtil.showToast(mView, R.string.toast_text_3);
            return;
        }

        if (latString.equals("") || lntString.equals("") || tvShopsAddress.getText().toString().equals("") || addressString.equals("")) {
            ToastUtil.showToast(mView, R.string.toast_text_3);
            return;
        }

        Intent intent = new Intent(mView, NavigationActivity.class);
        intent.putExtra("lat", latString);
        intent.putExtra("lnt", lntString);
        intent.putExtra("address", addressString);
        intent.putExtra("shopName", tvStoreName.getText().toString());
        mView.startActivity(intent);
    }

    /**
     * 点击全部商家
     */
    public void getAllShopH5() {
        // Does nothing until the product summary has loaded.
        if (shopProductListBeans == null) {
            return;
        }
        WebViewActivity.startActivity(MyApplication.mContext, "", shopProductListBeans.getShopUrl(), "0");
    }

    /**
     * 点击买单
     */
    public void getOfflinePayBuy() {
        // Requires a loaded detail bean, or it throws a NullPointerException. The display name is
        // the shop name, falling back to the merchant login name when the shop name is null. The
        // merchant id is sent as "userId", together with its image and a fixed appId of "1".
        Intent intent = new Intent(mView, OfflinePaymentsActivity.class);
        if (shopsDetailsBeans.getMerchant().getShopname() == null) {
            intent.putExtra("loginName", shopsDetailsBeans.getMerchant().getLoginName());
        } else {
            intent.putExtra("loginName", shopsDetailsBeans.getMerchant().getShopname());
        }
        intent.putExtra("userId", shopsDetailsBeans.getMerchant().getMerchantid());
        intent.putExtra("userHeadUrl", shopsDetailsBeans.getMerchant().getImg());
        intent.putExtra("appId", "1");
        mView.startActivity(intent);
    }

    /**
     * Sets a click handler that does nothing, and an image loader that fetches the URL at the
     * shown position from the given list with an ad placeholder. The caller passes mListBanner, so
     * the loader sees every later append.
     */
    private void initBanner(final List<BannerStringUrl> mList) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
        //XBanner 加载图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Logs each banner URL as it is loaded.
                Log.e("dyyBanner", mList.get(position).getUrl());
                GlideImageUrl.UrlGetImage(mView, R.drawable.home_title_ad_icon, R.drawable.home_title_ad_icon, mList.get(position).getUrl(), (ImageView) view);
            }
        });
    }

    /**
     * 商家详情
     */
    public void getBusinessDetails() {
        // Passes the whole detail bean as a Serializable under the key "shopsDetailsBeans". It is
        // null if the detail has not loaded yet.
        Intent intent = new Intent(mView, BusinessDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopsDetailsBeans", shopsDetailsBeans);
        intent.putExtras(bundle);
        mView.startActivity(intent);
    }
}
