/*
 * Presenter for MyReturnActivity: it passes the activity and subscription set to the base class
 * and creates a HomeFragmentModeljava.
 */
package com.torvator.user.presenterjava;

import com.torvator.user.activityjava.MyReturnActivity;
import com.torvator.user.modeljava.HomeFragmentModeljava;

import rx.subscriptions.CompositeSubscription;

public class MyReturnPresenter extends BasePresenterjava<MyReturnActivity, HomeFragmentModeljava> {
    public MyReturnPresenter(MyReturnActivity myReturnActivity, CompositeSubscription composeSubscription) {
        super(myReturnActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    /**
     * Empty: no views are bound here.
     */
    public void initView() {

    }
}
