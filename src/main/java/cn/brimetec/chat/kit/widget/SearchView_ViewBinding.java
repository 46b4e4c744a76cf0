/*
 * Binds a search widget to its own child views: it finds the edit text and the cancel view and
 * routes cancel clicks to onCancelClick. The cancel view is kept so that unbind can remove its
 * listener once the fields are cleared.
 */
package cn.brimetec.chat.kit.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View cancelView;

  /**
   * The widget is its own lookup source, so its children must already be inflated when this runs.
   */
  public SearchView_ViewBinding(SearchView target) {
    this(target, target);
  }

  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mCancelView' and method 'onCancelClick'");
    target.mCancelView = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  /**
   * This clears both fields and the click listener. Calling it again throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    SearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mCancelView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
