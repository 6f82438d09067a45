package com.instacart.shopper.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

interface ISDialogManager {
    /**
     * Unlike showIDSDialogOkOnly, this may return no dialog.
     */
    fun showDialogOkOnly(title: Int, message: Int, button: Int, listener: DialogInterface.OnClickListener?) : AlertDialog?

    fun hideProgressDialog()

    fun showProgressDialog()

    fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?, button: Int)

    /**
     * The title, message and button are string resource ids; callback runs when the button is
     * pressed.
     */
    fun showIDSDialogOkOnly(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes button: Int,
        callback: () -> Unit
    ): AlertDialog
}
