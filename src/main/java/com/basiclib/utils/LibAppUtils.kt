/*
 * Stateless helpers over Android system services. Those without a context parameter use
 * BasicLibComponant's application context, so its init must have run first.
 */
package com.basiclib.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import com.basiclib.BasicLibComponant

object LibAppUtils {

    /** Draws the view into a bitmap; a ScrollView is drawn at its whole content height. */
    fun viewToBitmap(view: View): Bitmap {
        // A ScrollView's own height is only its visible part, so its first child's height is used
        // instead. A zero width or height makes createBitmap throw, so the view must already be
        // laid out.
        val height = if (view is ScrollView && view.childCount > 0) view.getChildAt(0).height else view.height
        val bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun getAppVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    fun hideSoftKeyboard(activity: Activity) {
        // When nothing has focus, the decor view's token is used, which belongs to the same
        // window.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isNetworkConnected(): Boolean {
        val cm = BasicLibComponant.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        // No active network gives false, and so does an active network that is not connected.
        return info != null && info.isConnected
    }

    /** Opens the dialer with the number filled in. */
    fun call(context: Context, phone: String) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // A non-activity context has no task to start into, and without NEW_TASK startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The device's maker and model, e.g. "Google Pixel 6". */
    fun getDeviceName(context: Context): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun copyText(text: String) {
        val cm = BasicLibComponant.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip's label; the content is the plain text given.
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
