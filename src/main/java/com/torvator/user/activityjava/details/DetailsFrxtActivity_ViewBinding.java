/*
 * Binds DetailsFrxtActivity's text field and attaches debounced listeners to the back and exchange
 * views. These listeners call no-argument handlers, so the tapped view is not passed on. unbind
 * clears the field and both listeners once, and throws if it is called again.
 */
package com.torvator.user.activityjava.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class DetailsFrxtActivity_ViewBinding implements Unbinder {
  private DetailsFrxtActivity target;

  private View view2131297356;

  private View view2131296456;

  public DetailsFrxtActivity_ViewBinding(DetailsFrxtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsFrxtActivity_ViewBinding(final DetailsFrxtActivity target, View source) {
    this.target = target;

    target.mTvFrxt = Utils.findRequiredViewAsType(source, R.id.tv_frxt, "field 'mTvFrxt'", TextView.class);
    View view;
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onFinishClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onBtnExchangeClicked'");
    view2131296456 = view;
    // This debounced listener sits in front of the activity's own FastClickUtil check, so a tap
    // must pass both gates to reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnExchangeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFrxtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFrxt = null;

    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
