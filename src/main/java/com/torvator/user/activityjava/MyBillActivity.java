/*
 * Shows a bill menu with no presenter: the left image closes the screen, and the my_bill entry
 * opens MybillsActivity with parameter_my_bills_type set to "0" unless FastClickUtil reports a
 * repeated tap.
 */
package com.torvator.user.activityjava;

import android.content.Intent;

import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.ui.activity.MybillsActivity;
import com.torvator.user.utils.FastClickUtil;

public class MyBillActivity extends BaseActivityJava{

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    /**
     * 关闭该页面
     */
    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    /**
     * 我的账单
     */
    @OnClick(R.id.my_bill)
    public void onMyBillClicked() {
        // When FastClickUtil.isFastClick returns true the tap is dropped and no activity starts.
        if (!FastClickUtil.isFastClick()) {
            Intent intent = new Intent(this, MybillsActivity.class);
            intent.putExtra("parameter_my_bills_type", "0");
            startActivity(intent);
        }
    }

    /**
     * 商家账单
     */
    @OnClick(R.id.shop_my_bill)
    public void onShopMyBillClicked() {
        FastClickUtil.isFastClick();
    }
}
