/*
 * Shows the "usableFrx" string taken from the launching intent in the activity's text view;
 * initView is its only step.
 */
package com.torvator.user.presenterjava.details;

import android.widget.TextView;

import com.torvator.user.activityjava.details.DetailsFrxtActivity;
import com.torvator.user.modeljava.DetailsFrxtModel;
import com.torvator.user.presenterjava.BasePresenterjava;

import rx.subscriptions.CompositeSubscription;

public class DetailsFrxtPresenter extends BasePresenterjava<DetailsFrxtActivity, DetailsFrxtModel> {

    TextView mTvFrxt;

    public DetailsFrxtPresenter(DetailsFrxtActivity activity, CompositeSubscription compositeSubscription) {
        super(activity, compositeSubscription);
        mModel = new DetailsFrxtModel();
    }

    public void initView() {
        // If the extra is absent this is null, and TextView.setText(null) shows empty text.
        String usableFrx = mView.getIntent().getStringExtra("usableFrx");
        mTvFrxt = mView.getTvFrxt();
        mTvFrxt.setText(usableFrx);
    }

}
