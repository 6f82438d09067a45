package com.instacart.shopper.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

interface ISDialogManager {
    /**
     * Returns no dialog when the activity is finishing.
     */
    fun showDialogOkOnly(title: Int, message: Int, button: Int, listener: DialogInterface.OnClickListener?) : AlertDialog?

    fun hideProgressDialog()

    fun showProgressDialog()

    fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?, button: Int)

    /**
     * The title, message and button are string resource ids; callback runs when the button is
     * pressed. Returns no dialog when the activity is finishing.
     */
    fun showIDSDialogOkOnly(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes button: Int,
        callback: () -> Unit
    ): AlertDialog?
}
