/*
 * Shows the user's cards with status "2", fetched by the user's phone number. initView stores the
 * context, views and phone and must run before loadData. loadData skips the request when there is
 * no phone. On success, cards with any other status are removed, the rest fill a fresh list, the
 * empty view is shown if nothing is left, and a new adapter is set.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.activityjava.PastDueCardActivity;
import com.torvator.user.adapter.PastDueCardAdapter;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class PastDueCardPresenter extends BasePresenterjava<PastDueCardActivity, CardBagModel> {

    private Context context;
    private RecyclerView mRecycler;//列表
    private LinearLayout mLinearClose;//无数据时显示
    private String userPhone;//用户手机号
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;// 列表实体类

    public PastDueCardPresenter(PastDueCardActivity view, CompositeSubscription composeSubscription) {
        super(view, composeSubscription);
        this.mModel = new CardBagModel();
    }

    public void initView(Context mContext) {
        this.context = mContext;
        this.userPhone = UserInfoObject.INSTANCE.getUserPhone();
        mRecycler = mView.getmRecyclerPastDueCard();
        mLinearClose = mView.getmLinearClose();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);//设置列表样式
    }

    /**
     * No request is made when the stored phone is null, so the list stays as it was.
     */
    public void loadData() {//数据请求
        if (userPhone != null) {
            initData();
        }
    }

    /**
     * A new list per request keeps repeated loads from piling up duplicates. The progress dialog
     * is closed in both callbacks.
     */
    private void initData() {
        ProgressDialogManage.getInstance().createDialog(context);
        this.mCardListInfos = new ArrayList<>();
        AbstractSubscriberListener<String> abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> t) {
                super.onSuccess(requestType, t);
                ProgressDialogManage.getInstance().dismissDialog();
                ConvertibleSecuitiesBean bean = JsonHelper.fromJson(t.getData(), ConvertibleSecuitiesBean.class);
                List<ConvertibleSecuitiesBean.CardListInfo> cardListInfo = bean.getCardListInfo();//列表
                if (cardListInfo != null && cardListInfo.size() > 0) {
                    //只保留状态为2的卡
                    Iterator<ConvertibleSecuitiesBean.CardListInfo> iterator = cardListInfo.iterator();
                    // Removing through the iterator avoids a ConcurrentModificationException. For
                    // example, statuses 1, 2, 3, 2 leave two cards.
                    while (iterator.hasNext()) {
                        if (!iterator.next().getStatus().equals("2")) {
                            iterator.remove();
                        }
                    }
                    mCardListInfos.addAll(cardListInfo);
                    if (mCardListInfos.size() <= 0) {
                        mRecycler.setVisibility(View.GONE);
                        mLinearClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mLinearClose.setVisibility(View.VISIBLE);
                }
                // The adapter is set even when the list is empty, so the old rows are cleared.
                RecyclerData();
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                ProgressDialogManage.getInstance().dismissDialog();

            }
        };
        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<>("yau/pbcardlist.do", abstractSubscriberListener, mView);
        addToCompose(mModel.MembershipCard(progressSubscriber, userPhone));
    }


    /**
     * Creates a fresh adapter over mCardListInfos each time, and its item click handler does
     * nothing.
     */
    private void RecyclerData() {
        PastDueCardAdapter vipCardAdapter = new PastDueCardAdapter(context, mCardListInfos);
        mRecycler.setAdapter(vipCardAdapter);
        vipCardAdapter.notifyDataSetChanged();
        vipCardAdapter.setOnItemClick(new PastDueCardAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

}
