/*
 * Binds MoneyPassWordActivity to its layout, putting the entry field into edPassword and routing
 * the return view to onReturnClicked. unbind clears both once and throws on a second call.
 */
package com.torvator.user.activityjava;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.SeparatedEditText;

public class MoneyPassWordActivity_ViewBinding implements Unbinder {

  private MoneyPassWordActivity target;

  private View viewReturn;

  public MoneyPassWordActivity_ViewBinding(MoneyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPassWordActivity_ViewBinding(final MoneyPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", SeparatedEditText.class);
    // findRequiredView throws if my_return_return is absent, so the layout must contain it even
    // though no field holds it.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturnClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's field still be cleared after this.target is set to null,
    // which is what marks the binding as spent.
    MoneyPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
