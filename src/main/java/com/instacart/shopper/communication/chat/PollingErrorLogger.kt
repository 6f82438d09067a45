/*
 * Logs errors from message polling at debug level with the exception's localized message. It sends
 * them to the logger registered for the owning team when a code owner is set, and to TimberLogger
 * otherwise.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

class PollingErrorLogger : Consumer<Throwable> {
  override fun accept(exception: Throwable) {
    val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
    // Use the owning team's logger when one is assigned
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d("Polling for messages: Error: " + exception.localizedMessage)
  }
}
