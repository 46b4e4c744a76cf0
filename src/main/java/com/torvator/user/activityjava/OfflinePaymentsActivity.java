/*
 * Offline payment screen where the user types an amount, optionally adds a note, and confirms.
 * OfflinePaymentsPresenter does the loading and the trade request, and reaches the views through
 * the getters at the end. initView clears the payment note stored in UserInfoObject and passes the
 * "userHeadUrl" extra to the presenter. The note dialog's callback reads that stored note back to
 * update the labels.
 */
package com.torvator.user.activityjava;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.OfflinePaymentsPresenter;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * description     线下付款
 */
public class OfflinePaymentsActivity extends BaseActivityJava<OfflinePaymentsPresenter> {

    @BindView(R.id.niv_user_icon)
    RoundedImageView nivUserIcon;

    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.ed_number_money)
    EditText edNumberMoney;
    @BindView(R.id.yes_btn)
    Button yesBtn;
    @BindView(R.id.pay_webView)
    WebView payWebView;
    @BindView(R.id.tv_make)
    TextView tvMake;
    @BindView(R.id.tv_make_text)
    TextView tvMakeText;

    @Override
    protected OfflinePaymentsPresenter createPresenter() {
        return new OfflinePaymentsPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offline_payments;
    }

    @Override
    protected void initView() {
        // Resets the shared note so one from an earlier visit is not shown or sent. The note
        // dialog callback below reads this same field.
        UserInfoObject.INSTANCE.setPayMake("");
        mPresenter.initView(getIntent().getStringExtra("userHeadUrl"));
    }

    @Override
    protected void loadData() {

    }

    /**
     * iv_left_image has no field and is bound only for this click.
     */
    @OnClick(R.id.iv_left_image)
    public void onFinshClicked() {
        finish();
    }

    @OnClick(R.id.yes_btn)
    public void onYesBtnClicked() {
        // Ignores fast repeat taps and an empty amount. Otherwise the typed text is passed to the
        // presenter unparsed.
        if (FastClickUtil.isFastClick()) return;
        if (TextUtils.isEmpty(edNumberMoney.getText().toString())) return;
            mPresenter.getTradePbqop(edNumberMoney.getText().toString());

    }


    @OnClick(R.id.tv_make)
    public void onTvMakeClicked() {
        if (FastClickUtil.isFastClick()) return;

        // The callback ignores its result string and re-reads UserInfoObject's note instead. A
        // non-empty note is shown through the binding_we_chat_text_15_1 format and changes the
        // button label. An empty note hides the text and restores the original label.
        EditSystemDialogFragmentHelper.showPayMakeTextDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {
                if (!TextUtils.isEmpty((UserInfoObject.INSTANCE.getPayMake()))) {
                    tvMakeText.setVisibility(View.VISIBLE);
                    tvMakeText.setText(String.format(getString(R.string.binding_we_chat_text_15_1) + "", UserInfoObject.INSTANCE.getPayMake()));
                    tvMake.setText(R.string.SetMoneyActivity_text1);
                } else {
                    tvMakeText.setVisibility(View.GONE);
                    tvMake.setText(R.string.binding_we_chat_text_15);
                }

            }
        },false);
    }

    @OnClick(R.id.ed_delete_iv)
    public void onEtDeleteClicked() {
        // Clears only the amount field; the stored note is untouched.
        edNumberMoney.setText("");
    }

    /**
     * The getters below let the presenter fill in and read these views.
     */
    public RoundedImageView getNivUserIcon() {
        return nivUserIcon;
    }

    public TextView getTvOne() {
        return tvOne;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    public EditText getEdNumberMoney() {
        return edNumberMoney;
    }

    public Button getYesBtn() {
        return yesBtn;
    }

    public WebView getPayWebView() {
        return payWebView;
    }
}
