// Stand-in for the LQR emoji library's emoji picker (no registry serves it): a row of emoji
// buttons that insert their emoji into the attached EditText at the cursor.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EmotionLayout extends LinearLayout {
    private static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE2D", "\uD83D\uDC4D", "\uD83C\uDF39"};
    private EditText editText;

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (final String emoji : EMOJIS) {
            Button button = new Button(context);
            button.setText(emoji);
            button.setOnClickListener(v -> {
                if (editText != null) {
                    editText.getText().replace(Math.max(0, editText.getSelectionStart()), Math.max(0, editText.getSelectionEnd()), emoji);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }
}
