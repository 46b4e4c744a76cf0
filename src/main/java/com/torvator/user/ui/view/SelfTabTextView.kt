package com.torvator.user.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab title for the pager indicator: mSelectedColor and bold while its page is selected,
 * mNormalColor otherwise.
 */
class SelfTabTextView(context: Context?) : TextView(context), IPagerTitleView {
    var mNormalColor: Int = Color.BLACK
    var mSelectedColor: Int = Color.BLACK

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        paint.isFakeBoldText = true
        invalidate()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        paint.isFakeBoldText = false
        invalidate()
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
