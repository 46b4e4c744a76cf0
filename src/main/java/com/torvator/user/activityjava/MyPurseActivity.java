/*
 * Runs a wallet screen whose three rows each call a different presenter check, while
 * MyPursePresenter fills the three status text views through the getters. The intent's
 * realstateString goes to the presenter once at setup, and loadData reruns on every resume, so the
 * rows are refreshed after returning from another screen. Activity results and destruction are
 * also forwarded to UMShareAPI.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.MyPursePresenter;
import com.umeng.socialize.UMShareAPI;

/**
 * 我的钱包
 */
public class MyPurseActivity extends BaseActivityJava<MyPursePresenter> {

    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_wy)
    TextView tvWy;
    private String realstateString;

    @Override
    protected MyPursePresenter createPresenter() {
        return new MyPursePresenter(this,mComposeSubscription);
    }
    @Override
    protected void initView() {
        // Null when the launcher sent no "realstateString" extra; the presenter receives that null
        // as is.
        realstateString = getIntent().getStringExtra("realstateString");
        mPresenter.initView(realstateString);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_purse;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the base onResume on every return to the foreground, not only the first time.
        mPresenter.loadData();
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.rl_zfb)
    public void onRlZfbClicked() {
        mPresenter.getIsCardzfb();
    }


    @OnClick(R.id.rl_wx)
    public void onRlWxClicked() {
        mPresenter.getIsCardWx();
    }


    @OnClick(R.id.rl_wy)
    public void onRlWyClicked() {
        mPresenter.getIsCardBank();
    }

    public TextView getTvWx() {
        return tvWx;
    }

    public TextView getTvWy() {
        return tvWy;
    }

    public TextView getTvZfb() {
        return tvZfb;
    }

    /**
     * 分享和登陆成功后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result after the base class has handled it, so share or login flows started
        // through UMShareAPI reach their callbacks.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's hold on this activity after the base teardown.
        UMShareAPI.get(this).release();                                                                                                                                                          //释放资源
    }
}
