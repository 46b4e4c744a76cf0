/*
 * Loads the user's avatar from the local file path in UserInfoObject using Picasso's blocking get,
 * then posts the bitmap to the UI thread to be shown. Because the load is synchronous, the task is
 * meant to run off the main thread.
 */
package com.torvator.user.ui.activity

import android.graphics.Bitmap
import com.torvator.user.common.UserInfoObject
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class UserInformationActivityLoadHeaderTask(
    val activity: UserInformationActivity
) : Runnable {
    override fun run() {
        val userHeaderFile = File(UserInfoObject.userHeader)
        // The bitmap is held in a Ref so the same holder can be handed to the UI runnable.
        val bitmapRef = Ref.ObjectRef<Bitmap?>()
        bitmapRef.element = null
        // length() is 0 for a missing or empty file, so no load is tried and the view is left
        // unchanged.
        if (userHeaderFile.length() > 0) {
            try {
                bitmapRef.element = Picasso.get().load(userHeaderFile).get()
            } catch (e: IOException) {
                // A read failure is swallowed, and the avatar view keeps whatever it showed
                // before.
                bitmapRef.element = null
            }
        }
        if(bitmapRef.element!=null){
            activity.runOnUiThread(
                UserInformationActivityLoadHeaderUiRunnable(
                    this,
                    bitmapRef
                )
            )
        }
    }

}
