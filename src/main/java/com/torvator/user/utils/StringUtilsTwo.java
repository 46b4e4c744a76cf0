/*
 * Input and display helpers: setDigits limits an EditText to a given character set, and itemIsNull
 * puts a string resource in place of null text.
 */
package com.torvator.user.utils;

import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.torvator.user.R;
import com.torvator.user.common.MyApplication;

public class StringUtilsTwo {
    /**
     *  限制EditText只能输入指定的字符
     *
     * @param formatedChar 允许输入的字符
     * @param mEdittext
     */
    public static void setDigits(final String formatedChar, EditText mEdittext) {
        // The characters are copied once here, and the anonymous listener returns this same array
        // every time it is asked.
        final char[] formatechar = new char[formatedChar.length()];
        for (int i = 0; i < formatedChar.length(); i++) {
            formatechar[i] = formatedChar.charAt(i);
        }
        mEdittext.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return formatechar;
            }
        });
    }

    /**
     *  为null时返回默认文案
     *
     * @return 内容
     */
    public static String itemIsNull(String key) {
        // Only null triggers the default text; an empty string is returned unchanged.
        if (key != null) {
            return key;
        }
        return MyApplication.mContext.getString(R.string.asset_detail_item_text_28);
    }
}
