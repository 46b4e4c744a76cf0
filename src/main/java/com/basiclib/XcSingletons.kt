package com.basiclib

import com.google.gson.Gson

/**
 * App-wide single instances.
 */
object XcSingletons {
    private val gson: Gson by lazy { Gson() }

    /** One shared Gson for all (de)serialisation. */
    fun obtainGson(): Gson = gson
}
