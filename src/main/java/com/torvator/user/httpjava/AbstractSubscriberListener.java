/*
 * Gives every SubscriberListener callback an empty body, so a subclass overrides only the
 * callbacks it needs.
 */
package com.torvator.user.httpjava;

public  class AbstractSubscriberListener<T> implements SubscriberListener<T> {
    @Override
    public void onSuccess(String reqType ,HttpResultjava<T> msg) {

    }
    @Override
    public void onCancel(String reqType) {

    }
    @Override
    public void onFailure(String reqType ,Throwable e) {

    }
}
