/*
 * Looks up the name edit text in the activity's layout, stores it in the activity's nameEditText
 * field, and forwards every text change to inputNewName with the changed sequence and its start,
 * before and count values. unbind reverses this by removing the watcher and clearing the
 * references, and it succeeds only once.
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

public class ChangeMyNameActivity_ViewBinding implements Unbinder {
  private ChangeMyNameActivity target;

  private View nameEditTextView;

  private TextWatcher nameEditTextWatcher;

  public ChangeMyNameActivity_ViewBinding(ChangeMyNameActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMyNameActivity_ViewBinding(final ChangeMyNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'inputNewName'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    // Kept so that unbind can still remove the watcher after the activity's field has been
    // cleared.
    nameEditTextView = view;
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.inputNewName(p0, p1, p2, p3);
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
    ChangeMyNameActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    ((TextView) nameEditTextView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditTextView = null;
  }
}
