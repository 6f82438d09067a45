/*
 * Consumer that sorts RxJava errors by type. Undeliverable errors are logged at a level chosen by
 * their cause. A missing onError handler triggers the UncaughtExceptionHandler, and anything else
 * is logged as a warning.
 */
package com.instacart.telvaren.v2.internal.error

import android.util.Log
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.util.concurrent.CancellationException

class RxExceptionHandler(val uncaughtExceptionHandler: UncaughtExceptionHandler) : Consumer<Throwable> {

    /**
     * Tags every entry "RxExceptionHandler" and maps an android.util.Log priority to a Logger
     * level.
     */
    private fun TimberLogger.Companion.log(priority: Int, throwable: Throwable?, vararg args: LogAttribute) {
        tag("RxExceptionHandler").log(Logger.Level.fromPriority(priority), throwable, attributes = *args)
    }

    override fun accept(throwable: Throwable) {
        when (throwable) {
            is UndeliverableException -> {
                // IO, interrupt and cancellation causes are logged at INFO. Other causes are
                // logged at ASSERT, unless their own cause is a CancellationException.
                when (val cause = throwable.cause) {
                    is IOException, is InterruptedException, is CancellationException -> {
                        TimberLogger.log(Log.INFO, throwable.cause)
                    }
                    else -> {
                        val nestedCause = cause?.cause
                        if (nestedCause is CancellationException) {
                            TimberLogger.tag("RxExceptionHandler").log(Logger.Level.fromPriority(Log.INFO), nestedCause, "Nested Cancellation exception")
                        } else {
                            TimberLogger.log(Log.ASSERT, cause)
                        }
                    }
                }
            }
            is OnErrorNotImplementedException -> {
                // This only calls the handler; the throwable itself is not logged here.
                uncaughtExceptionHandler.uncaughtException()
            }
            else -> {
                TimberLogger.log(Log.WARN, throwable)
            }
        }
    }
}
