/*
 * Callbacks that ProgressSubscriber uses to report a request's result, error or cancellation, each
 * tagged with the request type.
 */
package com.torvator.user.httpjava;

public interface SubscriberListener<T> {

	public void onSuccess(String reqType ,HttpResultjava<T> result);
	public void onFailure(String reqType ,Throwable e);
	public void onCancel(String reqType);
}
