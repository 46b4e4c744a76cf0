package com.torvator.user.threePart.umeng;

import android.content.Context;
import android.content.Intent;

import com.torvator.user.ui.activity.MessageListActivity;

/**
 * What a tapped push notification opens.
 */
public class SelfPushUtils {

    /** Opens the system message list, where the pushed message is listed. */
    public static void selfHandleClickMessage(Context context, Object message) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("PARAMETER_MSG_TYPE", MessageListActivity.Companion.getTYPE_SYSTEM());
        context.startActivity(intent);
    }
}
