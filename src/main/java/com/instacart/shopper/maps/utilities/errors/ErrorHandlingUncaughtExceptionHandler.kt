package com.instacart.shopper.maps.utilities.errors

import android.app.Activity
import com.instacart.shopper.log.Codeowner_sharedmaps_utilitiespublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Intercepts only NullPointerExceptions on threads named "GLThread…" that have a stack frame whose
 * class name contains "maps". Every other throwable goes to the wrapped handler.
 */
class ErrorHandlingUncaughtExceptionHandler(
    private val message: String,
    private val activity: Activity,
    private val handler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        if (e is java.lang.NullPointerException && thread.name.startsWith("GLThread")) {
            for (stackElement in e.stackTrace) {
                if (stackElement.className.contains("maps")) {
                    // A map crash on the GL thread: recreate the activity instead of passing the crash on
                    val team: Team? = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.i(e, "$message map NullPointerException. Recreate activity.")
                    activity.recreate()
                    // Returning here means the wrapped handler never sees this crash.
                    return
                }
            }
        }

        // With a null handler, all other exceptions are dropped here without being handled.
        handler?.uncaughtException(thread, e)
    }
}

/**
 * Wraps this handler so that map crashes on the GL thread recreate [activity] instead.
 */
fun Thread.UncaughtExceptionHandler?.errorHandler(message: String, activity: Activity): Thread.UncaughtExceptionHandler =
    ErrorHandlingUncaughtExceptionHandler(message, activity, this)
