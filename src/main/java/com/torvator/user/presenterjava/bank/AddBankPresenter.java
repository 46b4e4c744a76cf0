/*
 * Runs the add-bank-card screen. `initView` takes the widgets from the activity and reads the
 * user's ID-card flag: when it is "1", the name and ID-card rows are hidden and only the card
 * number and phone are required; otherwise all four fields are shown and required. Text watchers
 * on the shown fields keep the confirm button and each field's clear icon in step with what has
 * been typed. `getAddBank` posts the four values with a signature from `getSign`. A success
 * response hands the data and the returned bindCardId to the SMS verification screen. Code "10001"
 * opens a web binding page instead. `getH5Url` opens the agreement page.
 */
package com.torvator.user.presenterjava.bank;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.bank.AddBankCardActivity;
import com.torvator.user.activityjava.bank.AddBankVerifySMSActivity;
import com.torvator.user.activityjava.webview.SelectPayWebViewActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.bank.AddBankBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.EncryptionUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.ContentWithSpaceEditText;
import com.umeng.utils.UmStatistics;

import rx.subscriptions.CompositeSubscription;

public class AddBankPresenter extends BasePresenterjava<AddBankCardActivity, HomeFragmentModeljava> {

    private ContentWithSpaceEditText bankNumber;
    private ImageView ivNumberDelete;
    private EditText bankName;
    private ImageView ivNameDelete;
    private EditText bankIdCard;
    private ImageView ivIdCardDelete;
    private AutoCompleteTextView bankPhone;
    private ImageView ivPhoneDelete;
    private RelativeLayout rlName;
    private View viewName;
    private RelativeLayout rlIdCard;
    private View viewIdCard;
    private Button btnYes;

    /**
     * The model is created here, so `getAddBank` can use `mModel` without a separate setup call;
     * the composite subscription goes to the base class and collects every request started through
     * `addToCompose`.
     */
    public AddBankPresenter(AddBankCardActivity mAddBankCardActivity, CompositeSubscription composeSubscription) {
        super(mAddBankCardActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    /**
     * Must run before any typing, because the confirm button and clear icons react only through
     * the watchers added here. Each call adds another set of watchers to the same fields.
     */
    public void initView() {
        bankNumber = mView.getBankNumber();
        ivNumberDelete = mView.getIvNumberDelete();
        bankName = mView.getBankName();
        ivNameDelete = mView.getIvNameDelete();
        bankIdCard = mView.getBankIdCard();
        ivIdCardDelete = mView.getIvIdCardDelete();
        bankPhone = mView.getBankPhone();
        ivPhoneDelete = mView.getIvPhoneDelete();
        rlName = mView.getRlName();
        viewName = mView.getViewName();
        rlIdCard = mView.getRlIdCard();
        viewIdCard = mView.getViewIdCard();
        btnYes = mView.getBtnYes();

        // The flag picks which fields gate the button: "1" needs card number and phone; any other
        // value needs card number, name, ID number and phone.
        if (UserInfoObject.INSTANCE.getGetisIdCard().equals("1")) {
            rlName.setVisibility(View.GONE);
            viewName.setVisibility(View.GONE);
            rlIdCard.setVisibility(View.GONE);
            viewIdCard.setVisibility(View.GONE);

            // `afterTextChanged` runs after every edit, so the button state is recomputed each
            // time. Clearing the card number disables confirm even if the phone still has text.
            bankNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnYes.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(bankNumber, bankPhone));
                    // The clear icon follows only its own field: it is visible while the card
                    // number has text and gone once it is empty.
                    ivNumberDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(bankNumber) ? View.VISIBLE : View.GONE);
                }
            });

            bankPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnYes.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(bankNumber, bankPhone));
                    ivPhoneDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(bankPhone) ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // All four inputs are shown here, so each of the four watchers below must check all of
            // them. A watcher that checked fewer fields would let the button turn on with a blank
            // field.
            rlName.setVisibility(View.VISIBLE);
            viewName.setVisibility(View.VISIBLE);
            rlIdCard.setVisibility(View.VISIBLE);
            viewIdCard.setVisibility(View.VISIBLE);

            bankNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same four-field check appears in every watcher in this branch, so the
                    // result does not depend on which field was edited last.
                    btnYes.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(bankNumber, bankName, bankIdCard, bankPhone));
                    ivNumberDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(bankNumber) ? View.VISIBLE : View.GONE);
                }
            });
            bankName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnYes.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(bankNumber, bankName, bankIdCard, bankPhone));
                    ivNameDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(bankName) ? View.VISIBLE : View.GONE);
                }
            });
            bankIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnYes.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(bankNumber, bankName, bankIdCard, bankPhone));
                    ivIdCardDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(bankIdCard) ? View.VISIBLE : View.GONE);
                }
            });
            bankPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnYes.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(bankNumber, bankName, bankIdCard, bankPhone));
                    ivPhoneDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(bankPhone) ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    // Signature: MD5 of the SHA-1 of the alphabetically ordered parameters including the open key
    private String getSign(String phoneNumber, String bankCardNumber, String name, String idCardNum) {
        // Keys are joined in alphabetical order: bankCardNumber, idCardNum, name, open_key,
        // phoneNumber. For example, card "6222", ID "X1", name "Li" and phone "138" give
        // "bankCardNumber=6222&idCardNum=X1&name=Li&open_key=…&phoneNumber=138". Any change to the
        // order or spelling changes the digest.
        String temp = "bankCardNumber=" + bankCardNumber + "&idCardNum=" + idCardNum + "&name=" + name + "&open_key=OPEN_KEY_PLACEHOLDER" + "&phoneNumber=" + phoneNumber;
        String sha1 = EncryptionUtils.sha1(temp);
        // The SHA-1 result string is hashed again with MD5, and that MD5 string is what
        // `getAddBank` sends as the signature.
        return EncryptionUtils.md5(sha1);
    }

    /**
     * The bean is built before the request so the success callback can add the returned bindCardId
     * to it. The whole bean is then passed on to the verification screen.
     */
    public void getAddBank(String cardNumber, String phoneNumber, String name, String idCardNum) {
        AddBankBeans addBankBeans = new AddBankBeans();
        addBankBeans.setCardNumber(cardNumber);
        addBankBeans.setIdCardNum(idCardNum);
        addBankBeans.setName(name);
        addBankBeans.setPhoneNumber(phoneNumber);

        AbstractSubscriberListener<String> callback = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    // The response data is parsed only to read bindCardId. The other fields come
                    // from what the user typed, not from the server.
                    AddBankBeans dataBean = JsonHelper.fromJson(data.getData(), AddBankBeans.class);
                    addBankBeans.setBindCardId(dataBean.getBindCardId());
                    // The next screen receives card number, ID number, name, phone and bindCardId.
                    // That screen shows the phone and confirms with the bindCardId.
                    IntentUtils.gotoActivityWithData(mView, AddBankVerifySMSActivity.class, addBankBeans);

                    UmStatistics.CustomClick(mView, "BankCard");
                    ((AddBankCardActivity) mView).finish();

                    ToastUtil.showToast(mView, data.getMessage());
                } else {
                    // Code "10001" skips SMS verification. The bindCardId and redirect URL in the
                    // response, plus the user token, are added as query parameters to a URL that
                    // is fetched asynchronously. For example, base S gives
                    // "S?bindCardId=B&bindCardRedirectUrl=R&token=T".
                    if (data.getCode().equals("10001")) {
                        AddBankBeans dataBean = JsonHelper.fromJson(data.getData(), AddBankBeans.class);

                        AppH5UrlConfig.INSTANCE.loadAddBankCardUrl(s -> {
                            SelectPayWebViewActivity.startActivity(mView, ((AddBankCardActivity) mView).getString(R.string.user_text_11_5), s + "?bindCardId=" + dataBean.getBindCardId() + "&bindCardRedirectUrl=" + dataBean.getBindCardRedirectUrl() + "&token=" + UserInfoObject.INSTANCE.getUserToken(), "1", dataBean.getBindCardId());
                            UmStatistics.CustomClick(mView, "BankCard");
                            ((AddBankCardActivity) mView).finish();
                            // The loader's callback must return a value. Null is returned because
                            // nothing is taken from it.
                            return null;
                        });
                    } else {
                        // Any other non-success code only shows the server's message and leaves
                        // the form open, so the user can edit and resubmit.
                        ToastUtil.showToast(mView, data.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // Request or parse failures surface only as the exception message in a toast. The
                // form stays as it was.
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbsxybc.do", callback, mView);
        // Arguments go to `getSign` in the same positional order as its parameters (phone, card,
        // name, ID). Swapping card and phone here would sign different values than the ones sent.
        addToCompose(mModel.tradePbsxybc(phoneNumber, cardNumber, name, idCardNum, getSign(phoneNumber, cardNumber, name, idCardNum), subscriber));
    }

    public void getH5Url() {
        AppH5UrlConfig.INSTANCE.loadExpressAgreementUrl(s -> {
            // The page URL is fetched asynchronously. The web view opens only once the loader
            // calls back with it.
            WebViewActivity.startActivity(mView, ((AddBankCardActivity) mView).getString(R.string.back_list_text_14_1), s, "1");
            return null;
        });
    }
}
