/*
 * Turns a throwable into a presentable error, logs it as a warning and shows its title and message
 * on the activity. A null throwable does nothing.
 */
package com.instacart.shopper.communication

import androidx.activity.ComponentActivity

import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

inline fun showError(activity: ComponentActivity, e: Throwable?) {
    if (e == null) {
        return
    }

    val error = e.toPresentableError()
    // Log through the owning team's logger when one is set
    val team: Team? = Codeowner_sharedshopper_communicationimpl.CODEOWNER
    // The !! throws if teamTimberLoggers has no entry for the code owner team.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(e, error.message().getValue(activity.resources))
    activity.showError(
        error.title().getValue(activity.resources),
        error.message().getValue(activity.resources),
        true
    ) {}
}
