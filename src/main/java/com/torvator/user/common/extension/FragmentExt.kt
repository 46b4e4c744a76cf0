/*
 * Starts an activity for a result from a fragment, always with request code 1.
 */
package com.torvator.user.common.extension

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

fun Fragment.extStartActivityForResult(clazz: Class<out Activity>) {
    // activity!! requires the fragment to be attached when this is called.
    this.startActivityForResult(Intent(this.activity!!, clazz), 1)
}
