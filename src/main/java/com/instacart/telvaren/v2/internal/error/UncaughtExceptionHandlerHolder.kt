/*
 * Process-wide thread exception handler that runs the optional delegate first. It then passes the
 * thread and throwable on to the default handler captured earlier.
 */
package com.instacart.telvaren.v2.internal.error

import java.util.concurrent.atomic.AtomicBoolean

object UncaughtExceptionHandlerHolder : Thread.UncaughtExceptionHandler {

    val hasInstalled = AtomicBoolean()

    /**
     * Read once, when the object is first accessed, so it holds whatever default handler was set
     * before then.
     */
    val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    var delegateUncaughtExceptionHandler: UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        delegateUncaughtExceptionHandler?.uncaughtException()
        defaultUncaughtExceptionHandler?.uncaughtException(thread, throwable)
    }
}
