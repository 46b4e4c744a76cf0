/*
 * Starts another activity for a result using the fixed request code 1.
 */
package com.torvator.user.common.extension

import android.app.Activity
import android.content.Intent

/**
 * The request code is always 1, so onActivityResult cannot tell apart two screens opened through
 * this helper.
 */
fun Activity.extStartActivityForResult(clazz: Class<out Activity>) {
    this.startActivityForResult(Intent(this, clazz), 1)
}
