/*
 * Drives a screen that lists recommended users with user and merchant counts, a search field and
 * paging. initView wires the views, pull-to-refresh, load-more and the search watcher. loadData
 * then stores the query and calls tradePbpayNew, which is also the request behind every refresh,
 * load-more and search edit. Each response updates the counts and fills the shared mList. A page
 * "1" response replaces the list and installs a new adapter, while later pages append and notify
 * the current adapter. The userId, search, userIdentity, type and pageNo fields hold the query
 * state that the listeners reuse.
 */
package com.torvator.user.presenterjava;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.TwoLevelRecommendationListActivity;
import com.torvator.user.adapter.FirstLevelRecommendationAdapter;
import com.torvator.user.beans.FirstlevelRecommendationBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.FirstLevelRecommendationListModeljava;
import com.torvator.user.utils.SpacesItemDecoration;
import com.torvator.user.utils.ToastUtilsjava;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class TwoLevelRecommendationListPresenter extends BasePresenterjava<TwoLevelRecommendationListActivity, FirstLevelRecommendationListModeljava> {
    private TextView titleTv, tvUserNumberOne, tvUserNumberTwo, tvMerchantNumberOne, tvMerchantNumberTwo;
    private RecyclerView rvRecyclerview;
    private SmartRefreshLayout refreshlayout;
    private EditText searchEd;

    private String headUrlString;

    /**
     * Query state sent with every request; loadData sets all four, and the search watcher replaces
     * search.
     */
    private String userId = "", search = "", userIdentity = "", type = "";
    /**
     * Next page to request, counted from 1; refresh and search reset it to 1 and load-more
     * increments it.
     */
    private int pageNo = 1;

    /**
     * Latest parsed response, read by load-more for the total; while it is still null, load-more
     * does nothing.
     */
    public FirstlevelRecommendationBeans firstlevelRecommendationBeans;
    /**
     * Rows accumulated across pages; the adapter is given this same list object, so rows added
     * here appear after a notify.
     */
    private List<FirstlevelRecommendationBeans.RecUserListBean> mList = new ArrayList<>();

    public TwoLevelRecommendationListPresenter(TwoLevelRecommendationListActivity mView, CompositeSubscription composeSubscription) {
        super(mView, composeSubscription);
        mModel = new FirstLevelRecommendationListModeljava();
    }

    /**
     * Must run before loadData, because the response callbacks use refreshlayout and the text
     * views fetched here.
     */
    public void initView() {
        titleTv = mView.getTitleTv();
        tvUserNumberOne = mView.getTvUserNumberOne();
        tvUserNumberTwo = mView.getTvUserNumberTwo();
        tvMerchantNumberOne = mView.getTvMerchantNumberOne();
        tvMerchantNumberTwo = mView.getTvMerchantNumberTwo();
        rvRecyclerview = mView.getRvRecyclerview();
        searchEd = mView.getSearchEd();

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(MyApplication.mContext);
        linearlayoutManager.setOrientation(RecyclerView.VERTICAL);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 2);
        rvRecyclerview.addItemDecoration(new SpacesItemDecoration(map));
        rvRecyclerview.setLayoutManager(linearlayoutManager);

        refreshlayout = mView.getRefreshlayout();
        refreshlayout.setEnableAutoLoadmore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads the first page with the stored query, so the list is cleared and
                // rebuilt.
                pageNo = 1;
                tradePbpayNew(userId, search, userIdentity, type, String.valueOf(pageNo));
                refreshlayout.finishLoadmore(true);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {

                // totalCount is compared with the number of rows held: e.g. totalCount "25" with
                // 20 rows loaded requests page 2, while 25 rows ends loading with no more data.
                if (firstlevelRecommendationBeans != null && firstlevelRecommendationBeans.getPage() != null) {
                    int totalPage = Integer.valueOf(firstlevelRecommendationBeans.getPage().getTotalCount());
                    if (mList.size() < totalPage) {
                        pageNo++;
                        tradePbpayNew(userId, search, userIdentity, type, String.valueOf(pageNo));
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        });

        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is never negative, so every edit, including clearing the field, sends a
                // new first-page request.
                if (s.length() >= 0) {
                    // The field's current text becomes the stored search, so refresh and
                    // load-more reuse it. A new search starts again from the first page.
                    search = searchEd.getText().toString();
                    pageNo = 1;
                    tradePbpayNew(userId, search, userIdentity, type, String.valueOf(pageNo));
                }
            }
        });
    }

    /**
     * Stores the query in fields for later refresh, load-more and search; the pageNo argument is
     * only sent with this request and does not change the pageNo field.
     */
    public void loadData(String userId, String search, String userIdentity, String type, String pageNo, String headUrl) {
        this.headUrlString = headUrl;
        this.userId = userId;
        this.search = search;
        this.userIdentity = userIdentity;
        this.type = type;

        tradePbpayNew(userId, search, userIdentity, type, pageNo);
    }

    /**
     * The listener reads this pageNo parameter, not the field, so each response is handled by the
     * page it asked for.
     */
    public void tradePbpayNew(String userId, String search, String userIdentity, String type, String pageNo) {
        //创建一个SubscriberListener
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String method, HttpResultjava<String> data) {
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                firstlevelRecommendationBeans = new Gson().fromJson(data.getData(), FirstlevelRecommendationBeans.class);
                // Counts are taken from every response, so they follow the current search as well
                // as paging.
                tvUserNumberTwo.setText(firstlevelRecommendationBeans.getCountUser() + "");
                tvMerchantNumberTwo.setText(firstlevelRecommendationBeans.getCountMerchant() + "");

                // Page "1" starts the list over; any other page appends its rows after those
                // already held.
                if (pageNo.equals("1")) {
                    mList.clear();
                    mList.addAll(firstlevelRecommendationBeans.getRecUserList());
                } else {
                    mList.addAll(firstlevelRecommendationBeans.getRecUserList());
                }

                // A later page only tells the adapter shown, which holds the same mList, so the list
                // keeps its scroll position.
                if (!pageNo.equals("1") && rvRecyclerview.getAdapter() != null) {
                    rvRecyclerview.getAdapter().notifyDataSetChanged();
                    return;
                }
                // A page "1" response installs a new adapter over the same mList, with its
                // long-click listener.
                FirstLevelRecommendationAdapter adapter = new FirstLevelRecommendationAdapter(mView
                        , mList);
                rvRecyclerview.setAdapter(adapter);

                adapter.setOnItemLongClickListener(new FirstLevelRecommendationAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, int position) {
                        // The position indexes into mList, which the adapter also renders, so the
                        // long-pressed row's mobile number is copied to the clipboard.
                        String mobile = mList.get(position).getMobile();
                        ClipboardManager cmb = (ClipboardManager) mView.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(mobile);
                        ToastUtilsjava.showSuccessfulBlackToast(mView.getString(R.string.share_poster_text_9));
                    }
                });
            }

            @Override
            public void onFailure(String method, Throwable e) {
                // Both indicators are closed here as on success, so a failed request does not
                // leave the layout spinning.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        //获得ProgressSubscriber对象
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>("sys/pbads.do", abstractSubscriberListener, mView);
        //发起请求
        addToCompose(mModel.tradePbpay(userId, search, userIdentity, type, pageNo, progressSubscriber));
    }
}
