// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (the "Loadmore" API the app calls).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);
    RefreshLayout setEnableLoadmore(boolean enable);
    RefreshLayout setEnableAutoLoadmore(boolean enable);
    boolean isEnableRefresh();
    boolean isEnableLoadmore();
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);
    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishLoadmore();
    RefreshLayout finishLoadmore(boolean success);
    RefreshLayout finishLoadmore(int delayed, boolean success);
    RefreshLayout finishLoadmoreWithNoMoreData();
    RefreshLayout setLoadmoreFinished(boolean finished);
    boolean isLoadmoreFinished();
    RefreshLayout resetNoMoreData();
    boolean autoRefresh();
    boolean autoLoadmore();
}
