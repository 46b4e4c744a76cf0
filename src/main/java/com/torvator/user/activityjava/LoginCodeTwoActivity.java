/*
 * Shows the second step of a code-based flow for one phone number. It reads a
 * ForgetPassWordStepBeans from the launching intent, adapts the layout and button label to its
 * type, and starts a countdown on the send-code text. Sends and confirmations are forwarded to
 * LoginCodeTwoPresenter. Back and return clicks route to a screen chosen from the type and the
 * activity type. The countdown is keyed by the tag "LoginCodeTwoActivity", which onDestroy uses to
 * cancel it.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.login.BindingWeChatActivity;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.LoginCodeTwoPresenter;
import com.torvator.user.utils.CountDownHelp;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;

public class LoginCodeTwoActivity extends BaseActivityJava<LoginCodeTwoPresenter> {

  @Override
  protected LoginCodeTwoPresenter createPresenter() {
    return new LoginCodeTwoPresenter(this, mComposeSubscription);
  }


  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.code_send_tv)
  TextView codeSendTv;
  @BindView(R.id.code_phone_ed)
  AutoCompleteTextView codePhoneEd;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.view_pb)
  LinearLayout viewPb;
  @BindView(R.id.rl_four)
  RelativeLayout rlFour;
  @BindView(R.id.view_two)
  View viewTwo;
  @BindView(R.id.ed_code_two)
  EditText edCodeTwo;
  @BindView(R.id.iv_ed_delete)
  ImageView ivEdDelete;
  @BindView(R.id.iv_ed_delete_two)
  ImageView ivEdDeleteTwo;
  /**
   * type, phone and forget are set in initView and read by every later handler, so they hold
   * values only after initView runs.
   */
  private String type;
  private String phone;
  private ForgetPassWordStepBeans forget;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_login_code_two;
  }

  @Override
  protected void initView() {
    // The intent must carry a "forget" extra; without it, forget is null and the next line throws.
    forget = (ForgetPassWordStepBeans) getIntent().getSerializableExtra("forget");
    phone = forget.getPhone();
    type = forget.getType();
    mPresenter.initView(phone);
    // "11" hides the second input row and its divider and labels the button by activity type: "1"
    // gives the login text, any other value the binding text. A type other than "10", "11" or "12"
    // leaves the inflated layout unchanged.
    if (type.equals("11")) {
      rlFour.setVisibility(View.GONE);
      viewTwo.setVisibility(View.GONE);
      btnConfirm.setText(getString(R.string.activity_login__login));
      if (forget.getActivityType().equals("1")) {
        btnConfirm.setText(getString(R.string.activity_login__login));
      } else {
        btnConfirm.setText(getString(R.string.binding_we_chat_text_1));
      }
    } else if (type.equals("10")) {
      rlFour.setVisibility(View.VISIBLE);
      viewTwo.setVisibility(View.VISIBLE);
      btnConfirm.setText(getString(R.string.manual_input_text_5));
    } else if (type.equals("12")) {
      rlFour.setVisibility(View.GONE);
      viewTwo.setVisibility(View.GONE);
      btnConfirm.setText(getString(R.string.manual_input_text_5));
    }
  }

  @Override
  protected void loadData() {
    // Strips any "+" from the stored code before prefixing one, so "+44" or "44" both produce
    // "<label> +44 <phone>". Relies on phone already being set by initView.
    tvPhone.setText(getString(R.string.login_text_14) + " +" + UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "")
        + " " + phone);
    // The tag must match the one in onDestroy. 60 is the count passed to the helper for
    // codeSendTv.
    CountDownHelp.INSTANCE.downWithTextView("LoginCodeTwoActivity", 60, codeSendTv, this);
  }

  @OnClick(R.id.iv_return)
  public void onReturnClicked() {
    // Types "12" and "10" with activity type "1" just close. Any other activity type goes to
    // BindingWeChatActivity. Remaining types with "1" reopen LoginCodeActivity. onBackPressed
    // repeats this branch, so change both together.
    if (type.equals("12") || type.equals("10")) {
      if (forget.getActivityType().equals("1")) {
        finish();
      } else {
        IntentUtils.gotoActivity(this, BindingWeChatActivity.class);
        finish();
      }
    } else {
      if (forget.getActivityType().equals("1")) {
        IntentUtils.gotoActivity(this, LoginCodeActivity.class);
        finish();
      } else {
        IntentUtils.gotoActivity(this, BindingWeChatActivity.class);
        finish();
      }
    }
  }

  @OnClick(R.id.code_send_tv)
  public void onSendCodeClicked() {
    // FastClickUtil adds a second guard on top of the listener debounce.
    if (!FastClickUtil.isFastClick()) {
      mPresenter.onSendMsgClicked(phone, type, forget);
    }
  }

  @OnClick(R.id.btn_confirm)
  public void onCodeLoginClicked() {
    if (!FastClickUtil.isFastClick()) {
      mPresenter.CodeLogin(forget);
    }
  }

  @OnClick(R.id.iv_ed_delete)
  public void onEdDeleteClicked() {
    codePhoneEd.setText("");
  }

  @OnClick(R.id.iv_ed_delete_two)
  public void onEdCodeDeleteClicked() {
    edCodeTwo.setText("");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the countdown started in loadData, so it stops updating codeSendTv once the activity
    // is gone.
    CountDownHelp.INSTANCE.cancelJob("LoginCodeTwoActivity");
  }

  /**
   * These public accessors expose the package-private bound views to code outside this package.
   */
  public TextView getCodeSendTv() {
    return codeSendTv;
  }

  public EditText getEdCodeTwo() {
    return edCodeTwo;
  }

  public EditText getCodePhoneEd() {
    return codePhoneEd;
  }

  public Button getBtnConfirm() {
    return btnConfirm;
  }

  public LinearLayout getViewPb() {
    return viewPb;
  }

  public ImageView getIvEdDelete() {
    return ivEdDelete;
  }

  public ImageView getIvEdDeleteTwo() {
    return ivEdDeleteTwo;
  }

  @Override
  public void onBackPressed() {
    // Does not call super.onBackPressed. The same routing as onReturnClicked decides where back
    // goes.
    if (type.equals("12") || type.equals("10")) {
      if (forget.getActivityType().equals("1")) {
        finish();
      } else {
        IntentUtils.gotoActivity(this, BindingWeChatActivity.class);
        finish();
      }
    } else {
      if (forget.getActivityType().equals("1")) {
        IntentUtils.gotoActivity(this, LoginCodeActivity.class);
        finish();
      } else {
        IntentUtils.gotoActivity(this, BindingWeChatActivity.class);
        finish();
      }
    }
  }
}
