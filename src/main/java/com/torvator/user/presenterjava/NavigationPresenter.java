/*
 * Presenter for NavigationActivity: it hands the activity and subscription set to the base class
 * and creates a HomeFragmentModeljava as its model.
 */
package com.torvator.user.presenterjava;

import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.ui.activity.NavigationActivity;

import rx.subscriptions.CompositeSubscription;

public class NavigationPresenter  extends BasePresenterjava<NavigationActivity, HomeFragmentModeljava> {


    public NavigationPresenter(NavigationActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    /**
     * Empty: no views are bound here.
     */
    public void initView() {

    }
}
