/*
 * Logs a throwable as a warning and, when the given context is an ErrorView, lets
 * ISErrorController handle it on that view.
 */
package com.instacart.shopper.handoff.customer

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

class ISPSHandoffListActivityHookVmLogThrowableAction(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val ctxRef = WeakReference<Context>(context)
        TimberLogger.w(throwable)
        (ctxRef.get() as? ErrorView)?.let { ISErrorController.handleError(throwable, it) }
    }
}
