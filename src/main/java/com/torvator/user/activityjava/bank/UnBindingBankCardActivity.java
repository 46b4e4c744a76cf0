/*
 * Screen that shows one bank card's icon, name, type and number and lets the user confirm removing
 * it. The base class drives setup through getLayoutResId, createPresenter, initView and loadData,
 * and the last two only delegate to the presenter. The presenter can read and fill the views
 * through the public getters. Confirming calls the presenter's getUnBindingBankCard.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.bank.UnBindingBankCardPresenter;
import com.torvator.user.utils.FastClickUtil;

public class UnBindingBankCardActivity extends BaseActivityJava<UnBindingBankCardPresenter> {

    @BindView(R.id.bank_item_icon)
    ImageView bankItemIcon;
    @BindView(R.id.bank_item_name)
    TextView bankItemName;
    @BindView(R.id.bank_item_type)
    TextView bankItemType;
    @BindView(R.id.bank_item_number)
    TextView bankItemNumber;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @Override
    protected UnBindingBankCardPresenter createPresenter() {
        // The presenter receives this activity and the base class's mComposeSubscription, so its
        // work is tied to that shared subscription holder.
        return new UnBindingBankCardPresenter(UnBindingBankCardActivity.this, mComposeSubscription);
    }

    public ImageView getBankItemIcon() {
        return bankItemIcon;
    }

    public TextView getBankItemName() {
        return bankItemName;
    }

    public TextView getBankItemType() {
        return bankItemType;
    }

    public TextView getBankItemNumber() {
        return bankItemNumber;
    }

    public LinearLayout getLlBg() {
        return llBg;
    }

    /**
     * One handler serves both ids, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.my_return_return, R.id.btn_yes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_return_return:
                finish();
                break;
            case R.id.btn_yes:
                // When FastClickUtil.isFastClick returns true the tap is dropped, so rapid
                // repeated taps on confirm issue one request instead of several.
                if (!FastClickUtil.isFastClick()){
                    mPresenter.getUnBindingBankCard();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_un_binding_bank_card;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }
}
