/*
 * Wires BankAddActivity to its layout by looking up seven views by id into the activity's fields.
 * It attaches debounced click listeners that call onYesClicked, onAddBankIvClicked and
 * onReturnClicked. The three clickable views are kept so unbind can detach their listeners after
 * nulling the fields, and a second unbind call throws.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class BankAddActivity_ViewBinding implements Unbinder {
  private BankAddActivity target;

  /**
   * Clickable views kept solely for unbind; the return button has no field of its own on the
   * activity.
   */
  private View view2131296417;

  private View view2131298248;

  private View view2131296374;

  public BankAddActivity_ViewBinding(BankAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankAddActivity_ViewBinding(final BankAddActivity target, View source) {
    this.target = target;

    View view;
    // edBankUserName is looked up as a TextView, matching the activity field's declared type.
    target.edBankUserName = Utils.findRequiredViewAsType(source, R.id.ed_bank_user_name, "field 'edBankUserName'", TextView.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", EditText.class);
    target.edBankNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_number, "field 'edBankNumber'", EditText.class);
    // A view that is both a field and a click target is fetched once untyped, then cast, so the
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_title_yes, "field 'tvTitleYes' and method 'onYesClicked'");
    target.tvTitleYes = Utils.castView(view, R.id.tv_title_yes, "field 'tvTitleYes'", Button.class);
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_iv, "field 'ivBankImage' and method 'onAddBankIvClicked'");
    target.ivBankImage = Utils.castView(view, R.id.add_bank_iv, "field 'ivBankImage'", ImageView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBankIvClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edBankNameTwo = Utils.findRequiredViewAsType(source, R.id.ed_bank_name_two, "field 'edBankNameTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturnClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankAddActivity target = this.target;
    // A repeated call throws because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBankUserName = null;
    target.edBankName = null;
    target.edBankNumber = null;
    target.tvTitleYes = null;
    target.ivBankImage = null;
    target.tvTitle = null;
    target.edBankNameTwo = null;

    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
