/*
 * Presenter for a business-details screen whose only code hands the activity and subscription
 * container to the base class.
 */
package com.torvator.user.presenterjava;

import android.app.Activity;

import rx.subscriptions.CompositeSubscription;

public class BusinessDetailsPresenter extends BasePresenterjava {


    public BusinessDetailsPresenter(Activity mActivity, CompositeSubscription mCompositeSubscription) {
        super(mActivity, mCompositeSubscription);
    }
}
