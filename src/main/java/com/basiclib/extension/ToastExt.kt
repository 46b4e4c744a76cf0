package com.basiclib.extension

import android.widget.Toast
import com.basiclib.BasicLibComponant

/**
 * Short toast with the application context; call it on the main thread.
 */
fun showToast(msg: String?) {
    Toast.makeText(BasicLibComponant.context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Callers pass themselves first (an activity, or a callback object); the toast always uses the
 * application context, so any caller works.
 */
fun showToast(caller: Any?, msg: String?) {
    showToast(msg)
}

/** For callers off the main thread: the toast is posted to the main looper. */
fun showToastAtMainThread(msg: String?) {
    BasicLibComponant.getMainHandler().post { showToast(msg) }
}
