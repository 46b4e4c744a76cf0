/*
 * Binds SearchAndPickUserFragment's user list and tip text to its fields. A debounced click on the
 * tip calls onTipTextViewClick. unbind clears both fields and removes the click listener, and only
 * one unbind is allowed.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SearchAndPickUserFragment_ViewBinding implements Unbinder {
  private SearchAndPickUserFragment target;

  private View tipTextViewView;

  public SearchAndPickUserFragment_ViewBinding(final SearchAndPickUserFragment target,
      View source) {
    this.target = target;

    View view;
    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'contactRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tipTextView, "field 'tipTextView' and method 'onTipTextViewClick'");
    target.tipTextView = Utils.castView(view, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    tipTextViewView = view;
    // The click view is not passed on, since the tip is the only click source bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTipTextViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAndPickUserFragment target = this.target;
    // The target reference acts as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactRecyclerView = null;
    target.tipTextView = null;

    tipTextViewView.setOnClickListener(null);
    // The stored view is dropped after its listener is removed, so no reference to the layout
    // outlives the binding.
    tipTextViewView = null;
  }
}
