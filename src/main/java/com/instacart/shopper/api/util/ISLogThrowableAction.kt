/*
 * Logs a throwable as a warning. When its Context is still reachable and implements ErrorView, it
 * also hands the throwable to ISErrorController. It works as both an RxJava Consumer and a Kotlin
 * function, and accept and invoke run the same steps.
 */
package com.instacart.shopper.api.util

import android.content.Context
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference

class ISLogThrowableAction(context: Context) : Consumer<Throwable>, (Throwable) -> Unit {
    /**
     * Weak, so holding this action does not keep the Context alive.
     */
    private val contextWeakReference: WeakReference<Context> = WeakReference(context)

    override fun accept(throwable: Throwable) {
        TimberLogger.w(throwable)
        val context = contextWeakReference.get()
        if (context != null && context is ErrorView) {
            ISErrorController.handleError(throwable, context)
        }
    }

    override fun invoke(throwable: Throwable) {
        TimberLogger.w(throwable)
        val context = contextWeakReference.get()
        if (context != null && context is ErrorView) {
            ISErrorController.handleError(throwable, context)
        }
    }
}
