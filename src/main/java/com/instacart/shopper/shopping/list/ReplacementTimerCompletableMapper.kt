/*
 * Turns a replacement-timer response into a Completable that stores the timer's end time for the
 * current batch. It reads the optional end timestamp as epoch milliseconds, logs it under the
 * "In-store" tag, and returns the DAO's save for the shared batch id.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class ReplacementTimerCompletableMapper(
  private val impl: ReplacementTimerRepoApiImpl,
) : Function<GetReplacementTimerResponse, Completable> {
  override fun apply(response: GetReplacementTimerResponse): Completable {
    // A missing end time stays null and is passed to the DAO as null rather than being skipped.
    val endAt = response.replacement_timer_end_at?.toEpochMilli()
    val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
    // The !! throws if the code-owner team has no entry in teamTimberLoggers.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.tag("In-store").d("Fetch replacement timer: $endAt")

    return impl.dao.saveEndAt(impl.batchId.value, endAt)
  }
}
