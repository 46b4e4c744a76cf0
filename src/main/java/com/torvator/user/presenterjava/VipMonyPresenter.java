/*
 * Presenter for VipMoneyActivity that only creates a HomeFragmentModeljava; initView does nothing
 * and no requests are made.
 */
package com.torvator.user.presenterjava;

import com.torvator.user.activityjava.VipMoneyActivity;
import com.torvator.user.modeljava.HomeFragmentModeljava;

import rx.subscriptions.CompositeSubscription;

public class VipMonyPresenter extends BasePresenterjava<VipMoneyActivity, HomeFragmentModeljava> {
    public VipMonyPresenter(VipMoneyActivity mView, CompositeSubscription composeSubscription) {
        super(mView, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
    }

}
