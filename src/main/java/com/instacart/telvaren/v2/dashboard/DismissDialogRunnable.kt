/*
 * When run, dismisses the given bottom sheet only if it is still showing, so a late or repeated
 * run does nothing.
 */
package com.instacart.telvaren.v2.dashboard

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogRunnable(private val dialog: BottomSheetDialog) : Runnable {
    override fun run() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
