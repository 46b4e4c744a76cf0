/*
 * Binds the announcement EditText of a SetGroupAnnouncementActivity and calls the activity's
 * onTextChanged on every text change. The before and after callbacks do nothing. The view and the
 * watcher are kept in fields so unbind can remove exactly the watcher that was added. unbind then
 * clears the field and throws if it is called again.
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

public class SetGroupAnnouncementActivity_ViewBinding implements Unbinder {
    private SetGroupAnnouncementActivity target;

    private View announcementEditTextView;
    /**
     * The same instance must be passed to removeTextChangedListener, since a new watcher would not
     * match the registered one.
     */
    private TextWatcher announcementEditTextWatcher;

    public SetGroupAnnouncementActivity_ViewBinding(SetGroupAnnouncementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetGroupAnnouncementActivity_ViewBinding(final SetGroupAnnouncementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.announcementEditText, "field 'announcementEditText' and method 'onTextChanged'");
        target.announcementEditText = Utils.castView(view, R.id.announcementEditText, "field 'announcementEditText'", EditText.class);
        announcementEditTextView = view;
        announcementEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // No text or range is passed on, so the activity must read announcementEditText
                // itself to see the new content.
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(announcementEditTextWatcher);
    }

    @Override
    public void unbind() {
        SetGroupAnnouncementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.announcementEditText = null;

        ((TextView) announcementEditTextView).removeTextChangedListener(announcementEditTextWatcher);
        // Removal above uses the saved view, because the target's field has already been nulled.
        announcementEditTextWatcher = null;
        announcementEditTextView = null;
    }
}
