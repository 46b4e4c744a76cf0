/*
 * Shop list screen with a search box, a grid, an empty-state panel and a pull-to-refresh layout.
 * It forwards initView and loadData to AllShopsPresenter and exposes the bound views through
 * getters for the presenter to fill.
 */
package com.torvator.user.activityjava;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.AllShopsPresenter;
import com.torvator.user.view.NestedScrollViewGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllShopsActivity extends BaseActivityJava<AllShopsPresenter> {

    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Grid view bound to shop_gv_recommend and returned by getRvRecyclerview.
     */
    @BindView(R.id.shop_gv_recommend)
    NestedScrollViewGridView rvRecyclerview;
    @BindView(R.id.rl_no_shops)
    RelativeLayout rlNoShops;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_shops;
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
    protected AllShopsPresenter createPresenter() {
        return new AllShopsPresenter(this, mComposeSubscription);
    }

    public NestedScrollViewGridView getRvRecyclerview() {
        return rvRecyclerview;
    }

    public RelativeLayout getRlNoShops() {
        return rlNoShops;
    }

    public SmartRefreshLayout getRefreshlayout() {
        return refreshlayout;
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    /**
     * The back control only closes the screen.
     */
    @OnClick(R.id.my_return_return)
    public void onReturnClicked() {
        finish();
    }
}
