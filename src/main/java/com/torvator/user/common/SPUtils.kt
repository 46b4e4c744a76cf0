package com.torvator.user.common

import android.content.Context
import android.content.SharedPreferences
import com.basiclib.BasicLibComponant

/**
 * Key-value storage on SharedPreferences. saveValue/getValue/getString/getBoolean use the user
 * file, which clear() empties on logout; saveStaticValue/getStaticValue use a second file that
 * survives logout (settings, push token, location).
 */
object SPUtils {
    private const val USER_FILE = "sp_user"
    private const val STATIC_FILE = "sp_static"

    private fun prefs(name: String): SharedPreferences =
        BasicLibComponant.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun saveValue(key: String, value: Any?) = put(prefs(USER_FILE), key, value)

    fun getValue(key: String, default: Any): Any = get(prefs(USER_FILE), key, default)

    fun getString(key: String, default: String = ""): String =
        prefs(USER_FILE).getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = prefs(USER_FILE).getBoolean(key, default)

    fun saveStaticValue(key: String, value: Any?) = put(prefs(STATIC_FILE), key, value)

    fun getStaticValue(key: String, default: Any): Any = get(prefs(STATIC_FILE), key, default)

    /**
     * Empties the user file; the static file is kept, and so is KEY_INTENT_COTENT (where a login was
     * asked from: the login screen logs out first, then reads it; a 406 clears it itself).
     */
    fun clear() {
        val from = prefs(USER_FILE).getString("KEY_INTENT_COTENT", "")
        prefs(USER_FILE).edit().clear().putString("KEY_INTENT_COTENT", from).apply()
    }

    private fun put(sp: SharedPreferences, key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /** Reads key with the type of default. */
    private fun get(sp: SharedPreferences, key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }
}
