/*
 * Null counts as empty; a string of spaces does not.
 */
package com.basiclib.utils

object CheckedUtils {
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun nonEmpty(text: String?): Boolean = !text.isNullOrEmpty()
}
