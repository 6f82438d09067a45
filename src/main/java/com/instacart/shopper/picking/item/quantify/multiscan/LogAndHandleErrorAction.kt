/*
 * Logs the throwable as a warning and then shows it through ISErrorController, but only when the
 * context given at construction implements ErrorView. Any other context gets logging alone.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

class LogAndHandleErrorAction(
    private val context: Context,
) : (Throwable) -> Unit {

    override fun invoke(th: Throwable) {
        val contextRef = WeakReference(context)
        TimberLogger.w(th)
        val context = contextRef.get()
        if (context is ErrorView) {
            ISErrorController.handleError(th, context)
        }
    }
}
