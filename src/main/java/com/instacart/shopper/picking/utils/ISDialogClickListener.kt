/*
 * Callback contract for a dialog's primary and secondary buttons.
 */
package com.instacart.shopper.picking.utils

import android.app.Dialog
import android.os.Bundle

interface ISDialogClickListener {
    fun onPrimaryBtnClicked(dialog: Dialog, dialogId: String, details: Bundle)

    fun onSecondaryBtnClicked(dialog: Dialog)
}
