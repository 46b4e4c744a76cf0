/*
 * Card-number EditText whose TextWatcher rebuilds the text from its bare digits after every
 * change, grouping them four by four with single spaces. When a single space is deleted, the
 * watcher removes the digit before it instead, so backspacing over a separator still shortens the
 * number.
 */
package com.torvator.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A card number field that shows its digits in groups of four separated by a space, e.g.
 * "6222 0212 3456 7890". getTextWithoutSpace() gives the digits alone.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // A space is allowed by the key listener because the watcher writes spaces back into the
        // text.
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        addTextChangedListener(new TextWatcher() {
            // Index of a space removed by a single-character delete, or -1.
            private int spaceDeletedAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only a one-character delete of a space is recorded; backspacing over the space
                // in "1234 5" records 4.
                spaceDeletedAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is now "12345", and deleting index 3 gives "1235". The rerun watcher
                // regroups it and finds nothing to change.
                if (spaceDeletedAt > 0) {
                    int at = spaceDeletedAt;
                    // Reset before the delete, because the delete reenters this watcher.
                    spaceDeletedAt = -1;
                    s.delete(at - 1, at);
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before every fourth digit after the first, so 10 digits give
                    // "1234 5678 90".
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    // Replacing the text runs this watcher again, which then finds nothing to change.
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    public String getTextWithoutSpace() {
        // Digits only; empty when there is no text.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
