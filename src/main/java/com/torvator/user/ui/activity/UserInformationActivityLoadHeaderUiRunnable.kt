/*
 * Runs on the UI thread, posted by the header-load task, and puts the loaded bitmap into the
 * niv_user_icon view of that task's activity.
 */
package com.torvator.user.ui.activity

import android.graphics.Bitmap
import com.torvator.user.R
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.jvm.internal.Ref

internal class UserInformationActivityLoadHeaderUiRunnable(
    private val task: UserInformationActivityLoadHeaderTask,
    private  val bitmapRef: Ref.ObjectRef<Bitmap?>
):Runnable {
    override fun run() {
        task.activity.findViewById<RoundedImageView>(R.id.niv_user_icon)
            .setImageBitmap(bitmapRef.element)
    }
}
