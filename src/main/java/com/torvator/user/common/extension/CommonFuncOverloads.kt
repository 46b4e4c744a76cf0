/*
 * Plain top-level functions that take the activity or fragment explicitly and pass every other
 * argument unchanged to the same-named call on it, returning that call's result, so they add no
 * behaviour of their own. Ten of them take a BaseActivity and one takes a BaseFragment.
 */
package com.torvator.user.common.extension

import android.widget.TextView
import com.basiclib.base.BaseActivity
import com.basiclib.base.BaseFragment

// The helpers of CommonFunc.kt, for callers that pass the activity or fragment as the first
// argument.

fun setTitleBackground(activity: BaseActivity, color: Int) = activity.setTitleBackground(color)

fun setTitleText(activity: BaseActivity, msg: String) = activity.setTitleText(msg)

/**
 * The overload for an Int msg; Kotlin chooses between this and the String version by the static
 * type of the argument.
 */
fun setTitleText(activity: BaseActivity, msg: Int) = activity.setTitleText(msg)

fun setWhiteTitleText(activity: BaseActivity, msg: String) = activity.setWhiteTitleText(msg)

fun setWhiteTitleText(activity: BaseActivity, msg: Int) = activity.setWhiteTitleText(msg)

fun setLeftImageOnclick(activity: BaseActivity, action: () -> Unit) = activity.setLeftImageOnclick(action)

fun setWhiteLeftImageOnclick(activity: BaseActivity, action: () -> Unit) = activity.setWhiteLeftImageOnclick(action)

fun setRedRightText(activity: BaseActivity, msg: String, action: () -> Unit) = activity.setRedRightText(msg, action)

fun setFilterAction(activity: BaseActivity, action: () -> Unit) = activity.setFilterAction(action)

fun getRightText(activity: BaseActivity): TextView = activity.getRightText()

fun showToast(fragment: BaseFragment, msg: String) = fragment.showToast(msg)
