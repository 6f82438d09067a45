package com.instacart.shopper.picking.item.quantify.multiscan

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

/**
 * Logs a throwable as a warning and, if the context is an [ErrorView],
 * passes the throwable to [ISErrorController.handleError].
 * The context is read through a weak reference.
 */
class TriggerLogThrowableAction(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val contextRef = WeakReference(context)
        // Logging comes first, so the warning is recorded even if error handling throws.
        TimberLogger.w(e)
        // A context that is not an ErrorView gets only the log entry.
        contextRef.get()?.let { if (it is ErrorView) ISErrorController.handleError(e, it) }
    }
}
