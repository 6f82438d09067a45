/*
 * Passes on only results flagged to show a prompt, logging each one and recording a shopping
 * location check for the batch before re-emitting it; unflagged results become an empty
 * Observable.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class LocationPromptRecorder(
  private val impl: WarehouseLocationCheckApiImpl,
  val batch: ISBatch,
) : Function<LocationCheckResult, Observable<LocationCheckResult>> {
  override fun apply(result: LocationCheckResult): Observable<LocationCheckResult> {
    if (!result.showPrompt) {
      return Observable.empty()
    }

    val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d("showing prompt for loc ${result.shopperLocation} distance ${result.distanceToStore}")
    // andThen emits the result only after the insert completes, and an insert error replaces it; a
    // batch without a warehouse location is stored with id 0.
    return impl.batchRepoApi
        .insertBatchShoppingLocationCheck(batch.id, batch.warehouseLocation?.id ?: 0L)
        .andThen(Observable.just(result))
  }
}
