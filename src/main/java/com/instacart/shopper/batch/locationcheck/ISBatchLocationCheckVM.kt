/*
 * Drives a shopper screen that lists a batch's warehouse locations by distance and saves the one
 * the shopper confirms, following an MVI pattern. Events flow through eventToResults as three
 * merged streams: a screen load that fetches the batch once, a selection that needs no I/O, and a
 * confirm that reads the current view state, tracks analytics and updates the batch's warehouse
 * location. Each result is reduced into state by updateStateWithResult, and only a confirm result
 * becomes a one-off effect in resultsToEffects. Confirm reads the batch and selection that earlier
 * results put into viewState.
 */
package com.instacart.shopper.batch.locationcheck

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch.locationcheck.impl.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_locationcheckimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * VM that lists the batch's warehouse locations sorted by distance and lets the shopper
 * confirm which one the batch should use.
 */

class ISBatchLocationCheckVM @Inject constructor(
  @Named("batch_id") private val batchId: Long,
  private val latLng: LatLng,
  private val batchRepo: ISBatchRepoApi,
  private val locationApi: LocationApiInterface,
  private val analyticsApi: ISAnalyticsApi,
  private val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
  private val omega: OmegaStateTransitioner,
) : ISMviVM<ISBatchLocationCheckEvent, Any, ISBatchLocationCheckState, ISBatchLocationCheckEffect>(
  ISBatchLocationCheckState(
    latLng,
    true,
    null,
    emptyList(),
    R.string.is_batchLocationCheck_title
  )
) {

  @Suppress("UNCHECKED_CAST")
  override fun eventToResults(
    events: Observable<ISBatchLocationCheckEvent>
  ): Observable<ISLce<Any>> {
    // The streams run side by side, and switchMap on load and confirm drops any in-flight request
    // when the same event repeats.
    return Observable.merge(
      events.ofType(ISBatchLocationCheckEvent.ScreenLoad::class.java)
        .switchMap {
          // Only the first emission is used, so later batch updates do not reload the list; an
          // empty stream or a failed cast ends in ISLce.Error.
          batchRepo.batchStream(batchId, true)
            .firstOrError()
            .map { it.value() as ISBatch }
            .map { batch ->
              // Distance in meters converted to miles
              val items = batch.warehouseLocations.map { whl ->
                ISBatchLocationCheckAdapterItem(
                  whl,
                  whl.distanceMeters(latLng) * 0.621371 * 0.001,
                  false
                )
              }.sortedBy { it.distanceMiles }
              // Items start unselected and are sorted nearest first. For example, 5000 m becomes
              // 5000 × 0.621371 × 0.001 ≈ 3.11 miles.
              ISBatchLocationCheckResult.ScreenLoad(batch, items)
            }
            .doOnSuccess { result ->
              analyticsApi.track(
                ISAnalyticsDataBuilder("batch.location_check.select_store.view_appear").apply {
                  with(result.batch)
                }
              )
            }
            .toObservable()
            .map { ISLce.Content(it) as ISLce<Any> }
            .onErrorReturn { ISLce.Error(throwable = it) }
            .startWithItem(ISLce.Loading<Any>() as ISLce<Any>)
        },
      events.ofType(ISBatchLocationCheckEvent.StoreSelected::class.java)
        .map { event ->
          val result: ISLce<Any> = ISLce.Content(
            ISBatchLocationCheckResult.StoreSelected(event.selectedWarehouseLocation) as Any
          )
          // No Loading item is emitted here because selection only changes local state.
          result
        },
      events.ofType(ISBatchLocationCheckEvent.ConfirmStore::class.java)
        .switchMap {
          // Takes a single snapshot of the state, so confirm uses the batch and selection as they
          // were at the tap.
          viewState
            .take(1)
            .flatMapCompletable { state ->
              Completable.defer {
                // Before a batch has loaded, this skips tracking and the update but still emits
                // ConfirmStore, so the effect fires anyway.
                state.batch?.let { batch ->
                  val selectedWarehouseLocation: ISBatchLocationCheckAdapterItem? =
                    state.selectedWarehouseLocation
                  // The event is tracked before the update starts, so it is logged even when the
                  // update later fails.
                  analyticsApi.track(
                    ISAnalyticsDataBuilder("batch.location_check.select_store.store_selected").apply {
                      with(batch)
                      properties.apply {
                        // The id is null when the batch has no warehouse location yet.
                        put(
                          "previous_warehouse_location_id",
                          batch.warehouseLocation?.id
                        )

                        put(
                          "updated_warehouse_location_id",
                          selectedWarehouseLocation?.warehouseLocation?.id
                        )
                      }

                      // These distances stay in meters, while the list shows miles.
                      with(
                        batch.warehouseLocation?.distanceMeters(state.latLng),
                        "distance_to_previous_warehouse_location"
                      )

                      with(
                        selectedWarehouseLocation?.warehouseLocation?.distanceMeters(state.latLng),
                        "distance_to_updated_warehouse_location"
                      )
                    }
                  )
                  // If this Completable fails, onErrorReturn turns the failure into ISLce.Error
                  // and no ConfirmStore effect is produced.
                  updateWarehouseLocation(
                    batch = batch,
                    selectedWhl = selectedWarehouseLocation?.warehouseLocation
                  )
                } ?: Completable.complete()
              }
            }
            .andThen(Observable.just(ISBatchLocationCheckResult.ConfirmStore))
            .map { ISLce.Content(it) as ISLce<Any> }
            .onErrorReturn { ISLce.Error(throwable = it) }
            .startWithItem(ISLce.Loading<Any>() as ISLce<Any>)
        }
    )
  }

  /**
   * Takes the first OmegaMeta value to choose which delivery ids to send with the warehouse
   * change.
   */
  private fun updateWarehouseLocation(
    batch: ISBatch,
    selectedWhl: ISWarehouseLocation?,
  ) = omega._helper.meta(OmegaMeta::class).firstOrError().flatMapCompletable { meta ->
    val offerIds = when (meta) {
      is OmegaMetaWithDeliveries -> meta.orderDeliveryIds
      else -> {
        val team = Codeowner_sharedshopper_batch_locationcheckimpl.CODEOWNER
        // Uses the team's logger when a code owner is set, and the shared Timber logger otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("FUL-79091")
          .e("${meta::class.java.simpleName} didn't implement OmegaMetaWithDeliveries")
        // When the meta type has no delivery ids, the batch's own order delivery ids are used
        // instead.
        batch.orderDeliveries.map { it.id }
      }
    }
    // The attribute records that the change came from this location prompt.
    batchRepo.updateWarehouseLocation(
      batch = batch,
      warehouseLocation = selectedWhl,
      orderDeliveryIds = offerIds,
      attributes = mapOf(
        "warehouse_location_source" to "partner_location_prompt"
      )
    )
  }

  /**
   * Errors, loading items and other content produce no effect.
   */
  override fun resultsToEffects(
    results: Observable<ISLce<Any>>
  ): Observable<ISBatchLocationCheckEffect> {
    // Every content packet here comes from eventToResults as an ISBatchLocationCheckResult, which
    // makes the cast hold.
    return results.ofType(ISLce.Content::class.java)
      .flatMap { content ->
        when (content.contentPacket as ISBatchLocationCheckResult) {
          is ISBatchLocationCheckResult.ConfirmStore ->
            Observable.just(ISBatchLocationCheckEffect.ConfirmStore)
          else -> Observable.empty()
        }
      }
  }

  @Suppress("UNCHECKED_CAST")
  override fun updateStateWithResult(
    state: ISBatchLocationCheckState,
    result: ISLce<Any>
  ): ISBatchLocationCheckState {
    return when (result) {
      is ISLce.Error -> {
        // Errors clear the loading flag and leave the rest of the state untouched.
        state.copy(
          loading = false
        )
      }
      is ISLce.Loading -> {
        // Both screen load and confirm emit Loading before their work starts.
        state.copy(
          loading = true
        )
      }
      is ISLce.Content -> {
        // A ConfirmStore result reaches else and leaves state unchanged, so the loading flag set
        // by its Loading item stays set.
        when (val resultContent = result.contentPacket as ISBatchLocationCheckResult) {
          is ISBatchLocationCheckResult.StoreSelected -> {
            // An item is selected only when its location equals the chosen one, which clears any
            // earlier pick; if nothing matches, every item is cleared.
            state.copy(
              items = state.items.map { it ->
                it.copy(
                  selected = it.warehouseLocation == resultContent.selectedWarehouseLocation
                )
              }
            )
          }
          is ISBatchLocationCheckResult.ScreenLoad -> {
            // Replaces the list as a whole, so a reload drops the current selection because new
            // items start unselected.
            state.copy(
              loading = false,
              batch = resultContent.batch,
              items = resultContent.items
            )
          }
          else -> state
        }
      }
    }
  }
}
