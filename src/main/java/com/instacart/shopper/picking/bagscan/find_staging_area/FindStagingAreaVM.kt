/*
 * Runs the find-staging-area step of bag scanning as an MVI view model. User events become results
 * wrapped in loading, content or error items; results then update screen state, and some also emit
 * navigation effects. On screen load it combines the batch stream with delivery meta. From these
 * it either skips straight to the bag scan intro or works out the warehouse name, staging-area
 * image and instructions. Last-mile pickup fields and the title come from the batch's warehouse
 * location. The same checks in resultsToEffects let 3PL deliveries move on without user input.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStatePickingUpOrderDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.bagscan.BagScanIntro
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.lmd_read_more.ReadMoreModalSheet
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.picking.bagscan.utils.optionalMeta
import com.instacart.shopper.picking.utils.mwbAwareWarehouse
import com.instacart.shopper.picking.utils.mwbAwareWarehouseLocation
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.empty
import io.reactivex.rxjava3.core.Observable.just
import java.util.Optional

class FindStagingAreaVM(
    val batchId: BatchId,
    val omegaScreen: OmegaState.Screen,
    val omega: OmegaStateTransitioner,
    val batchRepoApi: ISBatchRepoApi,
    val analytics: BagScanAnalyticsImpl
) : ISMviVM<Event, Result, State, Effect>(State()) {

  /**
   * Each event type is handled on its own branch and the branches are merged, so results
   * interleave in the order events arrive. Every branch goes through lce, so each result is
   * preceded by a Loading item.
   */
  override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
    return Observable.mergeArray(
        events.ofType(Event.Back::class.java).map<Result> { Result.Back() }.lce(),
        events.ofType(Event.ScreenLoad::class.java).switchMap {
          // switchMap drops the previous load when a new ScreenLoad arrives. combineLatest emits
          // only after all three sources have each emitted once, then again whenever any of them
          // changes.
          Observable.combineLatest(
              batchRepoApi.batchStream(batchId.value, true).map { it.value() },
              when {
                omegaScreen == OmegaState.Screen.FindStagingArea -> {
                  omega.meta<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>().optionalMeta()
                }

                else -> {
                  // On other screens an empty Optional keeps combineLatest supplied, so the skip
                  // check then rests on isScanBagsForRunning alone.
                  Observable.just(Optional.empty<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>())
                }
              },
              omega.meta<OmegaMeta>(),
          ) { batch, opt, meta ->
            // Runner and scan-for-running flows go straight to bag scanning
            val skipToScanBags = omegaScreen.isScanBagsForRunning() ||
                opt.orElse(null)?.isRunnerToDriver == true

            if (skipToScanBags) {
              Result.Next(BagScanIntro(batchId.value, omegaScreen.key))
            } else {
              // Meta that implements OmegaMetaWithWarehouse switches both lookups to the mwb-aware
              // helpers. Otherwise the batch's own warehouse and warehouseLocation are used.
              val metaWithWarehouse = meta as? OmegaMetaWithWarehouse
              val warehouse = if (metaWithWarehouse != null) {
                batch.mwbAwareWarehouse(metaWithWarehouse)
              } else batch.warehouse
              val warehouseLocation = if (metaWithWarehouse != null) {
                batch.mwbAwareWarehouseLocation(metaWithWarehouse)
              } else batch.warehouseLocation
              // The name falls back from the warehouse name to the location name, then to an empty
              // string. Instructions default to an empty string, while a missing image URL stays
              // null.
              Result.ScreenLoad(
                  batch = batch,
                  warehouseName = warehouse?.name ?: warehouseLocation?.name ?: "",
                  stagingAreaUrl = warehouseLocation?.stagingArea?.imageUrl,
                  stagingAreaInstructions = warehouseLocation?.stagingArea?.instructions ?: "",
              )
            }
          }.lce()
        },
        events.ofType(Event.Next::class.java).map {
          // This is the same route as the skip path: the bag scan intro for this batch and screen
          // key.
          BagScanIntro(batchId.value, omegaScreen.key)
        }.map<Result> {
          // The analytics event is sent inside the map, once for each Next event, before lce wraps
          // the result.
          Result.Next(route = it).also {
            analytics.track(
                AnalyticsEvent(
                    event = "delivery.find_staging_area.next",
                    properties = mapOf("batch_id" to batchId.value)
                )
            )
          }
        }.lce(),
        events.ofType(Event.LmdReadMore::class.java)
            .flatMap { viewState.take(1) }
            .map<Result> { state ->
              Result.LmdReadMore(state.lmdInstructions?.additionalInstructions)
            }.lce(),
        events.ofType(Event.OverflowMenuItemSelected::class.java)
            .map<Result> {
              when (it.item) {
                OverFlowMenuItemType.BatchInfo -> TODO()
                OverFlowMenuItemType.Dashboard -> TODO()
                OverFlowMenuItemType.HelpCenter -> TODO()
                OverFlowMenuItemType.SafetyToolkit -> TODO()
              }
            }
            .lce(),
    )
  }

  // Emits a loading state first, then wraps each item as content and any failure as an error
  private fun <T : Any> Observable<T>.lce(): Observable<ISLce<T>> =
    Observable.concatArray(
        Observable.just<ISLce<T>>(ISLce.Loading()),
        map<ISLce<T>> { ISLce.Content(it) }.onErrorReturn { ISLce.Error(error = it) },
    )

  /**
   * For each lce item, content() gives the result. Back and Next become matching effects,
   * ScreenLoad may auto-advance, and any other result yields no effect.
   */
  override fun resultsToEffects(count: Observable<ISLce<Result>>): Observable<Effect> {
    return count.flatMap<Effect> {
      when (val result = it.content()) {
        is Result.Back -> just(Effect.Back())
        is Result.Next -> just(Effect.Next(result.route))
        is Result.ScreenLoad -> {
          val batch = result.batch
          val orderDelivery = batch.orderDeliveries.any { it.isIs3plDelivery }
          val warehouseLocation = batch.warehouseLocation

          // For example, a batch without any 3PL delivery, or without a warehouse location, emits
          // nothing and the shopper stays on this screen.
          if (!orderDelivery || warehouseLocation == null) {
            empty()
          } else if (warehouseLocation.retailerLmdConfig?.shouldWaitInCar == true ||
              warehouseLocation.lmdPickupInstructions == null
          ) {
            // Here the batch has a 3PL delivery, and either the retailer config says to wait in
            // the car or no LMD pickup instructions exist, so the shopper goes straight to the bag
            // scan intro. This reads batch.warehouseLocation directly, not the mwb-aware location
            // chosen in eventToResults.
            just(Effect.Next(BagScanIntro(batchId.value, omegaScreen.key)))
          } else {
            empty()
          }
        }

        else -> empty()
      }
    }
  }

  /**
   * Only ScreenLoad and LmdReadMore produce a new state copy; every other result keeps the current
   * state.
   */
  override fun updateStateWithResult(currentState: State, result: ISLce<Result>) =
    when (val r = result.content()) {
      is Result.ScreenLoad -> {

        val orderDelivery = r.batch.orderDeliveries.any { it.isIs3plDelivery }
        val lmdConfig = r.batch.warehouseLocation?.retailerLmdConfig

        val lmdInstructions = r.batch.warehouseLocation?.lmdPickupInstructions
        currentState.copy(
            title = when {
              orderDelivery -> {
                // These are the same conditions that trigger the auto-advance in resultsToEffects.
                // The LMD navigation title therefore appears only for a 3PL batch that has pickup
                // instructions and no wait-in-car flag.
                if (lmdConfig?.shouldWaitInCar == true || lmdInstructions == null) {
                  ResourceText(R.string.bag_staging_title)
                } else ResourceText(R.string.intro_lmd_nav_title)
              }

              else -> ResourceText(R.string.bag_staging_title)
            },
            warehouseName = r.warehouseName,
            stagingAreaUrl = r.stagingAreaUrl,
            stagingAreaInstructions = r.stagingAreaInstructions,
            lmdConfig = lmdConfig,
            lmdInstructions = lmdInstructions,
            bottomButtonText = ResourceText(R.string.scan_bags_next)
        )
      }

      is Result.LmdReadMore -> currentState.copy(
          sheetDelegate = when (r.additionalInstructions) {
            // Null additional instructions set sheetDelegate to null, so no sheet is attached to
            // the state.
            null -> null
            else -> ReadMoreModalSheet(r.additionalInstructions)
          }
      )

      else -> currentState
    }
}
