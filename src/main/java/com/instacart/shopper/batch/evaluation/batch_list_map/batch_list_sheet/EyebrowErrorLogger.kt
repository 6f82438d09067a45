/*
 * Error hook for the eyebrow stream that logs the failure and its throwable as a warning.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

internal object EyebrowErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
    // Picks the logger the same way the eyebrow mapper does: the code owner team's logger when a
    // team is set, otherwise the default one.
    val logger: Logger = if (team != null) {
      teamTimberLoggers[team]!!
    } else {
      TimberLogger.Companion
    }
    logger.w(t, "Error getting device status updates")
  }
}
