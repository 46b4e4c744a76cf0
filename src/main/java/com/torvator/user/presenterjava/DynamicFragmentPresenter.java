/*
 * Drives a two-column product grid for one category tab. initView wires the RecyclerView, its
 * adapter and click routing, and initDate stores the category and requests page 1. getDownRefresh
 * goes back to page 1 and getUpRefresh moves to the next page; both call getDate. On success,
 * getDate clears the shared listTwo and refills it for page "1", appends to it for later pages,
 * and notifies the adapter. initView must run before any response arrives, because the callback
 * uses recyclerGridViewAdapter, and initDate must have stored a non-null category before either
 * refresh method is called.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.HomeShopIndicatorBeans;
import com.torvator.user.beans.HomeShopListBeans;
import com.torvator.user.fragmentjava.DynamicFragment;
import com.torvator.user.fragmentjava.home.adapter.HomeRecyclerGridViewAdapter;
import com.torvator.user.fragmentjava.home.adapter.SpaceItemDecoration;
import com.torvator.user.fragmentjava.home.view.NoScrollGridLayoutManager;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class DynamicFragmentPresenter extends BasePresenterjava<BaseActivityJava, HomeFragmentModeljava> {
    private DynamicFragment mTabMessageFragment;
    /**
     * The same list object is handed to the adapter in initView and is always cleared or extended
     * in place, never replaced.
     */
    private List<HomeShopListBeans.ListBean> listTwo = new ArrayList<>();
    /**
     * One-based page counter: getUpRefresh raises it, getDownRefresh resets it, and a failed later
     * page can roll it back by one.
     */
    private int pageNo = 1;
    private RecyclerView shopRvRecommend;
    private HomeRecyclerGridViewAdapter recyclerGridViewAdapter;
    private HomeShopIndicatorBeans.ListBean mList;

    public DynamicFragmentPresenter(DynamicFragment tabMessageFragment, CompositeSubscription composeSubscription) {
        // The base class gets the activity of the instance returned by
        // DynamicFragment.getInstance(), cast to BaseActivityJava, not the activity of the
        // tabMessageFragment argument.
        super((BaseActivityJava) DynamicFragment.getInstance().getActivity(), composeSubscription);
        this.mTabMessageFragment = tabMessageFragment;
        this.mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        shopRvRecommend = mTabMessageFragment.getShopRvRecommend();
        // Two spans, vertical and not reversed; with nested scrolling turned off below, the grid
        // moves with its parent instead of scrolling on its own.
        shopRvRecommend.setLayoutManager(new NoScrollGridLayoutManager(mTabMessageFragment.getActivity(), 2, GridLayoutManager.VERTICAL, false));
        shopRvRecommend.setNestedScrollingEnabled(false);
        shopRvRecommend.addItemDecoration(new SpaceItemDecoration(2, 30, true));
        ((SimpleItemAnimator) shopRvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerGridViewAdapter = new HomeRecyclerGridViewAdapter(listTwo, mTabMessageFragment.getActivity());
        shopRvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading is paused while the list is dragged or settling and resumes only
                // once it is idle, so Glide starts no requests for rows that are scrolling past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滞空时开启
                    Glide.with(mTabMessageFragment).resumeRequests();
                } else {
                    Glide.with(mTabMessageFragment).pauseRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        shopRvRecommend.setAdapter(recyclerGridViewAdapter);
        recyclerGridViewAdapter.setOnRecyclerViewItemListener(new HomeRecyclerGridViewAdapter.
                OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // The adapter position indexes listTwo directly, so the adapter's rows must stay
                // in step with this list.
                HomeShopListBeans.ListBean listBean = listTwo.get(position);
                // Type "2" opens the item's extend value in a web view, and type "1" opens product
                // details with the goods id under "shopId"; any other type does nothing.
                if ("2".equals(listBean.getType())) {//跳转webView
                    WebViewActivity.startActivity(mTabMessageFragment.getContext(), "", listBean.getExtend(), listBean.getIsBackBtn());
                } else if ("1".equals(listBean.getType())) {//跳转商品详情
                    Intent intent = new Intent(mTabMessageFragment.getContext(), ShopDetailsActivity.class);
                    intent.putExtra("shopId", listBean.getGoodsId());
                    mTabMessageFragment.startActivity(intent);
                }
            }
        });

    }

    public void initDate(HomeShopIndicatorBeans.ListBean listBean) {
        mList = listBean;
        // A null category sends no request and leaves mList null; getDownRefresh and getUpRefresh
        // read mList without this check.
        if (mList == null) return;
        getDate(listBean.getClassifyId(), String.valueOf(pageNo));

    }

    /**
     * The page is passed in as a string and captured by both callbacks, so each response knows
     * which page it answers even if the field changes meanwhile.
     */
    private void getDate(String typeId, final String pageNo) {
        AbstractSubscriberListener s =
                new AbstractSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String string, HttpResultjava<String> result) {
                        if (result.isSuccess()) {
                            // The string "4" is posted on the default EventBus before the body is
                            // parsed.
                            EventBus.getDefault().post("4");
                            String decryptData = result.getData();
                            HomeShopListBeans jsonBeans = new Gson().fromJson(decryptData, HomeShopListBeans.class);
                            // Page "1" replaces the contents and any other page appends, so
                            // pull-to-refresh starts over while load-more extends the grid.
                            if (pageNo.equals("1")) {
                                if (listTwo.size() > 0) {
                                    listTwo.clear();
                                }
                                listTwo.addAll(jsonBeans.getList());
                            } else {
                                listTwo.addAll(jsonBeans.getList());
                            }
                            recyclerGridViewAdapter.notifyDataSetChanged();
                            // After each successful page, Glide's memory cache is emptied through
                            // clearMemoryCache.
                            clearMemoryCache(mTabMessageFragment.getContext());//清除缓存
                        }
                    }

                    @Override
                    public void onFailure(String string, Throwable e) {
                        // The counter is rolled back only if the failed page was not the first and
                        // is still the current one. For example, getUpRefresh moves to 3 and the
                        // request for "3" fails, so the counter returns to 2 and the next
                        // load-more asks for 3 again; if a refresh has reset the counter to 1, it
                        // is left alone.
                        if (!pageNo.equals("1") && DynamicFragmentPresenter.this.pageNo == Integer.parseInt(pageNo)) {
                            DynamicFragmentPresenter.this.pageNo = DynamicFragmentPresenter.this.pageNo - 1;
                        }
                    }
                };
        ProgressSubscriber result =
                new ProgressSubscriber<>("yau/pbrcc.do", s, mView);
        // Adding the subscription to the composite lets the base presenter cancel it together with
        // the others.
        addToCompose(mModel.getYauPbqrg(typeId, pageNo, result));
    }

    public void getDownRefresh() {
        pageNo = 1;
        getDate(mList.getClassifyId(), String.valueOf(pageNo));
    }

    public void getUpRefresh() {
        pageNo = pageNo + 1;
        getDate(mList.getClassifyId(), String.valueOf(pageNo));
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemoryCache(final Context context) {
        // System.gc only requests a collection; Glide's clearMemory then runs on the calling
        // thread, and Glide requires that to be the main thread.
        System.gc();
        Glide.get(context).clearMemory();
        clearDiskCache(context);
    }

    public static void clearDiskCache(final Context context) {
        System.gc();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Glide.get(context).clearMemory();
                return null;
            }
        };

    }

}
