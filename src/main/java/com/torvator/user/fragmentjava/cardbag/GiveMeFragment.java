/*
 * Fragment for fragment_give_me that leaves initialization and loading to GivMePresenter, built
 * from this fragment and the inherited mComposeSubscription. loadData calls the presenter's
 * loadData without arguments, and a UserInfoChangeEvent delivered on the main thread runs it
 * again. Getters expose the Recycler_givMe list and the lin_no_gifts layout to code holding the
 * fragment.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvator.user.R;
import com.torvator.user.fragmentjava.BaseFragment;
import com.torvator.user.presenterjava.GivMePresenter;
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiveMeFragment extends BaseFragment<GivMePresenter> {

    @BindView(R.id.Recycler_givMe)
    RecyclerView mRecyclerview;
    @BindView(R.id.lin_no_gifts)
    LinearLayout mLinNoGifts;

    public static GiveMeFragment newInstances() {
        return new GiveMeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_give_me;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Override
    protected GivMePresenter createPresenter() {
        return new GivMePresenter(this, mComposeSubscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        loadData();
    }

    public RecyclerView getmRecyclerview() {
        return mRecyclerview;
    }

    public LinearLayout getmLinNoGifts() {
        return mLinNoGifts;
    }
}
