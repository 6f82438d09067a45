/*
 * Adapts the SDK's Logger interface to the app's Timber-based loggers. It forwards only entries at
 * warning level and above that have content, under a fixed tag, with the request's reference id
 * attached as a "session" value.
 */
package com.instacart.shopper.garsavex

import com.instacart.shopper.log.Codeowner_sharedveriffimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger.Level
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.garsavex.Logger

internal class GarsavexLoggerImpl(private val referenceId: String) : Logger {
  public override fun log(priority: Int, tag: String?, message: String?) {
    // Both conditions must hold: the priority is at least WARNING, and the tag or the message is
    // not blank. For example, a null tag with message "timeout" passes, and trim then drops the
    // joining space to give "timeout".
    if (priority >= Level.WARNING.priority && (tag.isNullOrBlank().not() || message.isNullOrBlank().not())) {
      val text = (tag.orEmpty() + " " + message.orEmpty()).trim()
      val team: Team? = Codeowner_sharedveriffimpl.CODEOWNER
      // Use the owning team's logger when one is registered, else the default one
      val logger: com.instacart.shopper.log.Logger =
        if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("GarsavexLogger")
        .log(Level.fromPriority(priority), text, LogValue("session", referenceId as Any))
    }
  }
}
