/*
 * Finds the alias edit text in the activity's layout, assigns it to aliasEditText, and calls
 * onAliasEditTextChange on every text change without passing the changed text. unbind detaches the
 * watcher and drops the references, and calling it twice throws.
 */
package cn.brimetec.chat.kit.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SetAliasActivity_ViewBinding implements Unbinder {
  private SetAliasActivity target;

  private View aliasEditTextView;

  private TextWatcher aliasEditTextWatcher;

  public SetAliasActivity_ViewBinding(SetAliasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAliasActivity_ViewBinding(final SetAliasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when no view with this id exists, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.aliasEditText, "field 'aliasEditText' and method 'onAliasEditTextChange'");
    target.aliasEditText = Utils.castView(view, R.id.aliasEditText, "field 'aliasEditText'", EditText.class);
    // Held separately so the watcher can be removed after target.aliasEditText is set to null.
    aliasEditTextView = view;
    aliasEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAliasEditTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(aliasEditTextWatcher);
  }

  @Override
  public void unbind() {
    SetAliasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliasEditText = null;

    ((TextView) aliasEditTextView).removeTextChangedListener(aliasEditTextWatcher);
    // Nulling these releases the view and the watcher, which captures the activity, once bindings
    // are cleared.
    aliasEditTextWatcher = null;
    aliasEditTextView = null;
  }
}
