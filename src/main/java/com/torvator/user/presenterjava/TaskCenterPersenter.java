/*
 * Shows the user's task list and opens the screen or web page that matches a tapped task. The view
 * must call initView before loadData, because both network callbacks use the refresh layout and
 * the list view that initView fetches. loadData starts two separate requests: one stores the
 * real-name state in realstate, and the other replaces userTaskInfosBeans and builds a fresh
 * adapter. The tap handler reads these two fields at tap time. Pull-to-refresh repeats only the
 * task-list request.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.blankj.utilcode.util.StringUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.BankAddActivity;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.MyTaskCenterActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.beans.RealNameAuthenticationBean;
import com.torvator.user.beans.TaskCenterBean;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.TaskCenterModel;
import com.torvator.user.ui.activity.DetailsActivity;
import com.torvator.user.ui.activity.UserInformationActivity;
import com.torvator.user.ui.activity.UserSetEmailActivity;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for MyTaskCenterActivity. It gets its views from the activity and sends its requests
 * through a TaskCenterModel created in the constructor.
 */
public class TaskCenterPersenter extends BasePresenterjava<MyTaskCenterActivity, TaskCenterModel> {
    private RecyclerView mRecyView;
    private SmartRefreshLayout refreshLayout;
    public TaskCenterPersenter(MyTaskCenterActivity view, CompositeSubscription
            composeSubscription) {
        super(view, composeSubscription);
        mModel = new TaskCenterModel();
    }
    /**
     * Real-name state from the authentication reply. It stays null until that reply arrives, so
     * tapping the "UserInformation" task before then does nothing.
     */
    private String realstate;
    /**
     * Loading more is turned off, so the layout only supports pull-to-refresh and the task list is
     * never paged.
     */
    public void initView() {
        mRecyView = mView.getRecyView();
        refreshLayout = mView.getRefreshLayout();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Refreshing reloads only the task list. realstate keeps the value from the last loadData.
     */
    private void refresh() {
        getTaskCenter();
    }

    /**
     * The two requests run on their own, and their replies may arrive in either order.
     */
    public void loadData() {
        getRealNameAuthentication();
        getTaskCenter();
    }
    /**
     * Rows of the latest task-list reply, replaced as a whole on each success. The tap handler
     * reads this field, so after a refresh a position indexes the list the new adapter shows.
     */
    private ArrayList<TaskCenterBean.UserTaskInfosBean> userTaskInfosBeans;
    /**
     * Runs after every successful list reply. It sets a new layout manager and a new adapter each
     * time, so the list is rebuilt rather than updated in place.
     */
    private void getRecyclerview() {

        final LinearLayoutManager manager = new LinearLayoutManager(mView);
        mRecyView.setLayoutManager(manager);
        TaskCenterAdapter taskCenterAdapter = new TaskCenterAdapter(mView,userTaskInfosBeans);
        mRecyView.setAdapter(taskCenterAdapter);
        taskCenterAdapter.setOnItemClick(position -> {
            TaskCenterBean.UserTaskInfosBean userTaskInfosBean = userTaskInfosBeans.get(position);
            // The url is used only by the extendType "2" branch. With no id it stays null. For
            // taskType "1", an extend of "page?a=1" and an id of "7" give "page?a=1&examId=7". Any
            // other type uses extend unchanged.
            String url = null;
            if (userTaskInfosBean.getId() == null || "".equals(userTaskInfosBean.getId())) {
                url = null;
            } else {
                if (userTaskInfosBean.getTaskType().equals("1")){
                    url = userTaskInfosBean.getExtend()+"&examId="+userTaskInfosBean.getId();
                }else {
                    url = userTaskInfosBean.getExtend();
                }
            }
            // extendType "2" opens the web view. Type "1" treats extend as a keyword for a native
            // screen. Any other type does nothing.
            if (userTaskInfosBean.getExtendType().equals("2")) {
                WebViewActivity.startActivity(mView, StringUtils.getString(R.string.ChatFragment_title1), url, "0");
            } else {
                if (userTaskInfosBean.getExtendType().equals("1")) {
                    if (!TextUtils.isEmpty(userTaskInfosBean.getExtend())) {
                        if (userTaskInfosBean.getExtend().equals("IdCard")) {
                            // A task with isComplete "0" opens the ID-card screen with no extra.
                            // Any other value passes stateString "0".
                            if (userTaskInfosBean.getIsComplete().equals("0")){
                                mView.startActivity(new Intent(mView, IdCardActivity.class));
                            }else {
                                Intent intent = new Intent(mView, IdCardActivity.class);
                                intent.putExtra("stateString","0");
                                mView.startActivity(intent);
                            }
                        } else if (userTaskInfosBean.getExtend().equals("UserInformation")) {
                            // States "2" and "3" ask through a dialog before opening the ID-card
                            // screen, and "1" opens the add-bank screen. An empty or unknown state
                            // does nothing.
                            if (!TextUtils.isEmpty(realstate)){
                                if (realstate.equals("3")) {
                                    RealNameDialog();
                                } else if (realstate.equals("2")) {
                                    RealNameDialog();
                                } else if (realstate.equals("1")) {
                                    mView.startActivity(new Intent(mView, BankAddActivity.class));
                                }
                            }
                        } else if (userTaskInfosBean.getExtend().equals("FirstWithdrawal")) {
                            mView.startActivity(new Intent(mView, DetailsActivity.class));
                        } else if (userTaskInfosBean.getExtend().equals("UserSetEmail")) {
                            mView.startActivity(new Intent(mView, UserSetEmailActivity.class));
                        } else if (userTaskInfosBean.getExtend().equals("UserLocation")) {
                            // The three keywords "UserLocation", "BindingZHIFUBAO" and
                            // "BindingWEIXIN" all open the same user-information screen.
                            mView.startActivity(new Intent(mView, UserInformationActivity.class));
                        } else if (userTaskInfosBean.getExtend().equals("BindingZHIFUBAO")) {
                            mView.startActivity(new Intent(mView, UserInformationActivity.class));
                        } else if (userTaskInfosBean.getExtend().equals("BindingWEIXIN")) {
                            mView.startActivity(new Intent(mView, UserInformationActivity.class));
                        }
                    }
                }
            }

        });
    }
    /**
     * Shows the no-ID-card dialog on the activity's fragment manager. The listener opens the
     * ID-card screen with stateString "0" only when the result is exactly "yes". Any other result
     * leaves the user where they are.
     */
    private void RealNameDialog() {
        IDialogResultListener<String> dialogResultListener = new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {
                if (result.equals("yes")) {
                    Intent intent = new Intent();
                    intent.setClass(mView, IdCardActivity.class);
                    intent.putExtra("stateString","0");
                    mView.startActivity(intent);
                }
            }
        };

        EditSystemDialogFragmentHelper.showNoIdCardDialog(mView.getSupportFragmentManager(), dialogResultListener, true);
    }

    /**
     * Fetches the real-name state into realstate. On failure it shows the error message and leaves
     * realstate as it was.
     */
    private void getRealNameAuthentication() {
        AbstractSubscriberListener mResponseListener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> response) {
                super.onSuccess(requestType, response);
                RealNameAuthenticationBean realNameAuthenticationBean = JsonHelper.fromJson(response.getData(), RealNameAuthenticationBean.class);
                realstate = realNameAuthenticationBean.getRealstate();
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                super.onFailure(requestType, t);
                ToastUtil.showToast(mView, t.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<String>("yau/pbqui.do", mResponseListener, mView);//需要进度条
        addToCompose(mModel.RealNameAuthentication(subscriber));
    }
    /**
     * Fetches the task list. On success it parses the reply into a new list and rebuilds the
     * adapter. Both success and failure stop the refresh spinner so a pull-to-refresh never stays
     * open.
     */
    private void getTaskCenter() {
        AbstractSubscriberListener mResponseListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                TaskCenterBean taskCenterBean = JsonHelper.fromJson(responseData.getData(), TaskCenterBean.class);
                List<TaskCenterBean.UserTaskInfosBean> userTaskInfos = taskCenterBean.getUserTaskInfos();
                // A new list is created on each reply, so rows from an earlier load never carry
                // over.
                userTaskInfosBeans = new ArrayList<TaskCenterBean.UserTaskInfosBean>();

                userTaskInfosBeans.addAll(userTaskInfos);
                getRecyclerview();

                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                ToastUtil.showToast(mView, t.getMessage());
                refreshLayout.finishRefresh();
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<String>("yau/pbqut.do", mResponseListener, mView);//需要进度条
        addToCompose(mModel.TaskCenter(subscriber));
    }

}
