/*
 * Bank card list screen: it binds the list and two add controls and leaves setup and loading to
 * BankListPresenter. Setup runs once in initView, while loadData runs on every onResume, so the
 * list is reloaded each time the screen returns to the foreground. The add controls lead either
 * straight to AddBankCardActivity or, through a dialog, to MoneyPassWordActivity first.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.bank.BankListPresenter;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;

public class BankListActivity extends BaseActivityJava<BankListPresenter> {


    @BindView(R.id.back_list_add_two)
    RelativeLayout backListAddTwo;
    @BindView(R.id.back_list_rv)
    RecyclerView backListRv;
    @BindView(R.id.back_list_add)
    LinearLayout backListAdd;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_list;
    }


    @Override
    protected BankListPresenter createPresenter() {
        return new BankListPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void onResume() {
        // super.onResume runs before the reload. Loading here rather than in initView refreshes
        // the list each time the screen reappears, for example after returning from
        // AddBankCardActivity.
        super.onResume();
        mPresenter.loadData();
    }

    public RelativeLayout getBackListAddTwo() {
        return backListAddTwo;
    }

    public RecyclerView getBackListRv() {
        return backListRv;
    }

    public LinearLayout getBackListAdd() {
        return backListAdd;
    }

    @OnClick({R.id.iv_left_image, R.id.back_list_add, R.id.back_list_add_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_image:
                finish();
                break;
            // Both add controls share one branch, so they behave identically.
            case R.id.back_list_add:
            case R.id.back_list_add_two:
                // When getIssetpay is "0", the add screen is not opened directly. A dialog is
                // shown instead, and only a result of "yes" opens MoneyPassWordActivity; any other
                // result leaves the user on this screen. Any other getIssetpay value opens
                // AddBankCardActivity at once.
                if (UserInfoObject.INSTANCE.getIssetpay().equals("0")) {
                    EditSystemDialogFragmentHelper.showNoPassWordDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            if (result.equals("yes")) {
                                // BankListActivity.this is needed here because, inside the
                                // anonymous listener, this refers to the listener.
                                IntentUtils.gotoActivity(BankListActivity.this, MoneyPassWordActivity.class);
                            }

                        }
                    }, false);
                } else {
                    IntentUtils.gotoActivity(this, AddBankCardActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
