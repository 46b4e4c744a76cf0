/*
 * Extends the base user-list binding with PickUserFragment's picked-user list, search box, search
 * frame and hint view. The superclass constructor runs first, so the base fields are bound before
 * these. The search box is wired two ways. Focus changes go to onSearchEditTextFocusChange, and
 * every finished text edit passes the Editable to search. unbind releases this class's fields and
 * listeners, then calls super.unbind, so teardown runs in reverse order of binding.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment_ViewBinding;

public class PickUserFragment_ViewBinding extends BaseUserListFragment_ViewBinding {
  private PickUserFragment target;

  private View searchEditTextView;

  /**
   * Held so that unbind can remove this exact watcher instance, because removeTextChangedListener
   * matches by reference.
   */
  private TextWatcher searchEditTextWatcher;

  public PickUserFragment_ViewBinding(final PickUserFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pickedUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickedUserRecyclerView, "field 'pickedUserRecyclerView'", RecyclerView.class);
    // A missing searchEditText id throws at bind time, so the fragment's layout must always
    // include it.
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText', method 'onSearchEditTextFocusChange', and method 'search'");
    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onSearchEditTextFocusChange(focusedView, hasFocus);
      }
    });
    // Only afterTextChanged forwards to search, so search sees the full text after each change,
    // including an empty Editable when the box is cleared.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.search(editable);
      }

      // Left empty because only the settled text matters to the fragment.
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    target.searchUserFrameLayout = Utils.findRequiredViewAsType(source, R.id.searchFrameLayout, "field 'searchUserFrameLayout'", FrameLayout.class);
    target.hintView = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView'");
  }

  @Override
  public void unbind() {
    PickUserFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws and does not reach
    // super.unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickedUserRecyclerView = null;
    target.searchEditText = null;
    target.searchUserFrameLayout = null;
    target.hintView = null;

    // Listeners are detached before the view reference is dropped, so the view cannot call back
    // into a fragment whose fields are now null.
    searchEditTextView.setOnFocusChangeListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextView = null;
    searchEditTextWatcher = null;

    // Runs last so the base binding can still clear its own fields after this subclass has
    // finished.
    super.unbind();
  }
}
