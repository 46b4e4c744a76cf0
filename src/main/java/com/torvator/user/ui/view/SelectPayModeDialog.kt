/*
 * A bottom sheet with a fixed wallet row above a RecyclerView of the strings in modes. Tapping
 * either one sends a string to itemClickListener and dismisses the sheet. currentMode decides
 * whether the wallet row starts out marked. The list's height is set from the number of modes, so
 * every row shows without scrolling.
 */
package com.torvator.user.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.sourceforge.UI.view.FullScreenDialog

class SelectPayModeDialog(context: Context) : FullScreenDialog(context) {
    var currentMode : String? = null
    var modes = mutableListOf("way 1","way 2")

    var itemClickListener : PayItemClickListener? = null

    init {
        contentGravity = Gravity.BOTTOM
    }

    override fun getContentView(): Int {
        return R.layout.dialog_pay_mode
    }

    override fun initView() {

        val iv_select = findViewById<ImageView>(R.id.iv_select)
        val ll_wallet_pay = findViewById<LinearLayout>(R.id.ll_wallet_pay)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Only the exact string "1" shows the wallet check mark. Null or any other value leaves
        // the layout's default visibility.
        if ("1" == currentMode) {
            iv_select.visibility = View.VISIBLE
        }

        ll_wallet_pay.setOnClickListener {
            iv_select.visibility = View.VISIBLE
            dismiss()
            // The wallet row reports the localized balance string rather than an entry from modes.
            // Receivers of itemClick therefore have to handle both kinds of value.
            itemClickListener?.itemClick(context.getString(R.string.common_balance))
        }

        val rv_pay_list = findViewById<RecyclerView>(R.id.rv_recyclerview)
        rv_pay_list.layoutManager = LinearLayoutManager(ownerActivity)
        val adapter = PayModeAdapter()
        rv_pay_list.adapter = adapter
        adapter.setNewData(modes)

        adapter.setOnItemClickListener{_,_,position->
            itemClickListener?.itemClick(adapter.getItem(position)!!)
            dismiss()
        }

        if (modes.isNotEmpty()) {
            // Each row gets 60dp, so the default two modes give 120dp converted to pixels. An
            // empty list keeps the height the layout defines.
            val layoutHeight =  DensityUtil.dp2px(ownerActivity,modes.size*60f)
            rv_pay_list.layoutParams.height =layoutHeight
            // Assigning the same params object back makes setLayoutParams request a new layout, so
            // the changed height takes effect.
            rv_pay_list.layoutParams = rv_pay_list.layoutParams
        }

    }
    class PayModeAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_dialog_pay_mode){
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.tv_way,item)
        }

    }

    interface PayItemClickListener{
         fun itemClick(mode: String)
    }
}
