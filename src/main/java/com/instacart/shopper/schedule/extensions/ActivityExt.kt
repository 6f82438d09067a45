package com.instacart.shopper.schedule.extensions

import android.app.Activity
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Logs the error, then closes the activity, because it cannot go on after this.
 */
fun Activity.onFatalError(error: Throwable) {
    // Log through the owning team's logger when one is set, else the default one
    val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
    val logger: Logger = if (team != null) {
        // Throws if a team is set but has no logger registered in teamTimberLoggers.
        teamTimberLoggers[team]!!
    } else {
        TimberLogger.Companion
    }
    logger.a(error, null)

    // fatal error - can't do anything
    if (!isFinishing) {
        finish()
    }
}
