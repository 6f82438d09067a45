/*
 * Logs a banner-loading error as a warning, using the team's logger when a code owner is set and
 * the shared TimberLogger otherwise.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

object BannersLoadErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
    // A non-null team must have an entry in teamTimberLoggers, or the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(t, "Error loading banners for batch list in map view model")
  }
}
