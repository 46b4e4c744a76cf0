/*
 * An input filter for an amount that allows digits and a single decimal point, at most two decimal
 * places and a total up to MAX_VALUE. filter returns "" to drop the typed text, a substitute
 * string to insert in its place, or the typed text to accept it.
 */
package com.torvator.user.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 提现输入自定义限制
 **/
public class EditInputFilterTwo implements InputFilter {
    public static final int POINTER_LENGTH = 2;
    /**
     * Upper bound compared with the whole text after the edit; callers may change it on an
     * instance.
     */
    public double MAX_VALUE = 999999999.99;
    private static final String POINTER = ".";

    //正则表达式：可以出现数字以及小数点
    Pattern p = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // 首位直接删除 小数点强制添加一个0
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                // Deleting the first character of "5.3" would leave ".3". Returning "0" replaces
                // the deleted digit, which gives "0.3".
                return "0";
            }
            // Any other deletion goes through unchanged.
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = p.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) {
                    // The text already has a point, so a second one is dropped.
                    return "";
                }
                // 小数点以后的长度
                int index = destText.indexOf(POINTER);
                // Counts the point plus the digits after it. "12.34" gives 5 - 2 = 3, so a digit
                // typed after the point is dropped; "12.3" gives 2 and still accepts one.
                int lengthAfterPoint = destText.trim().length() - index;
                // 小数点以后只能2位长度
                if (lengthAfterPoint > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && dstart == 0) {
                    // A point typed at the start becomes "0.", so the text never begins with ".".
                    return "0.";
                }
                if ("0".equals(sourceText) && dstart == 1) {
                    if ("0".equals(destText)) {
                        // Typing "0" after a lone "0" inserts a point instead, turning "0" into
                        // "0." rather than "00".
                        return POINTER;
                    }
                }
            }
        }
        // source 是输入框内输入的字符串; 是现在报名中的字符串; start是将要改变的地方的第一个字符的位置; end 将要变化的输入框中的最后一个字符的位置
        // dest 输入框中原来的内容; 是现在输入框中原来的字符串; dstart是source第一个字符要放置的位置，dend dest中会被替换掉的最后一个字符的位置
        // 将输入的字符拼接起来一起与最大值进行比较以限制输入内容
        String d = destText.substring(0, dstart) + sourceText + destText.substring(dstart, destText.length());
        double dd;
        try {
            // Parses the text as it would look with source inserted at dstart; for example, dest
            // "12" with "3" at the end gives 123.
            dd = Double.parseDouble(d);
        } catch (NumberFormatException e) {
            // Text that does not parse as a number is dropped.
            return "";
        }
        //限定最大值
        if (dd > MAX_VALUE) {
            // Over the limit, the replaced part of dest is returned, so the field keeps its old
            // content.
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
