/*
 * Fragment for fragment_convertible_securities that delegates loading to
 * ConvertibleSecuitiesPresenter and exposes its bound views through getters to code holding the
 * fragment. initView first hands the presenter the host activity and then asks it to initialize.
 * loadData asks the presenter to load, and a UserInfoChangeEvent delivered on the main thread
 * repeats that load. Two pairs of click targets open HistoryActivity and GivingRecordsActivity.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.GivingRecordsActivity;
import com.torvator.user.activityjava.HistoryActivity;
import com.torvator.user.fragmentjava.BaseFragment;
import com.torvator.user.presenterjava.ConvertibleSecuitiesPresenter;
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent;
import com.torvator.user.utils.IntentUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvertibleSecuritiesFragment extends BaseFragment<ConvertibleSecuitiesPresenter> {
    @BindView(R.id.recycler_convertible)
    RecyclerView mRecyclerView;
    /**
     * lin_history is bound here as a TextView and is also a click target; lin_history1 is a click
     * target only.
     */
    @BindView(R.id.lin_history)
    TextView mhistory;
    /**
     * mLinLayout (lin_popu) and mLinlayout (lin_layout) differ only in letter case, and so do
     * their getters.
     */
    @BindView(R.id.lin_popu)
    LinearLayout mLinLayout;
    @BindView(R.id.lin_layout)
    LinearLayout mLinlayout;
    @BindView(R.id.tv_purchase)
    TextView mTvPurchase;
    @BindView(R.id.relative_convertible)
    RelativeLayout mRelativeLayout;

    public static ConvertibleSecuritiesFragment newInstances() {
        return new ConvertibleSecuritiesFragment();
    }

    @Override
    protected ConvertibleSecuitiesPresenter createPresenter() {
        return new ConvertibleSecuitiesPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        // The activity reaches the presenter before the presenter's initView runs; getActivity
        // returns null if the fragment is not attached at this point.
        mPresenter.mFragment(getActivity());
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_convertible_securities;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public LinearLayout getmLinLayout() {
        return mLinLayout;
    }

    public LinearLayout getmLinlayout() {
        return mLinlayout;
    }

    public TextView getmTvPurchase() {
        return mTvPurchase;
    }

    public RelativeLayout getmRelativeLayout() {
        return mRelativeLayout;
    }

    /**
     * Both history ids route here; this handler opens the activity from getContext, while
     * setGivePresent uses getActivity.
     */
    @OnClick({R.id.lin_history, R.id.lin_history1})
    public void setMhistory() {
        IntentUtils.gotoActivity(getContext(), HistoryActivity.class);
    }

    @OnClick({R.id.tv_give_present,R.id.tv_give_present1})
    public void setGivePresent() {
        IntentUtils.gotoActivity(getActivity(), GivingRecordsActivity.class);
    }

}
