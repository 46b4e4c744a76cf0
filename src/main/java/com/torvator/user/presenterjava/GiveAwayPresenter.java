/*
 * Loads the current user's gift-giving records and shows them in the fragment's list, or an
 * empty-state layout when there are none. The fragment's activity acts as the view and a
 * CardBagModel as the model. initView must run before loadData, because the request callback uses
 * the phone number, RecyclerView and empty-state layout that initView caches. loadData starts a
 * request with a progress subscriber whose callbacks fill the list, and registers that request in
 * the shared CompositeSubscription.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.adapter.GiveAwayAdapter;
import com.torvator.user.beans.GiveAwayBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.fragmentjava.cardbag.GiveAwayFragment;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class GiveAwayPresenter extends BasePresenterjava<BaseActivityJava, CardBagModel> {
    private ArrayList<GiveAwayBean.PresentRecordInfos> mPresentRecordInfos;
    private GiveAwayFragment mGiveAwayFragment;
    private RecyclerView mRecyclerView;
    private String phone;
    private LinearLayout linearLayout;

    public GiveAwayPresenter(GiveAwayFragment giveAwayFragment, CompositeSubscription composeSubscription) {
        // The fragment's host activity becomes the presenter's view, so the fragment must already
        // be attached and its activity must be a BaseActivityJava or the cast fails.
        super((BaseActivityJava) giveAwayFragment.getActivity(), composeSubscription);
        mModel = new CardBagModel();
        this.mGiveAwayFragment = giveAwayFragment;
    }

    public void initView() {
        phone = UserInfoObject.INSTANCE.getUserPhone();
        mRecyclerView = mGiveAwayFragment.getmRecyclerView();
        linearLayout = mGiveAwayFragment.getmNoGifts();
        // A vertical LinearLayoutManager is built with the activity as its context.
        LinearLayoutManager manager = new LinearLayoutManager(mView);
        mRecyclerView.setLayoutManager(manager);
    }

    public void loadData(Context mContext) {
        initData(mContext);
    }

    private void initData(Context mContext) {
        // A fresh list on every load keeps records from an earlier load from piling up in the new
        // adapter.
        mPresentRecordInfos = new ArrayList<>();
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String dataSource, HttpResultjava<String> result) {
                super.onSuccess(dataSource, result);
                // The response's data string is parsed into a GiveAwayBean before its record list
                // is read.
                GiveAwayBean mGiveAwayBean = JsonHelper.fromJson(result.getData(), GiveAwayBean.class);
                List<GiveAwayBean.PresentRecordInfos> presentRecordInfos = mGiveAwayBean.getPresentRecordInfos();
                // A null or empty record list hides the list and shows the no-gifts layout; any
                // non-empty list shows the list again with a new adapter.
                if (presentRecordInfos != null && presentRecordInfos.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    // The adapter below is given this same list object, not a copy of the response
                    // list.
                    mPresentRecordInfos.addAll(presentRecordInfos);
                    GiveAwayAdapter adapter = new GiveAwayAdapter(mContext, mPresentRecordInfos);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String dataSource, Throwable e) {
                super.onFailure(dataSource, e);
                // A failed request only shows the exception message as a toast and leaves the
                // list's visibility unchanged.
                ToastUtil.showToast(mView,e.getMessage());
            }
        };
        // The subscriber carries the endpoint path and the listener, and uses the activity as its
        // context.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbcardrecord.do", listener, mView);
        // Registering the model's subscription with the shared composite lets its owner
        // unsubscribe this request along with the others.
        addToCompose(mModel.GiveAway(subscriber, phone));
    }
}
