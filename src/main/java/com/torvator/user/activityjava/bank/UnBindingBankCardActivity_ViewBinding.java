/*
 * Binds UnBindingBankCardActivity's five card-detail views into its fields and routes taps on the
 * back and confirm views to the activity's onClick(View). Construction does every lookup at once.
 * unbind reverses it by nulling the fields, removing both listeners and dropping the stored views.
 * The two click views are kept in fields only so that unbind can reach them.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class UnBindingBankCardActivity_ViewBinding implements Unbinder {
  private UnBindingBankCardActivity target;

  private View view2131297356;

  private View view2131296474;

  public UnBindingBankCardActivity_ViewBinding(UnBindingBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each lookup throws if a view is missing or has the
   * wrong type, so the layout and the fields must agree.
   */
  public UnBindingBankCardActivity_ViewBinding(final UnBindingBankCardActivity target,
      View source) {
    this.target = target;

    target.bankItemIcon = Utils.findRequiredViewAsType(source, R.id.bank_item_icon, "field 'bankItemIcon'", ImageView.class);
    target.bankItemName = Utils.findRequiredViewAsType(source, R.id.bank_item_name, "field 'bankItemName'", TextView.class);
    target.bankItemType = Utils.findRequiredViewAsType(source, R.id.bank_item_type, "field 'bankItemType'", TextView.class);
    target.bankItemNumber = Utils.findRequiredViewAsType(source, R.id.bank_item_number, "field 'bankItemNumber'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    View view;
    // The tapped view is passed through to onClick so the activity can switch on its id.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onClick'");
    view2131297356 = view;
    // ButterKnife's DebouncingOnClickListener shares one gate across all its instances, so a tap
    // on one view can swallow a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method clear the activity's
    // fields while still guarding against a second call.
    UnBindingBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankItemIcon = null;
    target.bankItemName = null;
    target.bankItemType = null;
    target.bankItemNumber = null;
    target.llBg = null;

    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
