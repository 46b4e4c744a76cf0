/*
 * Screen for confirming a new bank card with an SMS code. It takes an AddBankBeans from the
 * launching intent, hands it to AddBankVerifySMSPresenter, and routes every click through one
 * onClick method. Confirming sends the bean's bind-card id and the typed code through
 * getPbsxyBccf, while a click on the countdown view repeats getAddBank with the card details from
 * the bean. The countdown view's own onDestroy is called when the activity is destroyed.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.beans.bank.AddBankBeans;
import com.torvator.user.presenterjava.bank.AddBankVerifySMSPresenter;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.view.CountDownTextView;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;

public class AddBankVerifySMSActivity extends BaseActivityJava<AddBankVerifySMSPresenter> {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.code_send_tv)
    CountDownTextView codeSendTv;
    @BindView(R.id.iv_ed_delete)
    ImageView ivEdDelete;
    @BindView(R.id.code_phone_ed)
    AutoCompleteTextView codePhoneEd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;
    /**
     * This is read from the intent extra "data" in initView, and it is null if the launcher put
     * nothing under that key.
     */
    private AddBankBeans mMessage;

    @Override
    protected AddBankVerifySMSPresenter createPresenter() {
        return new AddBankVerifySMSPresenter(this, mComposeSubscription);
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Override
    protected void initView() {
        // The extra is cast straight to AddBankBeans, so any other Serializable stored under
        // "data" throws ClassCastException here.
        mMessage = (AddBankBeans) getIntent().getSerializableExtra("data");
        mPresenter.initView(mMessage);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_verify_s_m_s;
    }

    @OnClick({R.id.iv_return, R.id.iv_ed_delete, R.id.yes_help, R.id.btn_confirm, R.id.code_send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_ed_delete:
                codePhoneEd.setText("");
                break;
            case R.id.yes_help:
                // The help dialog opens on every click; only the binding's debouncing listener
                // limits repeats, since there is no FastClickUtil check here.
                EditSystemDialogFragmentHelper.showYesHelpDialog(getSupportFragmentManager(), false);
                break;
            case R.id.btn_confirm:
                if (!FastClickUtil.isFastClick()) {
                    String code = codePhoneEd.getText().toString();
                    // The typed code is sent as entered, paired with the bind-card id taken from
                    // the bean.
                    mPresenter.getPbsxyBccf(mMessage.getBindCardId(), code);
                }
                break;
            case R.id.code_send_tv:
                // Repeating getAddBank needs the bean; it passes the bean's card number, phone,
                // name and ID card unchanged.
                if (mMessage != null) {
                    mPresenter.getAddBank(mMessage.getCardNumber(), mMessage.getPhoneNumber(), mMessage.getName(), mMessage.getIdCardNum());
                }
                break;
            default:
                break;
        }
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public CountDownTextView getCodeSendTv() {
        return codeSendTv;
    }

    public ImageView getIvEdDelete() {
        return ivEdDelete;
    }

    public AutoCompleteTextView getCodePhoneEd() {
        return codePhoneEd;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }

    /**
     * desc: 销毁计时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding's unbind has already set this field to
        // null.
        if (codeSendTv != null) {
            codeSendTv.onDestroy();
        }
    }
}
