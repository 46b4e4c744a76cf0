/*
 * Shows the card activation screen, a RecyclerView that the presenter fills. The presenter sets up
 * its view after the status bar is styled and reloads its data every time the screen comes back to
 * the foreground.
 */
package com.torvator.user.activityjava;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.CardActivatePresenter;
import com.gyf.barlibrary.ImmersionBar;

public class CardActivateActivity extends BaseActivityJava<CardActivatePresenter>{


    @BindView(R.id.recycler)
    RecyclerView mRecycler;



    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list after returning from another screen, not just
        // on first creation.
        mPresenter.loadData();
    }

    @Override
    protected CardActivatePresenter createPresenter() {
        return new CardActivatePresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        super.initView();
        //状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Hands the activity to the presenter, which can then reach the list through getmRecycler.
        mPresenter.initView(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_activate;
    }

    /**
     * Exposes the bound list so code outside the activity can set its adapter and data.
     */
    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    @OnClick({R.id.img_close_card})
    public void setClose(){
        finish();
    }
}
