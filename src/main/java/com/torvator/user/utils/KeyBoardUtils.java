/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 * closeActivitySoftKeyBoard finds a view of the activity and hands it to closeKeybord, which hides
 * the keyboard for that view's window.
 */
package com.torvator.user.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    public static void ShowKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; typed text goes to this view.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the window token, so any view attached to the window will do; flags
        // 0 adds no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard from whatever view of the activity has focus. */
    public static void closeActivitySoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the window token that
            // closeKeybord needs.
            view = activity.getWindow().getDecorView();
        }
        closeKeybord(view);
    }
}
