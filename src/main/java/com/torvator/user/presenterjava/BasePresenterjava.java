package com.torvator.user.presenterjava;

import android.app.Activity;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.common.MyApplication;
import com.torvator.user.utils.NetworkUtilsjava;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * mvp中的P，也可以看成是MVC中的C，作为Controller控制器层
 * 用于获取View和Model层的数据和对View和Model层进行操作和其他的逻辑处理，如判断是否网络变化，跳转等
 *
 * @param <V> View
 * @param <M> Model
 */
public abstract class BasePresenterjava<V extends Activity, M> {
    public V mView;
    protected M mModel;
    protected CompositeSubscription mComposeSubscription;

    public BasePresenterjava(V mView, CompositeSubscription compositeSubscription) {
        this.mView = mView;
        mComposeSubscription = compositeSubscription;
    }
    /**
     * When offline, a toast is shown as well. The subscription is held by the composite either way,
     * so it is unsubscribed along with it.
     */
    public void addToCompose(Subscription subscription) {
        if(!NetworkUtilsjava.isNetConnected(MyApplication.mContext)){
            ToastUtil.showToast(MyApplication.mContext,"网络不可用");
            mComposeSubscription.add(subscription);
        }
        else {
            mComposeSubscription.add(subscription);

        }
    }

    /**
     * Drops the view, model and composite references. A subclass that overrides this keeps them
     * unless it calls super.
     */
    public void onDestroy() {
        this.mView = null;
        this.mModel = null;
        this.mComposeSubscription = null;
    }
}
