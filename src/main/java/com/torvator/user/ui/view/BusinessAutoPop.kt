/*
 * Shows a popup of sort choices. Its radio group maps each of three checked buttons to an AutoType
 * and reports it to the listener. A tap on the empty area dismisses the popup.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.basiclib.utils.DensityUtil
import com.basiclib.widget.FullScreenPopupWindow
import com.torvator.user.R
import com.torvator.user.common.MyApplication

class BusinessAutoPop(filterListener: FilterListener, context: Context?) : FullScreenPopupWindow(context) {
    /**
     * Assigning this property later does not redirect selections, because the radio group callback
     * captured the constructor argument.
     */
    var filterListener: FilterListener? = filterListener

    init {
        // Uses the listener passed to the constructor
        contentView
                .findViewById<RadioGroup>(R.id.rg_rv).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                    when (checkedId) {
                        R.id.cb_auto_auto -> filterListener.onSelectType(AutoType.AUTO_AUTO)
                        R.id.cb_auto_distance -> filterListener.onSelectType(AutoType.AUTO_DISTANCE)
                        R.id.cb_auto_praise -> filterListener.onSelectType(AutoType.AUTO_PRAISE)
                    }
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_business_filter_auto
    }

    override fun initView(view: View) {
        // Screen height minus 110 dp. For example, a 1920 px screen at density 3 gives 1920 − 330
        // = 1590 px.
        height = DensityUtil.getScreenHeight(MyApplication.mContext) - DensityUtil.dp2px(MyApplication.mContext, 110f)
        view.findViewById<View>(R.id.empty_view).setOnClickListener {
            dismiss()
        }
    }

    interface FilterListener {
        fun onSelectType(autoType: AutoType?)
    }

    enum class AutoType {
        AUTO_AUTO, AUTO_DISTANCE, AUTO_PRAISE
    }
}
