/*
 * Stores and reads strings, longs, booleans and string sets in one private preferences file,
 * returning a default when a key is absent.
 */
package com.torvator.user.httpjava;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps the private "Torvator" preferences file. Every write uses commit(), which blocks the caller
 * until the value is stored.
 */
public class SPUtilsJava {

    public static final String USER_KEY = "user";

    /**
     * Every instance opens the same file name, so instances built from different contexts of the
     * app share their data.
     */
    private final String FILE_NAME = "Torvator";

    private SharedPreferences mSp;
    private Context mContext;

    public SPUtilsJava(Context mContext) {
        this.mContext = mContext;
        this.mSp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void set(String key, String value) {
        mSp.edit().putString(key, value).commit();
    }

    public void set(String key, long value) {
        mSp.edit().putLong(key, value).commit();
    }

    public String get(String key, String defaultValue) {
        return mSp.getString(key, defaultValue);
    }

    public String get(String key) {
        return mSp.getString(key, "");
    }

    /**
     * A missing key yields -1, boxed to Long, so it cannot be told apart from a stored -1.
     */
    public Long getLong(String key) {
        return mSp.getLong(key, -1);
    }

    public void set(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public boolean get(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public Set<String> getSetString(String key) {
        // A missing key yields a new empty set.
        return mSp.getStringSet(key, new HashSet<String>());
    }

    public void setSetString(String key, Set<String> value) {
        mSp.edit().putStringSet(key, value).commit();
    }

    /**
     * Removes every key in this file, not just those written through this class.
     */
    public void clear() {
        mSp.edit().clear().commit();
    }

}
