package com.instacart.shopper.shopping.list

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * If the batch requires the shopper to be at a checkin location,
 * checks if the shopper is within the proximity of checkin location.
 */
internal class ShoppingLocationCheckFlow(
  private val impl: WarehouseLocationCheckApiImpl,
) : Function<ISBatch, Observable<LocationCheckResult>> {
  override fun apply(batch: ISBatch): Observable<LocationCheckResult> {
    // Either the batch flag or any delivery with isKrogerConnect enables the check.
    val shouldCheckLocation = batch.shouldCheckShoppingLocation ||
      batch.orderDeliveries.any { it.isKrogerConnect }

    val flow: Observable<LocationCheckResult> = when {
      !shouldCheckLocation -> Observable.empty()
      // Even when checks are required, the prompt flow runs only while this toggle is on.
      impl.rouletteApi.client.evaluate(FeatureToggle("retailers_shopping_location_checks")) -> {
        // This emits nothing until the checks stream has emitted and the first tick has fired.
        Observable.combineLatest(
            impl.batchRepoApi.batchShoppingLocationChecks(batch.id),
            // re-evaluate the stored checks periodically, RecentLocationChecker decides whether to prompt
            Observable.interval(
                INITIAL_DELAY_IN_MILLIS,
                CHECK_PERIOD_IN_MILLIS,
                TimeUnit.MILLISECONDS,
                Schedulers.computation(),
            ),
            ChecksAndTickCombiner,
        ).flatMap(RecentLocationChecker(impl, batch), false)
      }
      else -> {
        Observable.empty()
      }
    }

    // With delayErrors false, an error from any inner stream ends the whole flow at once.
    return flow.flatMap(
        LocationPromptRecorder(impl, batch), false
    )
  }

  private companion object {
    /**
     * The first tick comes 2 s after subscription, then every 10 s: at 2 s, 12 s, 22 s and so on.
     */
    const val INITIAL_DELAY_IN_MILLIS = 2000L
    const val CHECK_PERIOD_IN_MILLIS = 10000L
  }
}
