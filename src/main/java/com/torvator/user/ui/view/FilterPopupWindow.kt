/*
 * A popup that holds a start and end time filter inside a caller-supplied view. It covers the full
 * width and the screen height minus 70dp. Taps on the two time fields are passed to
 * FilterOnClickListener along with the tapped TextView, so the listener can write the picked time
 * into it. Reset clears the fields, and confirm copies their trimmed text into startTime and
 * endTime before notifying the listener.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.basiclib.utils.DensityUtil
import com.torvator.user.R

class FilterPopupWindow(context: Context, view: View) :
    PopupWindow(context, null, R.style.Transparent_Dialog) {

    var startTime: String? = null
    var endTime: String? = null
    var onClickListener: FilterOnClickListener? = null

    init {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // In pixels: on a 2000px-high screen at 3x density, 70dp is 210px, giving a height of
        // 1790px.
        height = DensityUtil.getScreenHeight() - DensityUtil.dp2px(70f)
        this.initView(contentView)
    }

    /**
     * This is called from the init block after startTime and endTime have been set to null, so at
     * construction the prefill branches below leave the layout's text unchanged.
     */
    private fun initView(contentView: View) {
        val tvStartTime = contentView.findViewById<TextView>(R.id.tv_start_time)
        val tvEndTime = contentView.findViewById<TextView>(R.id.tv_end_time)

        if (!startTime.isNullOrEmpty()) {
            tvStartTime.text = startTime
        }

        if (!endTime.isNullOrEmpty()) {
            tvEndTime.text = endTime
        }

        tvStartTime.setOnClickListener {
            onClickListener?.startTextViewClick(it as TextView)
        }

        tvEndTime.setOnClickListener {
            onClickListener?.endTextViewClick(it as TextView)
        }

        // Clears both the views and the stored values to empty strings before calling resetClick,
        // so the listener sees the cleared state.
        contentView.findViewById<Button>(R.id.btn_reset).setOnClickListener {
            tvStartTime.text = ""
            tvEndTime.text = ""
            startTime = ""
            endTime = ""
            onClickListener?.resetClick()
        }

        // The stored values are updated before confirmClick, so the listener can read startTime
        // and endTime from this popup.
        contentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            startTime = tvStartTime.text.toString().trim()
            endTime = tvEndTime.text.toString().trim()

            onClickListener?.confirmClick(it)
        }
    }

    override fun showAsDropDown(anchor: View) {
        val positionInWindow = intArrayOf(0, 0)
        anchor.getLocationInWindow(positionInWindow)
        super.showAsDropDown(anchor)
    }

    /**
     * The callbacks for the popup's four tappable controls; the two time callbacks receive the
     * TextView that was tapped.
     */
    interface FilterOnClickListener {
        fun startTextViewClick(textview: TextView)
        fun endTextViewClick(textview: TextView)
        fun resetClick()
        fun confirmClick(view: View)
    }
}
