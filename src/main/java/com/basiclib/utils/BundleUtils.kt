package com.basiclib.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleUtils {

    /** A Bundle holding one value under key, stored by the value's type. */
    fun createWith(key: String, value: Any?): Bundle {
        val bundle = Bundle()
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
        return bundle
    }
}
