package com.torvator.user.common.extension

import android.app.Activity
import androidx.fragment.app.Fragment

// extStartActivityForResult for callers that pass the activity or fragment as the first argument.

fun extStartActivityForResult(activity: Activity, clazz: Class<out Activity>) =
    activity.extStartActivityForResult(clazz)

fun extStartActivityForResult(fragment: Fragment, clazz: Class<out Activity>) =
    fragment.extStartActivityForResult(clazz)
