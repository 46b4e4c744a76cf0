/*
 * Fragment for fragment_membership_card whose list setup runs in MembershipCardPresenter's
 * initView, while loading is driven from onResume and from UserInfoChangeEvent instead of the
 * loadData hook, which is empty. The presenter reloads each time the fragment resumes and each
 * time the event is delivered on the main thread, so returning from PastDueCardActivity or
 * TiedCardActivity refreshes the data. Getters expose the bound list and layouts to code holding
 * the fragment, including the presenter, which receives this fragment when it is created.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.PastDueCardActivity;
import com.torvator.user.activityjava.TiedCardActivity;
import com.torvator.user.fragmentjava.BaseFragment;
import com.torvator.user.presenterjava.MembershipCardPresenter;
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent;
import com.torvator.user.utils.IntentUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipCardFragment extends BaseFragment<MembershipCardPresenter> {

    @BindView(R.id.recycler_member)
    RecyclerView mRecyclerview;
    /**
     * re_past_due_card is both a bound field and one of the two click ids for setRePastDueCard.
     */
    @BindView(R.id.re_past_due_card)
    RelativeLayout mRePastDueCard;
    @BindView(R.id.linear_close)
    LinearLayout mLinearClose;
    @BindView(R.id.rl_recycler_member)
    RelativeLayout rl_recycler_member;


    public static MembershipCardFragment newInstances() {
        return new MembershipCardFragment();
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    /**
     * Empty: the presenter's loadData is called from onResume and userInfoChange instead, so any
     * caller of this hook loads nothing.
     */
    @Override
    protected void loadData() {
    }

    public RecyclerView getmRecyclerview() {
        return mRecyclerview;
    }

    public RelativeLayout getmRePastDueCard() {
        return mRePastDueCard;
    }

    public RelativeLayout getRl_recycler_member() {
        return rl_recycler_member;
    }

    public LinearLayout getmLinearClose() {
        return mLinearClose;
    }


    @OnClick({R.id.re_past_due_card, R.id.re_past_due_card1})
    public void setRePastDueCard() {
        IntentUtils.gotoActivity(getActivity(), PastDueCardActivity.class);
    }

    /**
     * Only relative_tied_card opens TiedCardActivity, whereas the past-due screen has two click
     * ids.
     */
    @OnClick({R.id.relative_tied_card})
    public void setRelativeTiedCard() {
        IntentUtils.gotoActivity(getActivity(), TiedCardActivity.class);
    }

    @Override
    protected MembershipCardPresenter createPresenter() {
        return new MembershipCardPresenter(this, mComposeSubscription);
    }

    /**
     * super.onResume() runs first, then the presenter reloads. The user info change handler also
     * calls the presenter's loadData.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        mPresenter.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_membership_card;
    }
}
