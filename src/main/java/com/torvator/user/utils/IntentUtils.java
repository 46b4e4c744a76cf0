package com.torvator.user.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Starts activities. gotoActivityWithData passes its object as the "data" extra, where the opened
 * screens read it with getSerializableExtra("data").
 */
public class IntentUtils {

    public static void gotoActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void gotoActivityWithData(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
