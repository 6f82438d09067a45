/*
 * Writes MVI state and event logs as verbose lines under a tag, with the detail chosen by
 * logGranularity. Both properties are lateinit and must be assigned before log is called;
 * injectMviLogger assigns only tag.
 */
package com.instacart.shopper.mvi.logging

import com.instacart.shopper.log.Codeowner_sharedshopper_mvi_loggingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger

public class TimberBackedMviLogger : MviLogger {
  public lateinit var logGranularity: LogGranularity
  public lateinit var tag: String

  override fun log(
    message: String,
    viewStateOrEvent: Any,
    isEvent: Boolean,
  ) {
    // && binds tighter than ||, so NONE drops every log and ONLY_LOG_EVENT drops only non-events.
    if (logGranularity == LogGranularity.NONE || logGranularity == LogGranularity.ONLY_LOG_EVENT && !isEvent) {
      return
    }

    val team = Codeowner_sharedshopper_mvi_loggingimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // SIMPLE and ONLY_LOG_EVENT append the class's simple name, e.g. "loaded Foo"; DETAILED
    // appends toString(); the NONE branch only keeps the when exhaustive.
    logger.tag(tag).v(
      "$message ${when (logGranularity) {
        LogGranularity.NONE -> ""
        LogGranularity.ONLY_LOG_EVENT, LogGranularity.SIMPLE -> viewStateOrEvent::class.java.simpleName
        LogGranularity.DETAILED -> viewStateOrEvent.toString()
      }}"
    )
  }
}
