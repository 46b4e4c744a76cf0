/*
 * Binds a card from an ID and a password the user types. Clicking the button opens a progress
 * dialog, copies both fields into ID and Pwd, and sends them through CardBagModel.getGreenCard. A
 * reply with code "10000" shows a success toast and closes the screen. Any other code shows the
 * server message in the error view. The dialog is dismissed on both success and failure.
 */
package com.torvator.user.presenterjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvator.user.activityjava.TiedCardActivity;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.view.dlg.ProgressDialogManage;

import rx.subscriptions.CompositeSubscription;

public class TiedCardPresenter extends BasePresenterjava<TiedCardActivity, CardBagModel> {

    private EditText mEdId;


    public TiedCardPresenter(TiedCardActivity view, CompositeSubscription
            composeSubscription) {
        super(view, composeSubscription);
        mModel = new CardBagModel();
    }


    private EditText mEdPwd;
    private TextView mTvError;
    private Button mButton;
    /**
     * ID and Pwd hold the text from the last click, and empty text is sent as it is.
     */
    private String ID;
    private String Pwd;

    public void initView() {
        mEdId = mView.getmEdID();
        mEdPwd = mView.getmEdPwd();
        mTvError = mView.getmTvError();
        mButton = mView.getmButton();

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }

    private void initData() {

        // The dialog is created before the request and dismissed in both callbacks, so it stays
        // open only while the request is pending.
        ProgressDialogManage.getInstance().createDialog(mView);

        String id = mEdId.getText().toString();
        String pwd = mEdPwd.getText().toString();

        if (id != null) {
            ID = id;
        }
        if (pwd != null) {
            Pwd = pwd;
        }

        AbstractSubscriberListener subscriber = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> response) {
                super.onSuccess(requestType, response);

                ProgressDialogManage.getInstance().dismissDialog();
                // Only code "10000" counts as success. Any other code keeps the screen open so the
                // user can correct the input and try again.
                if (response.getCode().equals("10000")) {
                    ToastUtilsjava.showSuccessfulBlackToast("绑卡成功");
                    mView.finish();
                } else {
                    // Shows the server's message under the fields.
                    mTvError.setText(response.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                super.onFailure(requestType, t);
                ProgressDialogManage.getInstance().dismissDialog();
            }
        };

        // The subscriber is given the activity, and addToCompose registers the returned
        // subscription in the shared CompositeSubscription passed to the constructor.
        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("yau/pbgcb.do", subscriber, mView);
        addToCompose(mModel.getGreenCard(mSubscriber, ID, Pwd));


    }


    public void loadData() {

    }
}
