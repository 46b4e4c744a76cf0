package com.torvator.user.fragmentjava;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvator.user.eventbus.EventBusHelper;
import com.torvator.user.presenterjava.BasePresenterjava;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the Java fragments, the fragment counterpart of BaseActivityJava: the view comes from
 * getLayoutResId and is bound with ButterKnife; then mComposeSubscription and the presenter from
 * createPresenter are set up, the fragment is registered on the event bus, and initView and
 * loadData run.
 */
public abstract class BaseFragment<P extends BasePresenterjava> extends Fragment {

    protected CompositeSubscription mComposeSubscription;
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before createPresenter, which hands it to the presenter.
        mComposeSubscription = new CompositeSubscription();
        mPresenter = createPresenter();
        EventBusHelper.registerEventBus(this);
        initView();
        loadData();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    protected void initView() {
    }

    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterEventBus(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mComposeSubscription.unsubscribe();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
