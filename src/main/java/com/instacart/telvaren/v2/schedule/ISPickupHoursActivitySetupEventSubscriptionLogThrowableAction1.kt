/*
 * Error callback that logs each throwable as a warning and hands it to ISErrorController when the
 * held context is an ErrorView.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import java.lang.ref.WeakReference

internal class ISPickupHoursActivitySetupEventSubscriptionLogThrowableAction1(
    private val context: Context
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val contextRef = WeakReference<Context>(context)

        TimberLogger.w(e)
        val context = contextRef.get()
        // Contexts that are not an ErrorView get the log entry alone.
        if (context != null && context is ErrorView) {
            ISErrorController.handleError(e, context)
        }
    }
}
