/*
 * Reads and clears the system clipboard through the application context held in
 * MyApplication.mContext.
 */
package com.torvator.user.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.torvator.user.common.MyApplication;

import java.util.Objects;

public class ClipBoardUtil {
    /**
     * @return 返回剪贴板中的数据
     */
    public static String paste() {
        ClipboardManager cm = (ClipboardManager) MyApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first item of the primary clip. No clipboard service, no clip, a
        // null item, null text or empty text all give an empty string.
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            if (cm.getPrimaryClip().getItemAt(0) == null) return "";
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            if (text == null) return "";
            String temp = String.valueOf(text);
            if (!TextUtils.isEmpty(temp)) {
                return temp;
            }
        }
        return "";
    }

    /**
     * 清空剪贴板
     */
    public static void clear() {
        ClipboardManager cm = (ClipboardManager) MyApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                // requireNonNull throws when there is no primary clip; the catch then logs it, and
                // the empty clip below is never set.
                cm.setPrimaryClip(Objects.requireNonNull(cm.getPrimaryClip()));
                //清空
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
