/*
 * Fragment for fragment_give_away whose setup and loading run in GiveAwayPresenter, created from
 * this fragment and the inherited mComposeSubscription. loadData passes the host activity to the
 * presenter, and a UserInfoChangeEvent delivered on the main thread calls loadData again. Getters
 * expose the RecyclerView and the no_gifts layout to code holding the fragment.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvator.user.R;
import com.torvator.user.fragmentjava.BaseFragment;
import com.torvator.user.presenterjava.GiveAwayPresenter;
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiveAwayFragment extends BaseFragment<GiveAwayPresenter> {

    @BindView(R.id.Recycler_givAway)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_gifts)
    LinearLayout mNoGifts;

    public static GiveAwayFragment newInstances() {
        return new GiveAwayFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_give_away;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // getActivity is read on each call, so a reload triggered by the event uses whatever
        // activity is attached at that moment.
        mPresenter.loadData(getActivity());
    }

    @Override
    protected GiveAwayPresenter createPresenter() {
        return new GiveAwayPresenter(this, mComposeSubscription);
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public LinearLayout getmNoGifts() {
        return mNoGifts;
    }
}
