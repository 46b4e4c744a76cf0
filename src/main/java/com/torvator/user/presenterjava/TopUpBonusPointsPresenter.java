/*
 * Drives a paged list screen of bonus-point top-up items for the activity, binding its refresh
 * layout and RecyclerView, fetching pages through the model and appending them to one shared list.
 * Pull-to-refresh restarts from page 1, and pull-up loads the next page while fewer items are held
 * than the server's reported total. Tapping an item fetches its details, shows a confirm dialog
 * with the fee amount, and on "yes" sends a second request and then reloads page 1. The fields
 * pageNo, mlist and topUpBonusPointsBeans are shared by all callbacks, and initView must run
 * before loadData because the request callbacks use the views it binds.
 */
package com.torvator.user.presenterjava;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.TopUpBonusPointsActivity;
import com.torvator.user.adapter.TopUpBonusPointsAdapter;
import com.torvator.user.beans.TopUpBonusPointsBeans;
import com.torvator.user.beans.TopUpBonusPointsDialogBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.SpacesItemDecoration;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class TopUpBonusPointsPresenter extends BasePresenterjava<TopUpBonusPointsActivity, HomeFragmentModeljava> {

    private SmartRefreshLayout refreshlayout;
    private RecyclerView rvRecyclerview;
    /**
     * One-based page counter: incremented on load-more, stepped back when a later page fails, and
     * reset to 1 on refresh and after a successful second-step request.
     */
    private int pageNo = 1;
    private TopUpBonusPointsAdapter mTopUpBonusPointsAdapter;
    /**
     * Holds the most recently parsed page; its page sum is the total item count that decides
     * whether load-more asks for another page.
     */
    private TopUpBonusPointsBeans topUpBonusPointsBeans;
    /**
     * All items loaded so far across pages; adapters are built over this same list, and it is
     * cleared only when page "1" is requested.
     */
    private List<TopUpBonusPointsBeans.ListBean> mlist = new ArrayList<>();


    public TopUpBonusPointsPresenter(TopUpBonusPointsActivity mActivity, CompositeSubscription mCompositeSubscription) {
        super(mActivity, mCompositeSubscription);
        // One model instance serves all three requests made by this presenter.
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        refreshlayout = mView.getRefreshlayout();
        rvRecyclerview = mView.getRvRecyclerview();
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mView);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("right_decoration", 2);

        rvRecyclerview.addItemDecoration(new SpacesItemDecoration(stringIntegerHashMap));
        rvRecyclerview.setLayoutManager(linearlayoutManager);

        // With auto load-more off, the next page is requested only by an explicit pull-up.
        refreshlayout.setEnableAutoLoadmore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which also clears mlist; load-more is re-enabled and
                // the no-more-data state set by finishLoadmoreWithNoMoreData is reset.
                pageNo = 1;
                getyYuPbubr(String.valueOf(pageNo));
                refreshlayout.setEnableLoadmore(true);
                refreshlayout.resetNoMoreData();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with sum "25" and 20 items held, pageNo goes from 2 to 3 and page 3 is
                // requested; once 25 are held, the footer switches to no-more-data. Before any
                // successful response, the pull does nothing.
                if (topUpBonusPointsBeans != null && topUpBonusPointsBeans.getPage() != null) {
                    int sum = Integer.valueOf(topUpBonusPointsBeans.getPage().getSum());
                    if (mlist.size() < sum) {
                        pageNo++;
                        getyYuPbubr(String.valueOf(pageNo));
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Requests whatever pageNo currently holds, which is 1 on first use.
     */
    public void loadData() {
        getyYuPbubr(String.valueOf(pageNo));
    }

    /**
     * 积分充值列表
     *
     * @param pageNo 页码
     */
    private void getyYuPbubr(String pageNo) {
        // The page number is compared as a string; clearing and notifying here removes stale rows
        // before the first page arrives.
        if (pageNo.equals("1")) {
            mlist.clear();
            if (mTopUpBonusPointsAdapter != null) {
                mTopUpBonusPointsAdapter.notifyDataSetChanged();
            }
        }
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // Both indicators are finished because either refresh or load-more may have
                // started this request.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                if (responseData.isSuccess()) {
                    topUpBonusPointsBeans = JsonHelper.fromJson(responseData.getData(), TopUpBonusPointsBeans.class);
                    List<TopUpBonusPointsBeans.ListBean> list = topUpBonusPointsBeans.getList();
                    // New items are appended, so the list grows page by page.
                    mlist.addAll(list);
                }
                // A new adapter is built over the whole mlist on every response, including
                // unsuccessful ones, so the view always shows everything accumulated.
                mTopUpBonusPointsAdapter = new TopUpBonusPointsAdapter(mView, mlist);
                rvRecyclerview.setAdapter(mTopUpBonusPointsAdapter);
                if (mTopUpBonusPointsAdapter != null) {
                    mTopUpBonusPointsAdapter.setOnItemClickListener(new TopUpBonusPointsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The position indexes mlist directly, since the adapter shows that
                            // same list.
                            TopUpBonusPointsBeans.ListBean listBean = mlist.get(position);
                            getYauPbube1(listBean.getId());
                        }
                    });
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                // The parameter here is the string copy, while the field is stepped back, so a
                // failed page 3 leaves pageNo at 2 and the next pull retries page 3.
                if (!pageNo.equals("1")) {
                    TopUpBonusPointsPresenter.this.pageNo--;
                }
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<>("yau/pbubr.do", listener, mView);

        addToCompose(mModel.yauPbubr(pageNo, progressSubscriber));

    }

    /**
     * First step for one item: fetches its details and shows a confirm dialog with the fee amount;
     * only a "yes" result passes the same id on to getYauPbube2.
     */
    private void getYauPbube1(String id) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    TopUpBonusPointsDialogBeans topUpBonusPointsDialogBeans = JsonHelper.fromJson(responseData.getData(), TopUpBonusPointsDialogBeans.class);
                    EditSystemDialogFragmentHelper.showTopUpRedBonusDialog(mView.getSupportFragmentManager(),
                            new IDialogResultListener<String>() {
                                @Override
                                public void onDataResult(String result) {
                                    if (result.equals("yes")) {
                                        getYauPbube2(id);
                                    }
                                }
                            }, true, topUpBonusPointsDialogBeans.getFeeAmount());
                }

            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };

        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<>("yau/pbube.do", listener, mView);

        addToCompose(mModel.yauPbube1(id, progressSubscriber));

    }

    /**
     * Second step: on success the list reloads from page 1 so it reflects the change; an
     * unsuccessful response or an error shows a toast.
     */
    private void getYauPbube2(String id) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    // The call below passes the literal "1" without touching the field, so the
                    // field is reset here for later load-more counting.
                    pageNo = 1;
                    getyYuPbubr("1");
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<>("yau/pbube.do", listener, mView);

        addToCompose(mModel.yauPbube2(id, progressSubscriber));

    }
}
