package com.basiclib.listener

import android.app.Dialog

/** The two buttons of a confirm dialog; each gets the dialog so it can dismiss it. */
interface FRDialogBtnListener {
    fun onCancel(dialog: Dialog)

    fun onConfirm(dialog: Dialog)
}
