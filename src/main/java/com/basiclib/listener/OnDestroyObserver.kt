package com.basiclib.listener

import androidx.lifecycle.LifecycleObserver

/**
 * A lifecycle observer whose onDestroy (annotated ON_DESTROY by the implementer) hands over to
 * onCallDestroy.
 */
interface OnDestroyObserver : LifecycleObserver {
    fun onDestroy() {
        onCallDestroy()
    }

    fun onCallDestroy()
}
