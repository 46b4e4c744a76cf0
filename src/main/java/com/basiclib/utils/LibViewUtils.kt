package com.basiclib.utils

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.basiclib.listener.TextWatcherAfter

object LibViewUtils {

    /** True when every given field holds some text. */
    fun notEmptyContent(vararg views: TextView): Boolean {
        return views.all { it.text.isNotEmpty() }
    }

    /** Keeps btn enabled only while every field holds text; updated on each text change. */
    fun updateBtnStatus(btn: View, vararg views: TextView) {
        btn.isEnabled = notEmptyContent(*views)
        for (view in views) {
            view.addTextChangedListener(object : TextWatcherAfter() {
                override fun afterTextChanged(s: Editable?) {
                    btn.isEnabled = notEmptyContent(*views)
                }
            })
        }
    }

    fun updateBtnStatus(btn: View, views: Array<EditText>) {
        updateBtnStatus(btn, *views)
    }
}
