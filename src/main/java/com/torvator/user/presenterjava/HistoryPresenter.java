/*
 * Loads the current user's card list and shows, in the history activity, only the records whose
 * status is not "0". The activity is the view and a CardBagModel is the model. initView caches the
 * phone number, RecyclerView and empty-state layout, so it must run before loadData. The request
 * callback filters the parsed records, binds what remains to a HistoryAdapter, and switches to the
 * empty-state layout when nothing is left. The request's subscription is added to the
 * CompositeSubscription passed to the constructor.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.HistoryActivity;
import com.torvator.user.adapter.HistoryAdapter;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HistoryPresenter extends BasePresenterjava<HistoryActivity, CardBagModel> {
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> cardListInfos;
    private RecyclerView mRecyclerView;
    private String phone;
    private LinearLayout linearLayout;

    public HistoryPresenter(HistoryActivity activity, CompositeSubscription composeSubscription) {
        super(activity, composeSubscription);
        mModel = new CardBagModel();
    }

    public void initView() {
        phone = UserInfoObject.INSTANCE.getUserPhone();
        mRecyclerView = mView.getmRecyclerview();
        linearLayout = mView.getmHistory();
        // The activity doubles as the layout manager's context.
        LinearLayoutManager manager = new LinearLayoutManager(mView);
        mRecyclerView.setLayoutManager(manager);
    }

    public void loadData(Context mContext) {
        initData(mContext);
    }

    private void initData(Context mContext) {
        // Each load starts from an empty list, so reloading replaces records instead of appending
        // to the previous result.
        cardListInfos = new ArrayList<>();
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String dataSource, HttpResultjava<String> result) {
                super.onSuccess(dataSource, result);
                // The response's data string is parsed into a ConvertibleSecuitiesBean, whose card
                // list is filtered in place below.
                ConvertibleSecuitiesBean mConvertibleSecuitiesBean = JsonHelper.fromJson(result.getData(), ConvertibleSecuitiesBean.class);
                List<ConvertibleSecuitiesBean.CardListInfo> mCardListInfo = mConvertibleSecuitiesBean.getCardListInfo();
                if (mCardListInfo != null && mCardListInfo.size() > 0) {
                    // Removing through the iterator lets records be dropped while iterating
                    // without a ConcurrentModificationException.
                    Iterator<ConvertibleSecuitiesBean.CardListInfo> mIterator = mCardListInfo.iterator();
                    while (mIterator.hasNext()) {
                        ConvertibleSecuitiesBean.CardListInfo next = mIterator.next();
                        // For example, statuses "0", "1", "0" leave a single record, while a list
                        // holding only "0" becomes empty.
                        if (next.getStatus().equals("0")) {
                            mIterator.remove();
                        }
                    }
                cardListInfos.addAll(mCardListInfo);
                // The adapter is set even when filtering removed everything, so an empty adapter
                // is in place before the check below.
                HistoryAdapter adapter = new HistoryAdapter(mContext, cardListInfos);
                mRecyclerView.setAdapter(adapter);
                // A list emptied by filtering is handled like an empty response: the list is
                // hidden and the history layout is shown.
                if (cardListInfos.size() == 0){
                    mRecyclerView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }else {
                    mRecyclerView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String dataSource, Throwable e) {
                super.onFailure(dataSource, e);
                // On failure only a toast with the exception message appears, and the views keep
                // their current visibility.
                ToastUtil.showToast(mView,e.getMessage());
            }
        };
        // The subscriber carries this endpoint path and the listener above, with the activity as
        // its context.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbcardlist.do", listener, mView);
        addToCompose(mModel.CoinCertificate(subscriber, phone));
    }
}
