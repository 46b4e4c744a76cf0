package com.torvator.user.view;

import android.text.Editable;

/**
 * @Description: 自定义 SuperEditTextView 监听
 **/
public interface OnSuperEditTestListener {
    /**
     * Called after each change of the ShowPwEditTextView input text.
     */
    void afterTextChanged(Editable s);
}
