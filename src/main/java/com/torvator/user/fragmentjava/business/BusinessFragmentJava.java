/*
 * Fragment showing a RecyclerView inside a SmartRefreshLayout from fragment_business_java, with
 * all setup and loading handed to BusinessFragmentPresenter: initView forwards to the presenter's
 * initView, and loadData forwards to its initDate.
 */
package com.torvator.user.fragmentjava.business;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvator.user.R;
import com.torvator.user.fragmentjava.BaseFragment;
import com.torvator.user.presenterjava.BusinessFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessFragmentJava extends BaseFragment<BusinessFragmentPresenter> {

    @BindView(R.id.rv_activity)
    RecyclerView rvActivity;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    public static BusinessFragmentJava newInstance() {
        return new BusinessFragmentJava();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_business_java;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.initDate();
    }

    @Override
    protected BusinessFragmentPresenter createPresenter() {
        // The presenter receives this fragment and the inherited mComposeSubscription.
        return new BusinessFragmentPresenter(this, mComposeSubscription);
    }
}
