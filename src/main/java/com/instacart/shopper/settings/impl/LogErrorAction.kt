/*
 * Logs a throwable as a warning and, when the held context is also an ErrorView, passes the
 * throwable to ISErrorController with that view; other contexts only get the log entry.
 */
package com.instacart.shopper.settings.impl

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

internal class LogErrorAction(
    private val context: Context
): (Throwable) -> Unit  {
    override fun invoke(e: Throwable) {
        val ref = WeakReference(context)
        TimberLogger.w(e)
        (ref.get() as? ErrorView)?.let {
            ISErrorController.handleError(
                throwable = e,
                view = it
            )
        }
    }
}
