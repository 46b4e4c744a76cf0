package com.basiclib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.basiclib.utils.DensityUtil

/**
 * A row of page dots under a ViewPager: the dot of the current page shows the select drawable,
 * the others the unselect drawable.
 */
class ViewPagerPointer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var selectDrawable = 0
    private var unSelectDrawable = 0
    private var childMarginPx = 0
    private var current = 0

    init {
        orientation = HORIZONTAL
    }

    fun setSelectDrawable(resId: Int) {
        selectDrawable = resId
        updatePoints()
    }

    fun setUnSelectDrawable(resId: Int) {
        unSelectDrawable = resId
        updatePoints()
    }

    /** Space on each side of every dot, in dp; negative values pull the dots together. */
    fun setChildMarginDp(dp: Int) {
        childMarginPx = DensityUtil.dp2px(context, dp.toFloat())
    }

    /** Replaces the dots with count new ones, the first one selected; 0 leaves the row empty. */
    fun addPoints(count: Int) {
        removeAllViews()
        current = 0
        for (i in 0 until count) {
            val point = ImageView(context)
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.setMargins(childMarginPx, 0, childMarginPx, 0)
            addView(point, lp)
        }
        updatePoints()
    }

    /** Follows the pager's page changes. */
    fun setupViewPager(viewPager: ViewPager?) {
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                current = position
                updatePoints()
            }
        })
    }

    private fun updatePoints() {
        for (i in 0 until childCount) {
            val res = if (i == current % childCount) selectDrawable else unSelectDrawable
            if (res != 0) (getChildAt(i) as ImageView).setImageResource(res)
        }
    }
}
