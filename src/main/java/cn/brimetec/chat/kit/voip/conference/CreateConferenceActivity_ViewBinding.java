/*
 * Binds the conference-creation screen's inputs to its activity. It stores two text fields, two
 * switches and a create button in the activity's fields. The text fields forward every finished
 * edit to the activity, and the button forwards its clicks. The attached watchers and listener are
 * kept so that unbind can remove them again.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

public class CreateConferenceActivity_ViewBinding implements Unbinder {
  private CreateConferenceActivity target;

  private View titleView;

  private TextWatcher titleTextWatcher;

  private View descView;

  private TextWatcher descTextWatcher;

  private View createView;

  /**
   * The lookup source is the window's decor view, so this form works only after the activity has
   * set its content view.
   */
  public CreateConferenceActivity_ViewBinding(CreateConferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateConferenceActivity_ViewBinding(final CreateConferenceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.conferenceTitleTextInputEditText, "field 'titleEditText' and method 'conferenceTitleChannelName'");
    target.titleEditText = Utils.castView(view, R.id.conferenceTitleTextInputEditText, "field 'titleEditText'", FixedTextInputEditText.class);
    titleView = view;
    // Only afterTextChanged does work. It passes the field's live Editable to the activity after
    // each change, including a change that clears the text.
    titleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.conferenceTitleChannelName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    view = Utils.findRequiredView(source, R.id.conferenceDescTextInputEditText, "field 'descEditText' and method 'conferenceDescChannelName'");
    target.descEditText = Utils.castView(view, R.id.conferenceDescTextInputEditText, "field 'descEditText'", FixedTextInputEditText.class);
    descView = view;
    descTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.conferenceDescChannelName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(descTextWatcher);
    target.audioOnlySwitch = Utils.findRequiredViewAsType(source, R.id.audioOnlySwitch, "field 'audioOnlySwitch'", Switch.class);
    target.audienceSwitch = Utils.findRequiredViewAsType(source, R.id.audienceSwitch, "field 'audienceSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.createConferenceBtn, "field 'createButton' and method 'onClickCreateBtn'");
    target.createButton = Utils.castView(view, R.id.createConferenceBtn, "field 'createButton'", Button.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateBtn();
      }
    });
  }

  /**
   * The watchers must be removed explicitly. Dropping the references alone would leave them
   * attached to the edit texts, and each watcher still holds the activity through its captured
   * target.
   */
  @Override
  public void unbind() {
    CreateConferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEditText = null;
    target.descEditText = null;
    target.audioOnlySwitch = null;
    target.audienceSwitch = null;
    target.createButton = null;

    ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
    titleTextWatcher = null;
    titleView = null;
    ((TextView) descView).removeTextChangedListener(descTextWatcher);
    descTextWatcher = null;
    descView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
