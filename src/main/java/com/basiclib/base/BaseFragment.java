package com.basiclib.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the Kotlin fragments: the view comes from getLayoutId, then initView and loadData run
 * once it exists. Views registered with setOnClickListener(this) reach onNoShakeClick, at most
 * once per BaseActivity.CLICK_INTERVAL ms.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /** Page number of a paged list, for subclasses that page. */
    private int listPageNo = 1;
    private long lastClickTime;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData();

    public abstract void onNoShakeClick(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    public int getListPageNo() {
        return listPageNo;
    }

    public void setListPageNo(int listPageNo) {
        this.listPageNo = listPageNo;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < BaseActivity.CLICK_INTERVAL) return;
        lastClickTime = now;
        onNoShakeClick(v);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(requireContext(), clazz));
    }

    public void startActivity(Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(requireContext(), clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
