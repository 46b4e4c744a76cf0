/*
 * Shows a paged list of detail records of type "1", with optional start and end time filters.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page. Whether a response
 * replaces or extends the adapter's data depends on the page number the response reports.
 * initView() must run before any loading, because the callbacks use the adapter and refresh layout
 * it sets up.
 */
package com.torvator.user.presenterjava;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.fragmentjava.DetailsYunbeItemFragmentJava;
import com.torvator.user.listener.TimeFilterInterface;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.MyCallBack;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.YauPbqmdReq;
import com.torvator.user.net.model.YauPbqmdResp;
import com.torvator.user.ui.adapter.DetailsItemFragmentAdapter;
import com.torvator.user.utils.YbUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

public class DetailsYunbbeItemFragmentPresenter extends BasePresenterjava<BaseActivityJava, HomeFragmentModeljava> implements TimeFilterInterface {
    private DetailsYunbeItemFragmentJava mTabMessageFragment;
    private RecyclerView rvRecyclerview;
    private SmartRefreshLayout refreshlayout;
    private DetailsItemFragmentAdapter adapter;

    /**
     * One-based page index. It is advanced before the request is sent and moved back one step if
     * the request fails.
     */
    private int pageNo = 1;
    /**
     * An empty string means no filter, and then the field is not set on the request.
     */
    private String startTimes ="";//开始时间
    private String endTimes = "";//结束时间

    public DetailsYunbbeItemFragmentPresenter(DetailsYunbeItemFragmentJava mTabMessageFragment, CompositeSubscription compositeSubscription) {
        // The base view comes from the fragment argument's activity; widgets and context come from the
        // fragment argument.
        super((BaseActivityJava) mTabMessageFragment.getActivity(), compositeSubscription);
        this.mTabMessageFragment = mTabMessageFragment;
        mModel = new HomeFragmentModeljava();
    }

    /**
     * Sets up the list, the adapter and both pull listeners; it must come before refresh(),
     * loadMore() or initDate().
     */
    public void initView() {
        rvRecyclerview = mTabMessageFragment.getRvRecyclerview();
        refreshlayout = mTabMessageFragment.getRefreshlayout();
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(mTabMessageFragment.getActivity()));
        adapter = new DetailsItemFragmentAdapter();
        adapter.setAfterUnit("");
        adapter.setDetailtype("1");
        rvRecyclerview.setAdapter(adapter);

        refreshlayout.setOnLoadmoreListener(refreshLayout -> { loadMore();});
        refreshlayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    public void refresh(){
        pageNo = 1;
        initDate();
    }
    /**
     * For example, going from page 2 moves pageNo to 3; if that request fails, onSelfFailure puts
     * it back to 2, so the next load-more asks for page 3 again.
     */
    public void loadMore(){
        pageNo += 1;
        initDate();
    }
    public void initDate() {
        YauPbqmdReq moneyreq = new YauPbqmdReq();
        //pageNo
        moneyreq.setPageno(pageNo + "");
        moneyreq.setDetailtype("1");
        //pageSize个数
        moneyreq.setPagesize("10");
        if (startTimes.length() > 0) {
            moneyreq.setBegintime(startTimes);
        }
        if (endTimes.length() > 0) {
            moneyreq.setEndtime(endTimes);
        }

        RetrofitClient.getNetWorkApi()
                .yauPbqmd(ConvertToBody.convertToBody(moneyreq))
                .enqueue(new MyCallBack<YauPbqmdResp>() {
                    @Override
                    public void onSelfRespone(Call<YauPbqmdResp> call, Response<YauPbqmdResp> response, YauPbqmdResp respBody) {
                        // A response that is not a success only adds a toast; its data is still
                        // read and shown below.
                        if  (!respBody.isSuccess()) {
                            ToastUtil.showToast(mTabMessageFragment.getContext(), respBody.getMsg());
                        }
                        YauPbqmdResp.Data data = respBody.toData();
                        List<YauPbqmdResp.Data.DetailItem> detaillist = data.getDetaillist();
                        if (detaillist != null && !detaillist.isEmpty()) {
                            for (YauPbqmdResp.Data.DetailItem datum:detaillist) {
                                // Each item's dvalue is rewritten in place with the formatted
                                // amount before the adapter receives it.
                                String s = YbUtils.INSTANCE.formatServiceMoney(datum.getDvalue());
                                datum.setDvalue(s);
                            }
                        }
                        // the first page replaces the list, later pages are appended
                        if ("1".equals(data.getPage().getPageno())) {
                            // The choice uses the page number in the response, not the local
                            // pageNo, so a late reply for page 1 still replaces the list.
                            adapter.setNewData(detaillist);
                        } else if (detaillist != null) {
                            adapter.addData(detaillist);
                        }
                        // Both indicators are finished whichever gesture started the request.
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadmore();
                    }

                    @Override
                    public void onSelfFailure(Throwable ex) {
                        // Undoes the increment made by loadMore; page 1 is never reduced.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(Call<YauPbqmdResp> call, Throwable t) {
                        // Transport failures go through the same page rollback and indicator
                        // handling.
                        onSelfFailure(t);
                    }

                    @Override
                    public void onResponse(Call<YauPbqmdResp> call, Response<YauPbqmdResp> response) {
                        // Uses MyCallBack's interface default handling for the raw response.
                        MyCallBack.DefaultImpls.onResponse(this, call, response);
                    }
                });
    }


    @Override
    public void refreshWithTime(String startTimes, String endTimes) {
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        refresh();
    }
}
