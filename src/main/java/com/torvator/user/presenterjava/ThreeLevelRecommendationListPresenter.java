/*
 * Loads a paged, searchable list of recommended users together with user and merchant counts.
 * loadData stores the filters, and tradePbpayNew sends the request. Refresh, load-more and the
 * search box all go through loadData using the stored filters and the pageNo field. searchSeq is
 * copied into each request, so a reply that arrives after a newer search only stops the spinners
 * and is otherwise ignored. Page "1" replies replace mList and attach a new adapter. Later pages
 * append to mList and notify the adapter that is already shown.
 */
package com.torvator.user.presenterjava;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.ThreeLevelRecommendationListActivity;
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

public class ThreeLevelRecommendationListPresenter extends BasePresenterjava<ThreeLevelRecommendationListActivity, FirstLevelRecommendationListModeljava> {
    private TextView titleTv;
    private TextView tvUserNumberOne;
    private TextView tvUserNumberTwo;
    private TextView tvMerchantNumberOne;
    private TextView tvMerchantNumberTwo;
    private RecyclerView rvRecyclerview;
    private EditText searchEd;
    private SmartRefreshLayout refreshlayout;
    /**
     * Last parsed reply, replaced on each current success. It is null until the first one, which
     * the load-more handler checks before reading the page total.
     */
    public FirstlevelRecommendationBeans firstlevelRecommendationBeans;
    /**
     * userId, search, userIdentity and type hold the last query given to loadData, so refresh and
     * load-more repeat it.
     */
    private String userId = "";
    private String search = "";
    private String userIdentity = "";
    private String type = "";
    /**
     * Page number of the latest request, starting at 1. A failed later page rolls it back.
     */
    private int pageNo = 1;
    /**
     * Counts search-box changes, so replies to an older search are dropped.
     */
    private int searchSeq = 0;
    /**
     * Rows gathered across pages. Each adapter is built over this same list, so appending and
     * notifying updates what is shown.
     */
    private List<FirstlevelRecommendationBeans.RecUserListBean> mList = new ArrayList<>();

    public ThreeLevelRecommendationListPresenter(ThreeLevelRecommendationListActivity threeLevelRecommendationListActivity, CompositeSubscription
            composeSubscription) {
        super(threeLevelRecommendationListActivity, composeSubscription);
        mModel = new FirstLevelRecommendationListModeljava();
    }

    public void initView() {
        titleTv = mView.getTitleTv();
        tvUserNumberOne = mView.getTvUserNumberOne();
        tvUserNumberTwo = mView.getTvUserNumberTwo();
        tvMerchantNumberOne = mView.getTvMerchantNumberOne();
        tvMerchantNumberTwo = mView.getTvMerchantNumberTwo();
        rvRecyclerview = mView.getRvRecyclerview();
        searchEd = mView.getSearchEd();
        final LinearLayoutManager manager = new LinearLayoutManager(MyApplication.mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        HashMap<String, Integer> spaceSize = new HashMap<>();
        spaceSize.put("right_decoration", 2);
        // The spacing map holds only the "right_decoration" key, with 2 as its value.
        rvRecyclerview.addItemDecoration(new SpacesItemDecoration(spaceSize));
        rvRecyclerview.setLayoutManager(manager);

        refreshlayout = mView.getRefreshlayout();
        refreshlayout.setEnableAutoLoadmore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and clears any earlier no-more-data state, so
                // load-more works again.
                pageNo = 1;
                refreshlayout.resetNoMoreData();
                loadData(userId, search, userIdentity, type, String.valueOf(pageNo));
                // This ends any open load-more right away, without waiting for the reply.
                refreshlayout.finishLoadmore(true);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (firstlevelRecommendationBeans == null) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                // The total comes from the last reply. With a total of 25 and 20 rows shown, the
                // next page is requested. At 25 rows, load-more ends with no more data.
                int totalCount = Integer.valueOf(firstlevelRecommendationBeans.getPage().getTotalCount());
                if (mList.size()<totalCount){
                    pageNo++;
                    loadData(userId, search, userIdentity, type, String.valueOf(pageNo));
                }else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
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
                if (s.length() >= 0) {
                    // Searches from page 1, so the reply replaces the rows already shown.
                    searchSeq++;
                    pageNo = 1;
                    // The search text is read from the box itself, and loadData stores it as the
                    // new search filter.
                    loadData(userId, searchEd.getText().toString(), userIdentity, type, String.valueOf(pageNo));
                }
            }
        });
    }

    /**
     * Saves the filters before sending, so later refreshes and page loads reuse this query. pageNo
     * is passed as text and is not stored here; callers set the field themselves.
     */
    public void loadData(String userId, String search, String userIdentity, String type, String pageNo) {
        this.userId = userId;
        this.search = search;
        this.userIdentity = userIdentity;
        this.type = type;
        tradePbpayNew(userId, search, userIdentity, type, pageNo);
    }

    /**
     * The pageNo parameter is the string sent with this request and hides the int field of the
     * same name. The callbacks compare against this string and reach the field through the outer
     * instance.
     */
    public void tradePbpayNew(String userId, String search, String userIdentity, String type, final String pageNo) {
        // The search counter at send time. The callbacks compare it with the current value to tell
        // whether a newer search has started.
        final int seq = searchSeq;
        AbstractSubscriberListener mResponseListener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // The spinners are stopped before the staleness check, so even a dropped reply
                // ends the refresh or load-more.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                if (seq != searchSeq) {
                    return;
                }
                Gson gson = new Gson();
                firstlevelRecommendationBeans = gson.fromJson(responseData.getData(), FirstlevelRecommendationBeans.class);
                tvUserNumberTwo.setText("" + firstlevelRecommendationBeans.getCountUser());
                tvMerchantNumberTwo.setText("" + firstlevelRecommendationBeans.getCountMerchant());

                // A page "1" reply replaces the rows, and a later page appends its rows after the
                // ones already shown.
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
                // A new adapter over mList for a page "1" reply. The long-press handler reads mList,
                // so its position matches the row shown.
                FirstLevelRecommendationAdapter firstLevelRecommendationAdapte = new FirstLevelRecommendationAdapter(mView, mList);
                rvRecyclerview.setAdapter(firstLevelRecommendationAdapte);
                firstLevelRecommendationAdapte.setOnItemLongClickListener(new FirstLevelRecommendationAdapter.OnItemLongClickListener(){
                    @Override
                    public void onItemLongClick(View v, int position) {
                        String mobile = mList.get(position).getMobile();
                        ClipboardManager cmb = (ClipboardManager) mView.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(mobile);
                        ToastUtilsjava.showSuccessfulBlackToast(mView.getString(R.string.share_poster_text_9));
                    }
                });

            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                // A failed later page under the current search moves the page back one. For
                // example, a failed page 3 sets pageNo to 2, so the next load-more asks for page 3
                // again. A failed page 1 or a stale reply leaves the page unchanged.
                if (!pageNo.equals("1") && seq == searchSeq) {
                    ThreeLevelRecommendationListPresenter.this.pageNo = Integer.parseInt(pageNo) - 1;
                }
                ToastUtil.showToast(mView, t.getMessage());
            }
        };
        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("sys/pbads.do", mResponseListener, mView);
        addToCompose(mModel.tradePbpay(userId, search, userIdentity, type, pageNo, mSubscriber));
    }
}
