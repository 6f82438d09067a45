package com.instacart.shopper.handoff.customer

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

/**
 * Error handler which logs the error & delegates
 * error handling to the provided context (if holds on)
 */
class AdapterErrorAction2(
    private val context: Context
) : Function1<Throwable, Unit> {
    /**
     * Logs every error as a warning. It is handed to the error controller only when the context is
     * an ErrorView; otherwise it is only logged.
     */
    override fun invoke(throwable: Throwable) {
        val contextRef = WeakReference(context)
        TimberLogger.w(throwable)
        val ctx = contextRef.get()
        if (ctx != null && ctx is ErrorView) {
            ISErrorController.handleError(throwable, ctx)
        }
    }
}
