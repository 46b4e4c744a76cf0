package com.torvator.user.utils;

import android.text.method.ReplacementTransformationMethod;

public class WordReplacement extends ReplacementTransformationMethod {

    String strWord = null;

    public WordReplacement() {
    }

    public static WordReplacement getInstance() {
        WordReplacement dnt = new WordReplacement();
        return dnt;
    }

    @Override
    protected char[] getOriginal() {
        char XCHAR = 0;
        // 每次重新生成，保证与替换数组长度一致
        strWord = "";
        for (int i = '\u0000'; i < 256; i++) {
            XCHAR = (char) i;
            strWord += String.valueOf(XCHAR);
        }
        return strWord.toCharArray();
    }

    @Override
    protected char[] getReplacement() {
        char cs[] = new char[256];
        for (int i = 0; i < 256; i++) {
            cs[i] = '*';
        }
        return cs;
    }

}
