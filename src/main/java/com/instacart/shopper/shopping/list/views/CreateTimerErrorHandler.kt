/*
 * Logs a warning when the batch timer stream fails. It uses the team logger registered for the
 * code owner when one is set, and the default Timber logger otherwise.
 */
package com.instacart.shopper.shopping.list.views

import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal object CreateTimerErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The `!!` requires teamTimberLoggers to hold an entry for the owning team; a missing
            // entry throws here instead of logging.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.w("Shopping list: Error creating batch timer")
    }
}
