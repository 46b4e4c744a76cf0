/*
 * Sets and clears the tvCode field of a CountDownTextView. The constructor finds R.id.tv_code in
 * the source view, and unbind nulls the field.
 */
package com.torvator.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class CountDownTextView_ViewBinding implements Unbinder {
  private CountDownTextView target;

  public CountDownTextView_ViewBinding(CountDownTextView target) {
    // The view serves as its own source, so the lookup searches its own children.
    this(target, target);
  }

  public CountDownTextView_ViewBinding(CountDownTextView target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownTextView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
  }
}
