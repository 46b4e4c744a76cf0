/*
 * Presents a searchable grid of shop items, loaded in pages of 20. Every fetch goes through load,
 * whether from the first load, pull-to-refresh, load-more or an edit to the search field. On
 * success, load replaces the list for page "1" or appends to it for later pages, records the page
 * number, toggles the empty view and rebuilds the adapter. The page sum from the last response
 * decides whether load-more fetches another page. initView must run before loadData because load's
 * callbacks use the refresh layout and grid it looks up.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.AllShopsActivity;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.beans.AllShopsBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.AllShopsModeljava;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.view.NestedScrollViewGridView;
import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class AllShopsPresenter extends BasePresenterjava<AllShopsActivity, AllShopsModeljava> {
    private NestedScrollViewGridView rvRecyclerview;
    private SmartRefreshLayout refreshlayout;
    private EditText searchEd;
    private RelativeLayout rlNoShops;
    /**
     * Page of the last successful response. load sets it only in onSuccess, so a failed load-more
     * leaves it unchanged and the same next page is tried again.
     */
    private int pageNo = 1;

    private List<AllShopsBeans.ListBean> mList = new ArrayList<>();
    /**
     * Current search text. Refresh and load-more reuse it so paging stays within the same filter.
     * loadData ignores it and always sends an empty filter.
     */
    private String search = "";
    /**
     * Most recent parsed response. Load-more reads its page sum and does nothing with it beyond
     * that.
     */
    private AllShopsBeans allShopsBeans;

    public AllShopsPresenter(AllShopsActivity mView, CompositeSubscription mComposeSubscription) {
        super(mView, mComposeSubscription);
        mModel = new AllShopsModeljava();
    }

    public void initView() {
        rvRecyclerview = mView.getRvRecyclerview();
        refreshlayout = mView.getRefreshlayout();
        rlNoShops = mView.getRlNoShops();
        // Turns off automatic loading at the end of the list, so only the load-more gesture calls
        // the listener below.
        refreshlayout.setEnableAutoLoadmore(false);
        // pageNo is reset before the response arrives. If the refresh fails it stays 1 even though
        // the list still holds older pages.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            load(search, String.valueOf(pageNo));
            refreshLayout.finishLoadmore(false);
        });

        refreshlayout.setOnLoadmoreListener(refreshLayout -> {
            // Compares the items held with the server total. For example, a sum of 45 with 40
            // loaded fetches the next page, and with 45 loaded it reports no more data. This reads
            // the last response; without one, the current page is requested again. Integer.valueOf
            // throws if the sum is not numeric.
            if (allShopsBeans == null) {
                load(search, String.valueOf(pageNo));
                return;
            }
            int total = Integer.valueOf(allShopsBeans.getPage().getSum());
            if (mList.size() < total) {
                load(search, String.valueOf(pageNo + 1));
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });

        searchEd = mView.getEtSearch();
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before loading so that later refresh and load-more calls use the newly
                // typed filter.
                search = searchEd.getText().toString();
                // The check is always true, so every edit, including clearing the field, reloads
                // from page 1.
                if (s.length() >= 0) {
                    pageNo = 1;
                    load(searchEd.getText().toString(), String.valueOf(pageNo));
                }
            }
        });
    }

    public void loadData() {
        load("", String.valueOf(pageNo));
    }


    /**
     * shopName is the filter and pageno the 1-based page as a string. The page size is fixed at
     * "20".
     */
    private void load(String shopName, String pageno) {
        AbstractSubscriberListener responseListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // Both indicators are closed on every response, whichever gesture started the
                // request.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                if (responseData.isSuccess()) {
                    allShopsBeans = new Gson().fromJson(responseData.getData(), AllShopsBeans.class);
                    // For example, a load-more that requested "3" and succeeds sets pageNo to 3,
                    // so the next load-more asks for "4".
                    pageNo = Integer.parseInt(pageno);
                    // Compared as a string, so only the exact text "1" clears the list first.
                    if (pageno.equals("1")) {
                        mList.clear();
                        mList.addAll(allShopsBeans.getList());
                    } else {
                        mList.addAll(allShopsBeans.getList());
                    }
                    // The empty view follows the merged list, not the last page. A later page that
                    // returns nothing keeps the view hidden.
                    if (mList.size() == 0) {
                        rlNoShops.setVisibility(View.VISIBLE);
                    } else {
                        rlNoShops.setVisibility(View.GONE);
                    }

                    // A new adapter is built over the shared mList on each success. The click
                    // handler indexes that same list, so positions match what is shown.
                    rvRecyclerview.setAdapter(new CommonAdapter<AllShopsBeans.ListBean>(mView, mList, R.layout.all_shops_item) {
                        @Override
                        public void convert(ViewHolder holder, AllShopsBeans.ListBean shoplistBean, int position) {
                            ImageView shopIv = holder.getView(R.id.shop_iv);
                            PicassoImageUrl.UrlGetImage(R.drawable.business_banner_default, R.drawable.business_banner_default, shoplistBean.getGoodsImg(), shopIv);
                            holder.setText(R.id.shop_title_tv, shoplistBean.getGoodsName());
                            // Adds the yuan sign and a space before the amount exactly as the
                            // server sends it.
                            holder.setText(R.id.shop_tv_money, "¥ " + shoplistBean.getGoodsAmount());
                        }
                    });
                    rvRecyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mView, ShopDetailsActivity.class);
                            // The goods id is passed under the extra key "shopId".
                            intent.putExtra("shopId", mList.get(position).getGoodsId());
                            mView.startActivity(intent);
                        }
                    });
                } else {
                    // An unsuccessful response leaves mList, pageNo and the grid unchanged.
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        // Request tag passed to ProgressSubscriber and returned to the listener as requestType.
        ProgressSubscriber httpSubscriber = new ProgressSubscriber<>("sys/pbads.do", responseListener, mView);
        addToCompose(mModel.allShops(shopName, pageno, "20", httpSubscriber));
    }

}
