/*
 * Error callback that logs a throwable as a warning and, when the context given at construction is
 * an ErrorView, passes the throwable to ISErrorController.handleError with that context as the
 * view.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Context

import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger

import java.lang.ref.WeakReference

class WarningErrorHandler(private val context: Context?) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        val reference = WeakReference<Context?>(context)
        TimberLogger.w(throwable)
        val context = reference.get()
        // A null context, or one that is not an ErrorView, gets only the log line.
        if (context != null && context is ErrorView) {
            val errController = context as ErrorView
            ISErrorController.handleError(throwable, errController)
        }
    }
}
