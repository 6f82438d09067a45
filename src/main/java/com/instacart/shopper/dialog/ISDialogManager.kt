package com.instacart.shopper.dialog

import android.app.Activity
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

    /**
     * A titled dialog with up to two buttons, for screens that hold a dialog manager lifecycle. It
     * shows nothing once the screen's dialog manager is gone or the activity is finishing.
     */
    class Builder(private val activity: Activity, private val lifecycle: ISDialogManagerLifecycleIFace) {
        private val builder = AlertDialog.Builder(activity)

        fun title(@StringRes title: Int): Builder = apply { builder.setTitle(title) }

        fun message(@StringRes message: Int): Builder = apply { builder.setMessage(message) }

        fun positiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setPositiveButton(text, listener) }

        fun negativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setNegativeButton(text, listener) }

        fun show(): AlertDialog? =
            if (lifecycle.dialogManager == null || activity.isFinishing) null else builder.show()
    }
}
