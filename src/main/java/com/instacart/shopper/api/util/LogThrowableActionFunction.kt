/*
 * A private (Throwable) -> Unit that logs each throwable as a warning and passes it to
 * ISErrorController only when the held Context implements ErrorView.
 */
package com.instacart.shopper.api.util

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

private class LogThrowableActionFunction(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val contextWeakReference: WeakReference<Context> = WeakReference(context)
        TimberLogger.w(throwable)
        val context = contextWeakReference.get()
        // Other contexts get the log line and nothing else.
        if (context != null && context is ErrorView) {
            ISErrorController.handleError(throwable, context)
        }
    }
}
