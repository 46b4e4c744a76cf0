/*
 * Loads a list of platform reward entries, shows them in a vertical list, and lets a tap claim the
 * reward for that entry's year and week. initView must set the layout manager before loadData
 * runs. The fetch callback parses the JSON payload into beans, appends them to the shared mData
 * list and attaches a fresh adapter with a click handler. A successful claim clears mData and
 * fetches again, so the list is rebuilt from the server's next reply.
 */
package com.torvator.user.presenterjava;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.PlatformRewardActivity;
import com.torvator.user.adapter.PlatformRewardAdapter;
import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.beans.PlatformRewardBean;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.TaskCenterModel;
import com.torvator.user.utils.JsonHelper;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class PlatformRewardPresenter extends BasePresenterjava<PlatformRewardActivity, TaskCenterModel> {
    private RecyclerView expandableListView;
    /**
     * The adapter and the click handler share this list, and positions passed to onItemClick index
     * into it.
     */
    private ArrayList<PlatformRewardBean> mData = new ArrayList<>();
    private PlatformRewardAdapter platformRewardAdapter;


    public PlatformRewardPresenter(PlatformRewardActivity view, CompositeSubscription composeSubscription) {
        super(view, composeSubscription);
        mModel = new TaskCenterModel();
    }

    public void initView() {
        expandableListView = mView.getExpandableListView();
        LinearLayoutManager manager = new LinearLayoutManager(mView);
        expandableListView.setLayoutManager(manager);

    }

    public void loadData() {
        initData();
    }

    private void initData() {
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> result) {
                ArrayList<PlatformRewardBean> entityFromJson = JsonHelper.getEntityFromJson(result.getData(), PlatformRewardBean.class);
                // Rows are appended, not replaced, so fetching again without clearing would show
                // duplicates; ReceiveAward clears the list before it refetches.
                mData.addAll(entityFromJson);
                // Each successful fetch builds and sets a new adapter and reattaches its click
                // listener.
                platformRewardAdapter = new PlatformRewardAdapter(mView, mData);
                expandableListView.setAdapter(platformRewardAdapter);
                platformRewardAdapter.setOnItemClick(new TaskCenterAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        PlatformRewardBean bean = mData.get(position);
                        String year = bean.getYear();
                        String weekNum = bean.getWeekNum();
                        // Entries missing a year or week number cannot be claimed, so the tap is
                        // ignored.
                        if (year != null && weekNum != null) {
                            ReceiveAward(year, weekNum);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                // The exception message is shown as a toast after the base listener's own failure
                // handling.
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        // The path string is passed to the progress subscriber as the request type; the model call
        // performs the request and its subscription is added to the composite.
        ProgressSubscriber subscriber = new ProgressSubscriber<>("sys/pbprrl.do", listener, mView);
        addToCompose(mModel.PlatformReward(subscriber));
    }

    private void ReceiveAward(String year, String weekNum) {
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> result) {
                ToastUtil.showToast(mView, "领取成功");
                // Clearing and notifying empties the list view before initData appends the fresh
                // rows, which keeps entries from appearing twice.
                mData.clear();
                platformRewardAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("sys/pbpurr.do", listener, mView);
        // The year and week number of the tapped bean identify which reward is claimed.
        addToCompose(mModel.ReceiveAward(subscriber, year, weekNum));
    }
}
