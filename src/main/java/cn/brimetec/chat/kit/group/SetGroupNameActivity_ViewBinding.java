/*
 * Binds SetGroupNameActivity's name field to its view and forwards every text edit to the
 * activity's onTextChanged. unbind later detaches the watcher and clears the reference, and it
 * must run exactly once after binding.
 */
package cn.brimetec.chat.kit.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SetGroupNameActivity_ViewBinding implements Unbinder {
  private SetGroupNameActivity target;

  private View nameEditTextView;

  private TextWatcher nameEditTextWatcher;

  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupNameActivity_ViewBinding(final SetGroupNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks nameEditText, using the quoted field and method names in the
    // error message.
    view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'onTextChanged'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    // Kept together with the watcher so unbind can remove this exact listener.
    nameEditTextView = view;
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The text and range arguments are dropped, so the activity only learns that the text
        // changed and must read the field itself.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupNameActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    ((TextView) nameEditTextView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditTextView = null;
  }
}
