/*
 * Shows the user's bound bank cards. `initView` takes the add entries and list view from the
 * activity and gives the list a vertical layout. `loadData` requests cards with bankFlag "1",
 * signed by `getSign`. A success response shows either the filled list with a second add entry, or
 * only the main add entry when the list is empty. Tapping a row opens the unbinding screen with
 * that row's bean. Request failures change nothing on screen.
 */
package com.torvator.user.presenterjava.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.activityjava.bank.UnBindingBankCardActivity;
import com.torvator.user.adapter.BankListAdapter;
import com.torvator.user.beans.bank.BankListBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.EncryptionUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;

import java.io.Serializable;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class BankListPresenter extends BasePresenterjava<BankListActivity, HomeFragmentModeljava> {

    private LinearLayout backListAdd;
    private RelativeLayout backListAddTwo;
    private RecyclerView backListRv;
    private BankListAdapter bankListAdapter;
    /**
     * Replaced on each successful load. The click listener reads it when a row is tapped, so
     * positions index the latest list.
     */
    private List<BankListBeans> dataListBean;

    public BankListPresenter(BankListActivity mBankListActivity, CompositeSubscription composeSubscription) {
        super(mBankListActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        backListAdd = mView.getBackListAdd();
        backListAddTwo = mView.getBackListAddTwo();
        backListRv = mView.getBackListRv();

        // Must run before `loadData`: a list without a layout manager does not lay out the adapter
        // set later.
        backListRv.setLayoutManager(new LinearLayoutManager(mView));
    }

    public void loadData() {
        AbstractSubscriberListener<String> callback = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    dataListBean = JsonHelper.getEntityFromJson(data.getData(), BankListBeans.class);
                    // A non-empty list shows `backListAddTwo` and the list and hides
                    // `backListAdd`. A fresh adapter is built each time, so old rows are not
                    // reused.
                    if (dataListBean.size() > 0) {
                        backListAddTwo.setVisibility(View.VISIBLE);
                        backListAdd.setVisibility(View.GONE);
                        backListRv.setVisibility(View.VISIBLE);
                        bankListAdapter = new BankListAdapter(mView, dataListBean);
                        backListRv.setAdapter(bankListAdapter);
                    } else {
                        backListAdd.setVisibility(View.VISIBLE);
                        backListAddTwo.setVisibility(View.GONE);
                        backListRv.setVisibility(View.GONE);
                    }

                    // On an empty first load no adapter exists, so no listener is set. After an
                    // earlier non-empty load, the previous adapter is kept and gets the listener
                    // again.
                    if (bankListAdapter != null) {
                        bankListAdapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // The row's bean is cast to Serializable to travel in the intent.
                                // This cast succeeds only if `BankListBeans` implements it.
                                IntentUtils.gotoActivityWithData(mView, UnBindingBankCardActivity.class, (Serializable) dataListBean.get(position));
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("mobileb/pbtempm.do", callback, mView);
        // The same "1" goes into the request and the signature, so both must change together.
        addToCompose(mModel.tradePbsxybcl("1", getSign("1"), subscriber));
    }

    // Signature: MD5 of the SHA-1 of the parameters including the open key
    private String getSign(String bankFlag) {
        // For "1" the signed text is "bankFlag=1&open_key=…". It is hashed with SHA-1, and that
        // hex string is hashed with MD5.
        String temp = "bankFlag=" + bankFlag + "&open_key=OPEN_KEY_PLACEHOLDER";
        String sha1 = EncryptionUtils.sha1(temp);
        return EncryptionUtils.md5(sha1);
    }
}
