/*
 * A fragment built from fragment_details_item whose recycler list and refresh layout are driven by
 * DetailsYunbbeItemFragmentPresenter. View setup and data loading are handed to the presenter,
 * which reaches the views through the two getters.
 */
package com.torvator.user.fragmentjava;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvator.user.R;
import com.torvator.user.presenterjava.DetailsYunbbeItemFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsYunbeItemFragmentJava extends BaseFragment<DetailsYunbbeItemFragmentPresenter> {
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    public static DetailsYunbeItemFragmentJava newInstance() {
        DetailsYunbeItemFragmentJava basketballFrg = new DetailsYunbeItemFragmentJava();
        return basketballFrg;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_details_item;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.initDate();
    }    @Override
    protected DetailsYunbbeItemFragmentPresenter createPresenter() {
        // The presenter receives this fragment and mComposeSubscription, which lets it call the
        // getters below.
        return new DetailsYunbbeItemFragmentPresenter(this,mComposeSubscription);
    }

    /**
     * Returns the field filled by DetailsYunbeItemFragmentJava_ViewBinding; it is null again after
     * unbind.
     */
    public RecyclerView getRvRecyclerview() {
        return rvRecyclerview;
    }

    public SmartRefreshLayout getRefreshlayout() {
        return refreshlayout;
    }
}
