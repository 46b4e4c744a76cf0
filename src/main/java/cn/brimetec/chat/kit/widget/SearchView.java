/*
 * Inflates its layout into itself and binds the fields with ButterKnife. A TextWatcher then
 * forwards every edit, trimmed, to the one registered listener.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;

/**
 * Search box with a cancel button; every edit is reported to the OnQueryTextListener.
 */
public class SearchView extends LinearLayout {
    EditText mEditText;
    View mCancelView;
    private OnQueryTextListener listener;

    public interface OnQueryTextListener {
        void onQueryTextChange(String keyword);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated views directly under this LinearLayout, and bind has
        // to run after that so the views exist.
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        ButterKnife.bind(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming turns "  cat " into "cat", and spaces alone report an empty keyword.
                // Edits made before any listener is set are dropped, not queued.
                if (listener != null) listener.onQueryTextChange(s.toString().trim());
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the reports.
     */
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    void onCancelClick() {
        // Clearing the text passes through the watcher, so the listener receives an empty keyword.
        mEditText.setText("");
    }
}
