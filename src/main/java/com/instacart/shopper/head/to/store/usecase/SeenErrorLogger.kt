/*
 * Logs a warning when marking parking instructions as seen fails, with the throwable's text
 * appended to the message.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.log.Codeowner_sharedshopper_head_to_storeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

private object SeenErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val team = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
        // Use the owning team's logger when one is set, the default logger otherwise.
        val logger: Logger = if (team != null) {
            // Expects the team logger map to hold an entry for the owning team, and a missing
            // entry throws NullPointerException.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.w("failed to set parking instructions as seen -- $t")
    }
}
