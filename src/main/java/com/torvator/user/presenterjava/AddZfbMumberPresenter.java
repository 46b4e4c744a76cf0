/*
 * Presenter for a screen that submits a number the user enters. initView reads "name" from the
 * launching intent, shows it, and caches the confirm button and the progress bar. setZfbNumber
 * sends the number through the model. When the response returns, it restores the button, closes
 * the screen on success, and shows the server message. showPb and noShowPb switch between the busy
 * and idle button states.
 */
package com.torvator.user.presenterjava;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.AddZfbNumberActivity;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.MyPursetModeljava;

import rx.subscriptions.CompositeSubscription;

public class AddZfbMumberPresenter extends BasePresenterjava<AddZfbNumberActivity, MyPursetModeljava> {
    private Button btnConfirm;
    private TextView userNameTv;
    private ProgressBar viewPb;
    private String name;

    public AddZfbMumberPresenter(AddZfbNumberActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new MyPursetModeljava();
    }

    public void initView() {
        name = mView.getIntent().getStringExtra("name");
        btnConfirm = mView.getBtnConfirm();
        userNameTv = mView.getUserNameTv();
        viewPb = mView.getViewPb();
        userNameTv.setText(name);
    }

    public void setZfbNumber(String zfbnumber) {
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String tag, HttpResultjava<String> result) {
                // The busy state is undone before the result is checked, so the button is usable
                // again after a failed result.
                noShowPb();
                if (result.isSuccess()) {
                    mView.finish();
                }
                // The toast runs for both successful and failed results; on success the screen is
                // already finishing when it appears.
                ToastUtil.showToast(mView, result.getMessage());

            }

            @Override
            public void onFailure(String tag, Throwable e) {
                noShowPb();
            }
        };
        ProgressSubscriber userByIdSubscriber = new ProgressSubscriber<>("yau/pbuum.do", listener, mView);

        // The second argument is always passed as an empty string.
        addToCompose(mModel.getSmsPbverifyZfb(zfbnumber, "", userByIdSubscriber));
    }

    /**
     * Clears the label and disables the button so it cannot be submitted twice. This presenter
     * never calls showPb itself; the caller does before setZfbNumber.
     */
    public void showPb() {
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }

    public void noShowPb() {
        btnConfirm.setText(R.string.buy_text_yes);
        btnConfirm.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }

}
