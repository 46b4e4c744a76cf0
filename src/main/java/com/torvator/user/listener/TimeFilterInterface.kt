/*
 * Callback contract for passing a start and end time string.
 */
package com.torvator.user.listener

interface TimeFilterInterface {
    fun refreshWithTime(startTime: String, endTime: String)
}
