/*
 * Screen that inflates activity_vip_money and creates a VipMonyPresenter with itself and
 * mComposeSubscription, adding no logic of its own.
 */
package com.torvator.user.activityjava;

import com.torvator.user.R;
import com.torvator.user.presenterjava.VipMonyPresenter;

public class VipMoneyActivity extends BaseActivityJava<VipMonyPresenter> {

    @Override
    protected VipMonyPresenter createPresenter() {
        return new VipMonyPresenter(this,mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_money;
    }

}
