package com.torvator.user.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torvator.user.common.MyApplication;

/**
 * Opens links in the Taobao app.
 */
public class JumpToTianMaoUtils {

    /** True when the app with this package name is installed. */
    public static boolean isExist(String packageName) {
        try {
            MyApplication.mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens url (a tbopen:// link) in the Taobao app. */
    public static void toTaoBao(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.taobao.taobao");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
