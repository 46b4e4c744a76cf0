/*
 * Presenter for a business tab fragment. It reaches the base class through the fragment's host
 * activity, keeps the fragment itself, creates its model, and leaves initView and initDate empty.
 */
package com.torvator.user.presenterjava;

import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.fragmentjava.business.BusinessFragmentJava;
import com.torvator.user.modeljava.BusinessFragmentModeljava;

import rx.subscriptions.CompositeSubscription;

public class BusinessFragmentPresenter extends BasePresenterjava<BaseActivityJava, BusinessFragmentModeljava> {
    private BusinessFragmentJava mTabMessageFragment;
    public BusinessFragmentPresenter(BusinessFragmentJava fragment, CompositeSubscription mCompositeSubscription) {
        // The fragment must already be attached, and its activity must be a BaseActivityJava, or
        // this cast fails.
        super((BaseActivityJava) fragment.getActivity(), mCompositeSubscription);
        mTabMessageFragment = fragment;
        mModel = new BusinessFragmentModeljava();
    }


    public void initView() {

    }

    public void initDate() {
    }
}
