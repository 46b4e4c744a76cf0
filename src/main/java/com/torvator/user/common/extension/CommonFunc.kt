/*
 * Helpers that configure a shared title bar on a BaseActivity or BaseFragment by looking up fixed
 * view ids: the navigation container, the title text, the left image and the right text. Each call
 * finds the view again rather than caching it, so the helpers can be called in any order after the
 * layout is set. The layout must contain these ids. If one is missing, the lookup returns null and
 * the next call on it throws. The fragment variants use view!!, so they work only while the
 * fragment has a view: after onCreateView and before onDestroyView.
 */
package com.torvator.user.common.extension

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.basiclib.base.BaseActivity
import com.basiclib.base.BaseFragment
import com.basiclib.utils.DensityUtil
import com.torvator.user.R

fun BaseActivity.setTitleBackground(color: Int) {
    val navigationView = findViewById<LinearLayout>(R.id.rl_nav)
    navigationView.setBackgroundColor(color)
}

fun BaseActivity.setTitleText(msg: String) {
    val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
    toolbarTitle.text = msg
}

fun BaseActivity.setTitleText(msg: Int) {
    val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
    toolbarTitle.setText(msg)
}

/**
 * Sets the color before the text. The color stays on the shared title view for any later
 * setTitleText call.
 */
fun BaseActivity.setWhiteTitleText(msg: String) {
    val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
    toolbarTitle.setTextColor(Color.WHITE)
    toolbarTitle.text = msg
}

fun BaseActivity.setWhiteTitleText(msg: Int) {
    val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
    toolbarTitle.setTextColor(Color.WHITE)
    toolbarTitle.setText(msg)
}

fun BaseActivity.setLeftImageOnclick(action: () -> Unit) {
    val leftImage = findViewById<ImageView>(R.id.iv_left_image)
    leftImage.setOnClickListener { action() }
}

/**
 * Swaps the left icon for the white back drawable, then attaches the click action.
 */
fun BaseActivity.setWhiteLeftImageOnclick(action: () -> Unit) {
    val imageView = findViewById<ImageView>(R.id.iv_left_image)
    imageView.setImageResource(R.drawable.title_back_white)
    imageView.setOnClickListener { action() }
}

/**
 * The right text starts hidden in the layout, so it is made visible here as well as filled in.
 */
fun BaseActivity.setRightText(msg: String, action: () -> Unit) {
    val rightText = findViewById<TextView>(R.id.iv_right_text)
    rightText.text = msg
    rightText.visibility = View.VISIBLE
    rightText.setOnClickListener { action() }

}

/**
 * Exposes the right text view so callers can change it after setRightText or setFilterAction.
 */
fun BaseActivity.getRightText(): TextView = findViewById<TextView>(R.id.iv_right_text)


fun BaseActivity.setRedRightText(msg: String, action: () -> Unit) {
    val rightText = findViewById<TextView>(R.id.iv_right_text)
    rightText.text = msg
    rightText.visibility = View.VISIBLE
    rightText.setOnClickListener { action() }
    rightText.setTextColor(Color.parseColor("#FFD6302D"))

}

/**
 * Turns the right text into a filter button: string resource label, fixed color, and an icon
 * placed to the right of the text.
 */
fun BaseActivity.setFilterAction(action: () -> Unit) {
    val rightText = findViewById<TextView>(R.id.iv_right_text)
    rightText.setText(R.string.text_label_filter)
    rightText.setTextColor(Color.parseColor("#D6302D"))
    rightText.visibility = View.VISIBLE
    rightText.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        resources.getDrawable(R.drawable.title_filter_icon),
        null
    )
    // 3dp is converted to pixels for the current screen density.
    rightText.compoundDrawablePadding = DensityUtil.dp2px(this, 3f)
    rightText.setOnClickListener { action() }

}


/**
 * activity!! requires the fragment to be attached. Calling this after detach throws.
 */
fun BaseFragment.showToast(msg: String) {
    Toast.makeText(activity!!, msg, Toast.LENGTH_SHORT).show()
}

fun BaseFragment.setTitleText(msg: String) {
    view!!.findViewById<TextView>(R.id.toolbar_title).text = msg
}

fun BaseFragment.setTitleText(msg: Int) {
    view!!.findViewById<TextView>(R.id.toolbar_title).setText(msg)
}


fun BaseFragment.setRightText(msg: String, action: () -> Unit) {
    val view = this.view!!
    val rightText = view.findViewById<TextView>(R.id.iv_right_text)
    rightText.text = msg
    rightText.visibility = View.VISIBLE
    rightText.text = msg
    rightText.setOnClickListener { action() }

}

/**
 * INVISIBLE hides the icon but keeps its layout space, so the title does not shift.
 */
fun BaseFragment.setLeftImgGone() {
    view!!.findViewById<ImageView>(R.id.iv_left_image).visibility = View.INVISIBLE
}
