/*
 * Shows an AlertDialog with a titled single-line text input and Cancel and OK buttons. The
 * caller's positiveListener receives the EditText and returns the OK button's click listener, so
 * that listener can read the typed text.
 */
package com.telvaren.coreui.extensions

import android.app.Activity
import android.content.DialogInterface
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.instacart.shopper.core.utils.android.R as CoreR
import com.telvaren.coreui.R

fun showEditDialog(
    activity: Activity,
    dialogTitle: String,
    inputTitle: String,
    positiveListener: (EditText) -> DialogInterface.OnClickListener?
): View? {
    val ok = activity.getString(CoreR.string.ok)
    val cancel = activity.getString(R.string.is_cancel)

    // A finishing activity shows nothing, and the caller gets null instead of the inflated view.
    if (!activity.isFinishing) {
        val dialogView = View.inflate(activity, R.layout.popup_edit, null)
        val editText = dialogView.findViewById<EditText>(R.id.is_dialoginput_input)
        dialogView.findViewById<TextView>(R.id.is_dialoginput_title).setText(inputTitle)
        editText.inputType = InputType.TYPE_CLASS_TEXT
        AlertDialog.Builder(activity)
            .setTitle(dialogTitle)
            .setView(dialogView)
            .setNegativeButton(cancel, null)
            .setPositiveButton(ok, positiveListener(editText))
            .show()
        return dialogView
    }
    return null
}
