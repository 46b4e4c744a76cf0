/*
 * Device-lock settings screen: a checkbox turns the lock on or off, and the device list with its
 * label is shown while the lock is on. Turning the lock off goes through a confirmation dialog.
 * Cancelling it checks the box again, which fires the same listener with true. Confirming it hides
 * the list. deleteDevice opens a delete confirmation whose buttons only close it.
 */
package com.torvator.user.ui.activity

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.listener.FRDialogBtnListener
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.ui.view.CommonHintDialog
import com.torvator.user.ui.view.DeviceLockDeleteDialog
import kotlinx.android.synthetic.main.activity_device_lock.*

/**
 * 设备锁
 */
class DeviceLockActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_device_lock

    override fun initView() {
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, R.string.page_title_DeviceLock)
        setTitleBackground(this, resources.getColor(R.color.white))
        // Every change to the check state, including changes made from code, goes to changeState.
        cb_device_lock.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                changeState(isChecked)
            }
        })
        // Sets a vertical linear layout for the device list.
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
    }

    override fun onNoShakeClick(v: View) {
        when (v.id) {
        }
    }

    override fun loadData() {
    }

    // Both dialog buttons only dismiss the dialog, so the device list is left as it was.
    fun deleteDevice(position: Int) {
        // 点击设备删除
        var dialog = DeviceLockDeleteDialog(this)
        dialog.show()
        dialog.frDialogBtnListener = object : FRDialogBtnListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
            }
        }
    }

    /**
     * 设备锁状态修改
     */
    fun changeState(isCheck: Boolean) {
        if (isCheck) {
            rv_recyclerview.visibility = View.VISIBLE
            tv_device_label.visibility = View.VISIBLE
        } else {
            var dialog = CommonHintDialog(this)
            dialog.myTitle = "111"
            dialog.hintInfo = "111111111111111"
            dialog.show()
            dialog.frDialogBtnListener = object : FRDialogBtnListener {
                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                    // Checking the box again calls changeState with true, which makes the list and
                    // label visible again.
                    cb_device_lock.isChecked = true
                }

                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    // INVISIBLE keeps the list's space in the layout while the lock is off.
                    rv_recyclerview.visibility = View.INVISIBLE
                    tv_device_label.visibility = View.INVISIBLE
                }
            }
        }
    }
}
