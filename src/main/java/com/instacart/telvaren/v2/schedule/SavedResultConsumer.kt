/*
 * Reacts to each ISLce state on the pickup hours activity: Content sets result code 21 with no
 * data and finishes, Loading shows the progress dialog if it is not already showing, and every
 * other state hides it, showing the throwable first for Error.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Consumer

class SavedResultConsumer(private val activity: ISPickupHoursActivity) : Consumer<ISLce<*>> {
    override fun accept(result: ISLce<*>) {
        TimberLogger.v("pickup hours onResponse $result")
        if (result is ISLce.Content<*>) {
            activity.setResult(21)
            activity.finish()
        }

        // Content also falls into the else branch, so the dialog is hidden after finish is
        // requested.
        if (result is ISLce.Loading<*>) {
            activity.dialogManagerLifecycle.dialogManager?.let {
                if (it.progressDialog?.isShowing != true) {
                    it.showProgressDialog()
                }
            }
        } else {
            if (result is ISLce.Error<*>) {
                activity.showIDSError(result.throwable)
            }

            activity.dialogManagerLifecycle.dialogManager?.hideProgressDialog()
        }
    }
}
