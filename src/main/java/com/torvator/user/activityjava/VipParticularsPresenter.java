/*
 * Loads the user's membership records, shows them in a vertical list and opens
 * VipOpenRecordActivity for tapped rows. initView caches the activity's views and attaches a
 * LinearLayoutManager. loadData's success callback parses the JSON array, shows the empty-state
 * views when the array is empty, builds a VipParticularsAdapter and installs it with a click
 * handler. The request's subscription joins the base presenter's CompositeSubscription.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.adapter.VipParticularsAdapter;
import com.torvator.user.beans.VipParticularsBean;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.VipModelJava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.JsonHelper;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class VipParticularsPresenter extends BasePresenterjava<VipParticularsActivity, VipModelJava> {

    private RecyclerView userRecyclerview;
    private ImageView mPhoto;
    private TextView mTitle, mTitle2;

    public VipParticularsPresenter(VipParticularsActivity view, CompositeSubscription composeSubscription) {
        super(view, composeSubscription);
        mModel = new VipModelJava();
    }

    public void initView() {
        userRecyclerview = mView.getUserRecyclerview();
        mPhoto = mView.getmImgPhoto();
        mTitle = mView.getmTitle();
        mTitle2 = mView.getmTitle2();
        // A RecyclerView draws nothing without a layout manager; LinearLayoutManager gives a
        // vertical list by default.
        LinearLayoutManager fManager = new LinearLayoutManager(mView);
        userRecyclerview.setLayoutManager(fManager);
    }

    public void loadData() {
        AbstractSubscriberListener mListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {

                // The click handler below indexes this same list, so positions reported by the
                // adapter line up with these entries.
                ArrayList<VipParticularsBean> entityFromJson = JsonHelper.getEntityFromJson(data.getData(), VipParticularsBean.class);
                // Show the empty-state views when there are no records
                if (entityFromJson.size() <= 0) {
                    // Nothing here hides these views again; this code only ever makes them
                    // visible.
                    mPhoto.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle2.setVisibility(View.VISIBLE);
                }
                // A new adapter is built on every successful load, replacing any previous one.
                VipParticularsAdapter adapter = new VipParticularsAdapter(mView, entityFromJson);

                userRecyclerview.setAdapter(adapter);
                //这里是自定义的调用方法内部块的点击事件
                adapter.setOnItemClick(new TaskCenterAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same list the adapter was built from.
                        VipParticularsBean vipParticularsBean = entityFromJson.get(position);

                        // Only rows whose rechargeType is "1" open the record screen; taps on
                        // other rows do nothing.
                        if (vipParticularsBean.getRechargeType().equals("1")) {
                            String streamNo = vipParticularsBean.getStreamNo();
                            Intent intent = new Intent(mView, VipOpenRecordActivity.class);
                            // Passes the row's stream number to the opened screen under the key
                            // "streamNo".
                            intent.putExtra("streamNo", streamNo);
                            mView.startActivity(intent);
                        }

                    }
                });
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };

        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("trade/pbqrr.do", mListener, mView);
        addToCompose(mModel.pbrqrr(mSubscriber));
    }
}
