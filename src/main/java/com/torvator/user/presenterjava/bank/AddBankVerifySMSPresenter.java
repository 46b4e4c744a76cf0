/*
 * Handles the SMS step of binding a card. `initView` keeps the `AddBankBeans` from the previous
 * screen and shows the country code and phone. `loadData` starts the code countdown and enables
 * confirm only while a code is typed. `getAddBank` resubmits the card details; on success it
 * stores the new bindCardId and restarts the countdown. `getPbsxyBccf` sends bindCardId and code
 * with a signature from `getSignYes`, shows a spinner on the button until a reply arrives, and on
 * success opens the success screen. `initView` must run first, since the other methods use its
 * widgets.
 */
package com.torvator.user.presenterjava.bank;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.bank.AddBankSuccessActivity;
import com.torvator.user.activityjava.bank.AddBankVerifySMSActivity;
import com.torvator.user.beans.bank.AddBankBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.EncryptionUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.CountDownTextView;

import rx.subscriptions.CompositeSubscription;

public class AddBankVerifySMSPresenter extends BasePresenterjava<AddBankVerifySMSActivity, HomeFragmentModeljava> {

    private TextView tvPhone;
    private CountDownTextView codeSendTv;
    private ImageView ivEdDelete;
    private AutoCompleteTextView codePhoneEd;
    private Button btnConfirm;
    private ProgressBar viewPb;

    public AddBankVerifySMSPresenter(AddBankVerifySMSActivity mAddBankVerifySMSActivity, CompositeSubscription composeSubscription) {
        super(mAddBankVerifySMSActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    /**
     * Holds the card data for this screen. Its bindCardId is overwritten after each successful
     * resubmission, so reading it later always gives the newest id.
     */
    private AddBankBeans mMessage;

    public void initView(AddBankBeans mMessageTwo) {
        mMessage = mMessageTwo;
        tvPhone = mView.getTvPhone();
        codeSendTv = mView.getCodeSendTv();
        ivEdDelete = mView.getIvEdDelete();
        codePhoneEd = mView.getCodePhoneEd();
        btnConfirm = mView.getBtnConfirm();
        viewPb = mView.getViewPb();

        // The plus sign is removed from the stored dialing code, so "+44" and phone "7700" are
        // shown as "<label> 44 7700".
        tvPhone.setText(mView.getString(R.string.login_text_14) + " " + UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "") + " " + mMessage.getPhoneNumber());
    }

    // Signature: MD5 of the SHA-1 of the alphabetically ordered parameters including the open key
    private String getSign(String phoneNumber, String bankCardNumber, String name, String idCardNum) {
        String temp = "bankCardNumber=" + bankCardNumber + "&idCardNum=" + idCardNum + "&name=" + name + "&open_key=OPEN_KEY_PLACEHOLDER" + "&phoneNumber=" + phoneNumber;
        String sha1 = EncryptionUtils.sha1(temp);
        return EncryptionUtils.md5(sha1);
    }

    public void getAddBank(String cardNumber, String phoneNumber, String name, String idCardNum) {
        AbstractSubscriberListener<String> callback = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    AddBankBeans dataBean = JsonHelper.fromJson(data.getData(), AddBankBeans.class);
                    // If `initView` has not stored a bean, the new bindCardId is dropped and the
                    // countdown is not restarted, but the toast below still appears.
                    if (mMessage != null) {
                        mMessage.setBindCardId(dataBean.getBindCardId());
                        codeSendTv.sendMsg("", "");
                    }
                }
                // This toast is outside the success check, so the server message is shown for both
                // success and error responses.
                ToastUtil.showToast(mView, data.getMessage());
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbsxybc.do", callback, mView);
        addToCompose(mModel.tradePbsxybc(phoneNumber, cardNumber, name, idCardNum, getSign(phoneNumber, cardNumber, name, idCardNum), subscriber));
    }

    public void loadData() {
        // The countdown starts right away, before the watcher is added, so the send control is in
        // countdown state as soon as data is loaded.
        codeSendTv.sendMsg("", "");
        codePhoneEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(codePhoneEd));
                ivEdDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(codePhoneEd) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void getPbsxyBccf(String bindCardId, String codePhone) {
        // Clearing and disabling the button before the request blocks a second tap while the
        // confirmation is pending.
        showPb();
        AbstractSubscriberListener<String> callback = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                // The button is restored on every reply. A non-success response shows no message
                // and leaves the user on this screen.
                noShowPb();
                if (data.isSuccess()) {
                    IntentUtils.gotoActivity(mView, AddBankSuccessActivity.class);
                    ((AddBankVerifySMSActivity) mView).finish();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                noShowPb();
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbsxybc.do", callback, mView);
        // `codePhone` is signed under the key kaptchaCode. The same two values must reach both the
        // request and `getSignYes`, or the signature will not match them.
        addToCompose(mModel.tradePbsxybccf(bindCardId, codePhone, getSignYes(bindCardId, codePhone), subscriber));
    }

    private void showPb() {
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the button label from resources because `showPb` blanked it. Both callbacks rely on
     * this to undo `showPb`.
     */
    private void noShowPb() {
        btnConfirm.setText(R.string.back_list_text_20);
        btnConfirm.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }

    private String getSignYes(String bindCardId, String kaptchaCode) {
        // Keys are in alphabetical order: bindCardId, kaptchaCode, open_key. For example, "B7" and
        // "123456" give "bindCardId=B7&kaptchaCode=123456&open_key=…", which is hashed with SHA-1
        // and then MD5.
        String temp = "bindCardId=" + bindCardId + "&kaptchaCode=" + kaptchaCode + "&open_key=OPEN_KEY_PLACEHOLDER";
        String sha1 = EncryptionUtils.sha1(temp);
        return EncryptionUtils.md5(sha1);
    }

}
