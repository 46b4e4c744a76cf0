/*
 * A popup that holds five filter checkboxes and lets at most one of them be checked at a time.
 * Each checkbox is tagged with a FilterBean that pairs a label string with a type code from "2" to
 * "6". One shared change listener unchecks the other boxes and sends the chosen FilterBean, or
 * null, to filterListener. The window fills the screen width, and its height is the screen height
 * minus 70dp.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.MyApplication

class MerchantDetailWindow(context: Context) : PopupWindow(context, null, 0, R.style.Transparent_Dialog) {
    /**
     * Holds the five checkboxes in layout order. initView clears the list before adding them, so
     * it always has exactly those five. The shared listener walks this list to uncheck the others.
     */
    var boxs : MutableList<CheckBox> = mutableListOf()
    var startTime: String? = null
    var endTime: String? = null
    var filterListener: FilterItemListener? = null

    /**
     * This is declared before the init block, so it is already set when initView attaches it,
     * because property initializers run in declaration order. Unchecking the other boxes fires
     * this same listener with isChecked false. So switching from one box to another reports null
     * first and then the new FilterBean, which comes last because it follows the loop. Unchecking
     * the only checked box reports just null.
     */
    var listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            for (box in boxs) {
                if (box != buttonView) {
                    box.isChecked = false
                }
            }
            filterListener?.onSelectItem(buttonView.tag as FilterBean)
        }else{
            filterListener?.onSelectItem(null)
        }

    }

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_detail, null)
        inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(inflate)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // As an example, a 2000px screen at density 3 loses 70 × 3 = 210px, giving a window about
        // 1790px tall.
        height = DensityUtil.getScreenHeight() - DensityUtil.dp2px(70f)
        initView(contentView)

    }
    /**
     * Instances are stored as checkbox tags, and the listener casts them back from buttonView.tag.
     */
    class FilterBean (var text : String, var type : String)
    interface FilterItemListener{
        fun onSelectItem(filter: FilterBean?)
    }
    private fun initView(contentView: View) {
        val checkBox1 = contentView.findViewById<CheckBox>(R.id.cb_check1)
        val checkBox2 = contentView.findViewById<CheckBox>(R.id.cb_check2)
        val checkBox3 = contentView.findViewById<CheckBox>(R.id.cb_check3)
        val checkBox4 = contentView.findViewById<CheckBox>(R.id.cb_check4)
        val checkBox5 = contentView.findViewById<CheckBox>(R.id.cb_check5)

        val tv_label1 = contentView.findViewById<TextView>(R.id.tv_label1)
        val tv_label2 = contentView.findViewById<TextView>(R.id.tv_label2)
        val tv_label3 = contentView.findViewById<TextView>(R.id.tv_label3)
        val tv_label4 = contentView.findViewById<TextView>(R.id.tv_label4)
        val tv_label5 = contentView.findViewById<TextView>(R.id.tv_label5)
        boxs.clear()
        boxs.add(checkBox1)
        boxs.add(checkBox2)
        boxs.add(checkBox3)
        boxs.add(checkBox4)
        boxs.add(checkBox5)
        // second argument is the filter type code
        val filter1 =
            FilterBean(MyApplication.mContext.getString(R.string.MerchantDetailWindow_lable1), "2")
        val filter2 =
            FilterBean(MyApplication.mContext.getString(R.string.MerchantDetailWindow_label2), "3")
        val filter3 =
            FilterBean(MyApplication.mContext.getString(R.string.MerchantDetailWindow_label3), "4")
        val filter4 =
            FilterBean(MyApplication.mContext.getString(R.string.MerchantDetailWindow_label4), "5")
        val filter5 =
            FilterBean(MyApplication.mContext.getString(R.string.MerchantDetailWindow_label5), "6")

        tv_label1.text = filter1.text
        tv_label2.text = filter2.text
        tv_label3.text = filter3.text
        tv_label4.text = filter4.text
        tv_label5.text = filter5.text
        // The tags are set before the listeners are attached, so every callback finds a FilterBean
        // tag to cast.
        checkBox1.tag = filter1
        checkBox2.tag = filter2
        checkBox3.tag = filter3
        checkBox4.tag = filter4
        checkBox5.tag = filter5
        checkBox1.setOnCheckedChangeListener(listener)
        checkBox2.setOnCheckedChangeListener(listener)
        checkBox3.setOnCheckedChangeListener(listener)
        checkBox4.setOnCheckedChangeListener(listener)
        checkBox5.setOnCheckedChangeListener(listener)
    }


    override fun showAsDropDown(anchor: View) {
        val popupLocation = intArrayOf(0, 0)
        anchor.getLocationInWindow(popupLocation)
        super.showAsDropDown(anchor)
    }

}
