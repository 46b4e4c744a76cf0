/*
 * Task center screen with a task list, a pull-to-refresh layout and a close button. Building and
 * loading are delegated to TaskCenterPersenter, which reaches the views through getRecyView and
 * getRefreshLayout. Data is requested through the presenter in loadData and again on every
 * onResume.
 */
package com.torvator.user.activityjava;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvator.user.R;
import com.torvator.user.presenterjava.TaskCenterPersenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * description     任务中心
 */
public class MyTaskCenterActivity extends BaseActivityJava<TaskCenterPersenter> {


    @BindView(R.id.iv_left_image_two)
    ImageView mClose;//关闭

    @BindView(R.id.rv_taskCenter)
    RecyclerView mRecyView;

    @BindView(R.id.Sm_refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    @Override
    protected TaskCenterPersenter createPresenter() {
        return new TaskCenterPersenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_task_center;
    }

    @Override
    protected void initView() {
        // The presenter configures the list and refresh views before the close listener is
        // attached.
        mPresenter.initView();
        onClick();
    }

    private void onClick() {
        mClose.setOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so the list reflects task
        // changes made on other screens.
        mPresenter.loadData();
    }

    /**
     * 获取 recy
     */
    public RecyclerView getRecyView() {
        return mRecyView;
    }

    /**
     * 获取 刷新
     */
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

}
