/*
 * Loads one gift card's transaction records and shows them in a list. initView must run before
 * loadData, because loadData sets the layout manager on the RecyclerView that initView caches.
 * initData shows a progress dialog, sends the request and dismisses the dialog in both the success
 * and the failure callback; on success the parsed records go into a fresh list and a new
 * TradingRecordAdapter is attached.
 */
package com.torvator.user.presenterjava;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.activityjava.TradingRecordctivity;
import com.torvator.user.adapter.TradingRecordAdapter;
import com.torvator.user.beans.TradingRecordBean;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class TradingRecordPresenter extends BasePresenterjava<TradingRecordctivity, CardBagModel> {
    private RecyclerView mRecyclerView;
    /**
     * Recreated on every initData call, so records from an earlier load are never mixed with a new
     * one.
     */
    private ArrayList<TradingRecordBean.GiftCardRecords> mGiftCardRecords;


    public TradingRecordPresenter(TradingRecordctivity mView, CompositeSubscription mCompositeSubscription) {
        super(mView, mCompositeSubscription);
        mModel = new CardBagModel();
    }

    public void initView() {
        mRecyclerView = mView.getmRecyclerview();
    }

    /**
     * mId selects the card whose records are fetched; mContext is used for both the layout manager
     * and the adapter.
     */
    public void loadData(String mId, Context mContext){

        LinearLayoutManager mLayout = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayout);
        initData(mId, mContext);
    }

    private void initData(String mId, Context mContext) {
        mGiftCardRecords = new ArrayList<>();
        ProgressDialogManage.getInstance().createDialog(mView);
        AbstractSubscriberListener listener =new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> datas) {
                super.onSuccess(requestType, datas);
                ProgressDialogManage.getInstance().dismissDialog();
                TradingRecordBean mCardDetails = JsonHelper.fromJson(datas.getData(), TradingRecordBean.class);
                List<TradingRecordBean.GiftCardRecords> mGiftCardRecords1 = mCardDetails.getGiftCardRecords();
                // The list was created empty just before the request, so after addAll it holds
                // only this response's records.
                mGiftCardRecords.addAll(mGiftCardRecords1);
                //设置Adapter
                TradingRecordAdapter mTradingRecordAdapter = new TradingRecordAdapter(mContext,mGiftCardRecords);
                mRecyclerView.setAdapter(mTradingRecordAdapter);
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                ProgressDialogManage.getInstance().dismissDialog();
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("yau/pbgcr.do", listener, mView);
        // The "1" and "20" arguments are passed as given, and mId selects the card.
        addToCompose(mModel.getPbgcrDO(subscriber,"1","20",mId));
    }
}
