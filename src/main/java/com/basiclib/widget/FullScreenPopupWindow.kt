package com.basiclib.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup filling the screen width and height with the subclass's layout. initView runs once
 * the content view is set, still inside this constructor.
 */
abstract class FullScreenPopupWindow(context: Context?) : PopupWindow(context) {

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    init {
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        initView(contentView)
    }
}
