/*
 * Runs the screen that checks the user's phone with an SMS code before a new payment password is
 * set. Once initView has cached the activity's views, loadData shows the stored phone number,
 * links the Next button and the clear icon to whether the code field has text, and requests a code
 * at once. If the send fails, the screen closes. If setOnVerifyCode gets a success response,
 * MoneyNewPassWordActivity opens and this screen closes. Each request's subscription is added to
 * the CompositeSubscription passed to the constructor.
 */
package com.torvator.user.presenterjava.securitypaypassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.securitypaypassword.AssetPasswordVerificationActivity;
import com.torvator.user.activityjava.securitypaypassword.MoneyNewPassWordActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.CountDownHelp;
import com.torvator.user.utils.IntentUtils;

import rx.subscriptions.CompositeSubscription;

public class AssetPasswordVerificationPresenter extends BasePresenterjava<AssetPasswordVerificationActivity, HomeFragmentModeljava> {

    /**
     * These views are cached by initView, which must run before loadData or either request method
     * because those methods use the views without null checks.
     */
    private Button  btnNext;
    private TextView     codeSendTv;
    private EditText     codePhoneEd;
    private ImageView    ivDelete;
    private TextView     tvPhone;

    public AssetPasswordVerificationPresenter(AssetPasswordVerificationActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        btnNext = mView.getBtnNext();
        codePhoneEd = mView.getCodePhoneEd();
        codeSendTv = mView.getCodeSendTv();
        ivDelete = mView.getIvDelete();
        tvPhone = mView.getTvPhone();

    }


    public void loadData() {
        // Next starts disabled because the code field stays empty until the watcher below sees
        // input.
        btnNext.setEnabled(false);
        // The label is the resource text, then a '+', then the stored prefix and the phone number,
        // separated by spaces.
        tvPhone.setText(mView.getString(com.torvator.user.R.string.login_text_14) + " +" + UserInfoObject.INSTANCE.getMobile_prefix() + " " + UserInfoObject.INSTANCE.getUserPhone());
        codePhoneEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty input, even one character, enables Next and shows the delete icon,
                // and clearing the field reverses both.
                if (editable.toString().length() > 0) {
                    btnNext.setEnabled(true);
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    btnNext.setEnabled(false);
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        getVerifyCode();
    }

    public void getVerifyCode() {
        // Disabling the send control first stops repeat taps while the request is in flight, and
        // both failure paths enable it again.
        codeSendTv.setEnabled(false);
        String userPhone = UserInfoObject.INSTANCE.getUserPhone();
        // The '+' is removed for this request, so a stored prefix "+44" is sent as "44".
        String mobilePrefix = UserInfoObject.INSTANCE.getMobile_prefix().replace("+", "");


        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    // 60 is the countdown length given to CountDownHelp, which is keyed by the
                    // activity name and tied to this activity.
                    CountDownHelp.INSTANCE.downWithTextView("AssetPasswordVerificationActivity", 60, codeSendTv, (androidx.appcompat.app.AppCompatActivity) mView);

                } else {
                    // A rejected send shows the server message and closes the screen. A transport
                    // error in onFailure is handled the same way.
                    ToastUtil.showToast(mView, responseData.getMessage());
                    codeSendTv.setEnabled(true);
                    mView.finish();
                }

            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                codeSendTv.setEnabled(true);
                ToastUtil.showToast(mView, e.getMessage());
                mView.finish();

            }
        };

        ProgressSubscriber subscriber = new ProgressSubscriber("sms/pbsend.do", listener, mView, true);
        addToCompose(mModel.sendMsgLogin(userPhone, mobilePrefix, "13", subscriber));
    }

    /**
     * Sends the typed code to the server, and only a success response moves on to choosing the new
     * password.
     */
    public void setOnVerifyCode(String code) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    IntentUtils.gotoActivity(mView, MoneyNewPassWordActivity.class);
                    mView.finish();
                } else {
                    // A wrong code only shows the message and leaves the screen open, so the user
                    // can try again.
                    ToastUtil.showToast(mView, responseData.getMessage());
                }

            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());

            }
        };

        ProgressSubscriber subscriber = new ProgressSubscriber("sys/pbagre.do", listener, mView, true);
        // Unlike getVerifyCode, this passes the prefix as stored, without removing '+'.
        addToCompose(mModel.getSmsPbverify(UserInfoObject.INSTANCE.getUserPhone(), UserInfoObject.INSTANCE.getMobile_prefix(), code, subscriber));

    }


}
