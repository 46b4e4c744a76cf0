/*
 * Loads the records of gifts given to the current user and lists them in the fragment's
 * RecyclerView. initView reads the user's phone and the fragment's list and empty-state views, and
 * loadData sends that phone with the request. On success the records fill a GiveMeAdapter, or the
 * empty layout is shown when there are none; on failure the error message appears as a toast.
 */
package com.torvator.user.presenterjava;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.adapter.ConvertibleAdapter;
import com.torvator.user.adapter.GiveMeAdapter;
import com.torvator.user.beans.GiveAwayBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.fragmentjava.cardbag.GiveMeFragment;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 赠送我的
 */

public class GivMePresenter extends BasePresenterjava<BaseActivityJava, CardBagModel> {

    private RecyclerView mRecyclerView;
    private GiveMeAdapter giveMeAdapter;
    private GiveMeFragment meFragment;
    /**
     * Read in initView and sent with the request, so initView must run before loadData.
     */
    private String userPhone;
    private LinearLayout linearLayout;
    /**
     * Recreated on each initData call, so reloading replaces the list instead of appending to the
     * previous records.
     */
    private ArrayList<GiveAwayBean.RePresentRecordInfos> rePresentRecordInfos;

    public GivMePresenter(GiveMeFragment mGiveMeFragment, CompositeSubscription composeSubscription) {
        // The base view comes from the activity of mGiveMeFragment. The list views and the
        // finish on item click use the passed fragment.
        super((BaseActivityJava) mGiveMeFragment.getActivity(), composeSubscription);
        mModel = new CardBagModel();
        meFragment = mGiveMeFragment;
    }

    public void initView() {
        userPhone = UserInfoObject.INSTANCE.getUserPhone();
        mRecyclerView = meFragment.getmRecyclerview();
        // Empty-state layout; its visibility is always the opposite of the RecyclerView's after a
        // successful response.
        linearLayout=meFragment.getmLinNoGifts();// 无   赠送记录
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void loadData() {
        initData();
    }

    /**
     * 查看赠送记录
     */
    private void initData() {
        rePresentRecordInfos = new ArrayList<>();
        AbstractSubscriberListener responseExceptionHandler = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                super.onSuccess(requestType, responseData);
                // The response data is a JSON string parsed into a GiveAwayBean whose record list
                // drives the visibility branch.
                GiveAwayBean giveAwayBean = JsonHelper.fromJson(responseData.getData(), GiveAwayBean.class);
                List<GiveAwayBean.RePresentRecordInfos> giveAwayBeanRePresentRecordInfos = giveAwayBean.getRePresentRecordInfos();
                // A null or empty record list hides the RecyclerView and shows the no-gifts
                // layout. The non-empty branch shows the RecyclerView and hides the no-gifts layout.
                if (giveAwayBeanRePresentRecordInfos != null && giveAwayBeanRePresentRecordInfos.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    rePresentRecordInfos.addAll(giveAwayBeanRePresentRecordInfos);
                    // A new adapter is built on each successful load over the freshly filled list.
                    giveMeAdapter = new GiveMeAdapter(meFragment.getActivity(), rePresentRecordInfos);
                    mRecyclerView.setAdapter(giveMeAdapter);
                    giveMeAdapter.setOnItemClick(new ConvertibleAdapter.OnItemClick() {
                        @Override
                        public void onItemClick(int position) {
                            // Any item click closes the host activity, whatever the position.
                            meFragment.getActivity().finish();
                        }
                    });
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                // A failed request leaves both views at their current visibility and only shows
                // the message.
                ToastUtil.showToast(mView, e.getMessage());
            }


        };
        // The endpoint path is the request type; ProgressSubscriber delivers results to the
        // listener above.
        ProgressSubscriber subscriber = new ProgressSubscriber("yau/pbcardrecord.do", responseExceptionHandler,
                mView);

        // The subscription is kept in the shared CompositeSubscription via addToCompose.
        addToCompose(mModel.GiveAway(subscriber, userPhone));
    }

}
