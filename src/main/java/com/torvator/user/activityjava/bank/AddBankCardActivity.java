/*
 * Screen for entering a bank card: it binds the card number, holder name, ID card and phone inputs
 * with their clear icons, and leaves setup and submission to an AddBankPresenter that receives
 * this activity. Every click reaches the single onClick method. Clear icons empty one field each,
 * help icons open dialogs, and the confirm button gathers the inputs and passes them to
 * getAddBank. The public getters expose the bound views, and they return null once the view
 * binding's unbind has run.
 */
package com.torvator.user.activityjava.bank;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.bank.AddBankPresenter;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.view.ContentWithSpaceEditText;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;

public class AddBankCardActivity extends BaseActivityJava<AddBankPresenter> {

    @BindView(R.id.bank_number)
    ContentWithSpaceEditText bankNumber;
    @BindView(R.id.iv_number_delete)
    ImageView ivNumberDelete;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.iv_name_delete)
    ImageView ivNameDelete;
    @BindView(R.id.bank_id_card)
    EditText bankIdCard;
    @BindView(R.id.iv_id_card_delete)
    ImageView ivIdCardDelete;
    @BindView(R.id.bank_phone)
    AutoCompleteTextView bankPhone;
    @BindView(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.view_name)
    View viewName;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.view_id_card)
    View viewIdCard;
    @BindView(R.id.btn_yes)
    Button btnYes;

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        // View setup is left entirely to the presenter; this activity adds none of its own.
        mPresenter.initView();
    }

    /**
     * The view binding attaches a listener that forwards to this method for each id listed here,
     * so a new clickable view needs an entry here, a case below and a matching listener in the
     * binding.
     */
    @OnClick({R.id.iv_left_image, R.id.bank_number_help_iv, R.id.iv_number_delete, R.id.iv_name_delete, R.id.bank_phone_help_iv, R.id.iv_phone_delete, R.id.iv_id_card_delete, R.id.btn_yes, R.id.tv_pay_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_image:
                finish();
                break;
            case R.id.bank_number_help_iv:
                // Dialogs and submissions run only when FastClickUtil.isFastClick returns false, a
                // check made on top of the binding's debouncing listener.
                if (!FastClickUtil.isFastClick()) {
                    EditSystemDialogFragmentHelper.showAddBankNumberHelpDialog(getSupportFragmentManager(), false);
                }
                break;
            case R.id.iv_number_delete:
                // Each clear icon resets only its own field; the other inputs keep their text.
                bankNumber.setText("");
                break;
            case R.id.iv_name_delete:
                bankName.setText("");
                break;
            case R.id.bank_phone_help_iv:
                if (!FastClickUtil.isFastClick()) {
                    EditSystemDialogFragmentHelper.showAddBankPhoneHelpDialog(getSupportFragmentManager(), false);
                }
                break;
            case R.id.iv_phone_delete:
                bankPhone.setText("");
                break;
            case R.id.iv_id_card_delete:
                bankIdCard.setText("");
                break;
            case R.id.btn_yes:
                if (!FastClickUtil.isFastClick()) {
                    // The card number is read through getTextWithoutSpace, while the phone text is
                    // taken exactly as typed.
                    String bankNumberTo = bankNumber.getTextWithoutSpace();
                    String phone = bankPhone.getText().toString();
                    // Stored values take precedence over typed ones: when getGetisIdCard is "1"
                    // and both the stored bank name and identity are non-empty (TextUtils.isEmpty
                    // treats null and "" alike), those stored values are sent and the name and ID
                    // card fields are ignored. For example, a flag of "1" with a stored name but
                    // an empty identity falls to the else branch and sends the typed name and ID
                    // card.
                    if (UserInfoObject.INSTANCE.getGetisIdCard().equals("1")
                            && !TextUtils.isEmpty(UserInfoObject.INSTANCE.getGetisBankName())
                            && !TextUtils.isEmpty(UserInfoObject.INSTANCE.getIdentity())) {
                        mPresenter.getAddBank(bankNumberTo, phone,UserInfoObject.INSTANCE.getGetisBankName(),UserInfoObject.INSTANCE.getIdentity());
                    } else {
                        // No emptiness check is made here; the typed name and ID card are passed
                        // on as they are.
                        String name = bankName.getText().toString();
                        String id_card = bankIdCard.getText().toString();
                        mPresenter.getAddBank(bankNumberTo, phone, name, id_card);
                    }
                }

                break;
            case R.id.tv_pay_agreement:
                if (!FastClickUtil.isFastClick()) {
                   // The agreement link only asks the presenter for its URL; nothing is opened
                   // directly from here.
                   mPresenter.getH5Url();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The getters return the bound views, and they return null after the binding's unbind has
     * cleared the fields.
     */
    public ContentWithSpaceEditText getBankNumber() {
        return bankNumber;
    }

    public ImageView getIvNumberDelete() {
        return ivNumberDelete;
    }

    public EditText getBankName() {
        return bankName;
    }

    public ImageView getIvNameDelete() {
        return ivNameDelete;
    }

    public EditText getBankIdCard() {
        return bankIdCard;
    }

    public ImageView getIvIdCardDelete() {
        return ivIdCardDelete;
    }

    public AutoCompleteTextView getBankPhone() {
        return bankPhone;
    }

    public ImageView getIvPhoneDelete() {
        return ivPhoneDelete;
    }

    public RelativeLayout getRlName() {
        return rlName;
    }

    public View getViewName() {
        return viewName;
    }

    public RelativeLayout getRlIdCard() {
        return rlIdCard;
    }

    public View getViewIdCard() {
        return viewIdCard;
    }

    public Button getBtnYes() {
        return btnYes;
    }
}
