/*
 * Shows a paged list of referred users together with count summaries. initView takes the views
 * from the activity and sets up the list, pull-to-refresh, load-more and the search box. Each of
 * these paths goes through loadData, which saves the filter values in fields so later refreshes
 * and pages reuse them, and then tradePbpayNew sends the request. On success the response is
 * parsed into the public firstlevelRecommendationBeans, the count labels and total are filled,
 * mList is replaced or extended, and a new adapter with click handlers is installed. initView must
 * run before loadData, because the callbacks use the views it stores.
 */
package com.torvator.user.presenterjava;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.FirstLevelRecommendationListActivity;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class FirstLevelRecommendationListPresenter extends BasePresenterjava<FirstLevelRecommendationListActivity, FirstLevelRecommendationListModeljava> {
    private TextView titleTv, tvUserNumberOne, tvUserNumberTwo, tvMerchantNumberOne, tvMerchantNumberTwo;
    private EditText searchEd;
    /**
     * These four filters hold the values from the last loadData call; they start empty until that
     * method is first called.
     */
    private String userId = "";
    private String search = "";
    private String userIdentity = "";
    private String type = "";
    /**
     * One-based page counter; callers set it before calling loadData, which does not store the
     * page itself.
     */
    private int pageNo = 1;
    private RecyclerView rvRecyclerview;
    private SmartRefreshLayout refreshlayout;
    /**
     * Rows gathered across pages; the click handlers and the load-more check both read from this
     * list.
     */
    private List<FirstlevelRecommendationBeans.RecUserListBean> mList = new ArrayList<>();
    /**
     * The last parsed response, null until the first success; load-more reads the total row count
     * from it.
     */
    public FirstlevelRecommendationBeans firstlevelRecommendationBeans;
    private TextView tvPeopleAllNumber;

    public FirstLevelRecommendationListPresenter(FirstLevelRecommendationListActivity vipMoneyActivity, CompositeSubscription composeSubscription) {
        super(vipMoneyActivity, composeSubscription);
        this.mModel = new FirstLevelRecommendationListModeljava();
    }

    public void initView() {
        titleTv = mView.getTitleTv();
        tvUserNumberOne = mView.getTvUserNumberOne();
        tvUserNumberTwo = mView.getTvUserNumberTwo();
        tvMerchantNumberOne = mView.getTvMerchantNumberOne();
        tvMerchantNumberTwo = mView.getTvMerchantNumberTwo();
        searchEd = mView.getSearchEd();
        rvRecyclerview = mView.getRvRecyclerview();
        tvPeopleAllNumber = mView.getTvPeopleAllNumber();

        LinearLayoutManager layout = new LinearLayoutManager(MyApplication.mContext);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("right_decoration", 2);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(hashMap);
        rvRecyclerview.addItemDecoration(spacesItemDecoration);
        rvRecyclerview.setLayoutManager(layout);

        refreshlayout = mView.getRefreshlayout();
        refreshlayout.setEnableAutoLoadmore(false);//是否在 上拉加载的时候自动调用  autoLoadmore

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the stored filters.
                pageNo = 1;
                loadData(userId, search, userIdentity, type, String.valueOf(pageNo));
                // Any pending load-more state is closed right after the request starts; the
                // refresh indicator itself is closed in the callbacks.
                refreshlayout.finishLoadmore(true);

            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Load-more does nothing until a response with a page object has been parsed. It
                // then compares the rows held with totalCount: with totalCount 25 and 20 rows
                // held, page 2 is requested; once 25 rows are held, the footer is marked as having
                // no more data.
                if (firstlevelRecommendationBeans != null) {
                    if (firstlevelRecommendationBeans.getPage() != null) {
                        int pag = Integer.valueOf(firstlevelRecommendationBeans.getPage().getTotalCount());
                        if (mList.size() < pag) {
                            pageNo = pageNo + 1;
                            loadData(userId, search, userIdentity, type, String.valueOf(pageNo));
                        } else {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }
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
                // A length is never negative, so every edit sends a request with the typed text.
                // The request starts again from page 1.
                if (s.length() >= 0) {
                    pageNo = 1;
                    // Every edit reloads from page 1 using the box's current text, which loadData
                    // stores as search, so refresh and load-more keep the same filter afterwards.
                    loadData(userId, searchEd.getText().toString(), userIdentity, type, String.valueOf(pageNo));
                }

            }
        });
    }


    public void loadData(String userId, String search, String userIdentity, String type, String pageNo) {
        // Storing the arguments lets refresh, load-more and search repeat the last query; a search
        // edit changes only the search value.
        this.userId = userId;
        this.search = search;
        this.userIdentity = userIdentity;
        this.type = type;
        tradePbpayNew(userId, search, userIdentity, type, pageNo);
    }


    public void tradePbpayNew(String userId, String search, String userIdentity, String type, String pageNo) {
        AbstractSubscriberListener s =
                new AbstractSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String string, HttpResultjava<String> result) {
                        // Both indicators are closed whichever one started the request.
                        refreshlayout.finishLoadmore();
                        refreshlayout.finishRefresh();

                        // The data is parsed without an isSuccess check.
                        String decryptData = result.getData();
                        firstlevelRecommendationBeans = new Gson().fromJson(decryptData, FirstlevelRecommendationBeans.class);

                        // Concatenating with "" turns each count into text for the label.
                        tvUserNumberTwo.setText("" + firstlevelRecommendationBeans.getCountUser());
                        tvMerchantNumberTwo.setText("" + firstlevelRecommendationBeans.getCountMerchant());
                        // The total adds four counts with BigDecimal, so each must be a value the
                        // BigDecimal constructor accepts. For example, 3 + 1 + 5 + 2 gives 11; a
                        // whole number prints as plain digits through toEngineeringString.
                        BigDecimal bigDecimalOne = new BigDecimal(firstlevelRecommendationBeans.getCountUser());
                        BigDecimal bigDecimalTwo = new BigDecimal(firstlevelRecommendationBeans.getCountMerchant());
                        BigDecimal bigDecimalThree = new BigDecimal(firstlevelRecommendationBeans.getCountTwoUser());
                        BigDecimal bigDecimalFour = new BigDecimal(firstlevelRecommendationBeans.getCountTwoMerchant());
                        BigDecimal bigDecimalTotal = bigDecimalOne.add(bigDecimalTwo).add(bigDecimalThree).add(bigDecimalFour);
                        tvPeopleAllNumber.setText(bigDecimalTotal.toEngineeringString());


                        if (pageNo.equals("1")) {
                            mList.clear();
                            mList.addAll(firstlevelRecommendationBeans.getRecUserList());
                        } else {
                            mList.addAll(firstlevelRecommendationBeans.getRecUserList());
                        }
                        // The scroll state is saved before the adapter is swapped, because setting
                        // a new adapter resets the position. It is restored only for later pages,
                        // so appended rows keep the user's place while page 1 starts at the top.
                        Parcelable layoutState = rvRecyclerview.getLayoutManager().onSaveInstanceState();
                        // A new adapter is built for every response, so both click listeners are
                        // attached again each time.
                        FirstLevelRecommendationAdapter adapter = new FirstLevelRecommendationAdapter(mView, mList);
                        rvRecyclerview.setAdapter(adapter);
                        if (!pageNo.equals("1")) {
                            rvRecyclerview.getLayoutManager().onRestoreInstanceState(layoutState);
                        }
                        adapter.setOnItemClickListener((view, position) -> {
                            // The tapped row's head image URL and user id are passed to the
                            // second-level list.
                            Intent intent = new Intent(mView, TwoLevelRecommendationListActivity.class);
                            intent.putExtra("headUrl", mList.get(position).getHeadimg());
                            intent.putExtra("userId", mList.get(position).getUserid());
                            mView.startActivity(intent);
                        });
                        adapter.setOnItemLongClickListener(new FirstLevelRecommendationAdapter.OnItemLongClickListener() {
                            @Override
                            public void onItemLongClick(View view, int position) {
                                //复制号码
                                String str = mList.get(position).getMobile();
                                ClipboardManager clipboardManager =
                                        (ClipboardManager) mView.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The long-pressed row's mobile number goes to the clipboard
                                // through the legacy ClipboardManager.setText, and then a
                                // confirmation toast is shown.
                                clipboardManager.setText(str);
                                ToastUtilsjava.showSuccessfulBlackToast(mView.getString(R.string.share_poster_text_9));
                            }
                        });
                    }

                    @Override
                    public void onFailure(String string, Throwable e) {
                        refreshlayout.finishLoadmore();
                        refreshlayout.finishRefresh();
                        // The exception's message is shown as the error toast.
                        ToastUtil.showToast(mView, e.getMessage());
                    }
                };
        ProgressSubscriber result =
                new ProgressSubscriber<>("sys/pbads.do", s, mView);
        addToCompose(mModel.tradePbpay(userId, search, userIdentity, type, pageNo, result));
    }

}
