package com.basiclib

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Holds the application context and a main-thread handler for the base library. The application
 * calls init in its onCreate.
 */
object BasicLibComponant {
    // Read as BasicLibComponant.context in Kotlin; getContext() below is the same value.
    @get:JvmName("appContext")
    lateinit var context: Context
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context = context

    fun getMainHandler(): Handler = mainHandler

    fun postMainDelay(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }
}
