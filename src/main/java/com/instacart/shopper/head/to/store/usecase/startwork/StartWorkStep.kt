/*
 * Turns one Work value into a stream of StartWorkData that either sends the shopper to a prompt or
 * a sheet, or starts the work and launches its first screen. StartWorkStep is an Rx Function, so
 * apply runs once for each emitted Work. An alternative location id or the work's skip flag goes
 * straight to startWorkTransition. Otherwise the notification check runs, plus the location check
 * when the work needs it, and then the warehouse location compliance check. startWorkTransition
 * runs in a fixed order: track analytics, load the batch, update its location, wait for the job
 * queue to drain, move the engine, then resolve and emit the route.
 */
package com.instacart.shopper.head.to.store.usecase.startwork

import android.Manifest
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.head.to.store.models.StartWorkData
import com.instacart.shopper.head.to.store.models.WarehouseLocationCompliance
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.picking.bagscan.BagScanIntro
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationBlockingScreen
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class StartWorkStep(
    private val alternativeWarehouseLocationId: Long?,
    private val rpc: StartWorkWithOmegaRpc
) : Function<Work, Observable<StartWorkData>> {
    override fun apply(work: Work): Observable<StartWorkData> {
        // An explicit alternative location comes before everything else, including the skip flag,
        // and bypasses all permission and compliance checks.
        if (alternativeWarehouseLocationId != null) {
            return startWorkTransition(work, alternativeWarehouseLocationId)
        }
        // With the skip flag, work starts at the destination's own warehouse location id, still
        // without any checks.
        if (work.skipChecksWhenStartingWork) {
            return startWorkTransition(work, work.destinations.destination.warehouseLocationId)
        }

        // defer reads the notification permission at subscription time, not when apply builds the
        // chain.
        return Observable.defer {
            Observable.just(
                ISContextExt.isPermissionGranted(
                    rpc.notificationApi.context as ContextThemeWrapper,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
        }.map { notificationPermissionAlreadyGranted ->
            if (notificationPermissionAlreadyGranted) {
                // An empty optional means this check needs no prompt, and the filter below drops
                // it.
                ISOptional<StartWorkData>(null)
            } else {
                // A missing notification permission becomes a LaunchRoute to the permissions
                // screen, emitted in place of starting work.
                ISOptional<StartWorkData>(
                    StartWorkData.LaunchRoute(
                        Route.App.PermissionsRoute(false),
                        false
                    )
                )
            }
        }.let { notificationPermissionObservable ->
            if (work.requiresLocationPermissions) {
                // Only work that requires location permissions adds the location validator, and
                // its result is put in the same optional shape so both sources can be merged.
                rpc.preventLocationOffBlockingFstValidator
                    .shouldShowValidator(
                        PreventLocationOffValidationBlockingScreen.HeadToStore,
                        false
                    )
                    .toObservable()
                    .map { locationPermissionValidationResult ->
                        when (locationPermissionValidationResult) {
                            is PreventLocationOffValidationResult.Valid -> {
                                ISOptional<StartWorkData>(null)
                            }
                            is PreventLocationOffValidationResult.NeedsValidation -> {
                                // The validator supplies the prompt route itself.
                                ISOptional<StartWorkData>(
                                    StartWorkData.LaunchRoute(
                                        locationPermissionValidationResult.promptRoute,
                                        false
                                    )
                                )
                            }
                        }
                    }
                    .let { locationPermissionPromptObservable ->
                        Observable.merge(
                            notificationPermissionObservable,
                            locationPermissionPromptObservable
                        )
                    }
            } else {
                // Without the location requirement, only the notification check feeds the filter.
                notificationPermissionObservable
            }
        }.filter { it.isPresent() }
            .first(ISOptional<StartWorkData>(null))
            .toObservable()
            .flatMap { warehouseLocationPromptOptional ->
                if (warehouseLocationPromptOptional.isPresent()) {
                    // filter plus first(empty) keeps the first prompt emitted by either source, or
                    // an empty optional when neither needs one, so at most one prompt is emitted.
                    // For example, notification granted and location NeedsValidation yields the
                    // location prompt.
                    Observable.just(warehouseLocationPromptOptional.value())
                } else {
                    // The compliance check runs only when no prompt is pending, and it decides
                    // between starting work and showing a sheet.
                    rpc.checkWarehouseLocationCompliance.check(work)
                        .flatMap { compliance ->
                            when (compliance) {
                                is WarehouseLocationCompliance.InCompliance -> {
                                    // Work starts at the location id carried by the compliance
                                    // result.
                                    startWorkTransition(work, compliance.warehouseLocationId)
                                }

                                is WarehouseLocationCompliance.NotInCompliance -> {
                                    // Out-of-compliance work does not start, and the sheet config
                                    // is emitted instead.
                                    Observable.just<StartWorkData>(
                                        StartWorkData.ShowSheet(
                                            compliance.sheetConfig
                                        )
                                    )
                                }
                            }
                        }
                }
            }
    }

    /**
     * Every step below begins only after the previous one completes, so an error at any step ends
     * the stream and skips the later steps. Prompts elsewhere use LaunchRoute(..., false), while
     * the route emitted here uses true.
     */
    private fun startWorkTransition(work: Work, warehouseLocationId: Long?): Observable<StartWorkData> {
        // Tracking runs when this method is called, not when the returned Observable is
        // subscribed.
        val analytics = rpc.analytics
        analytics.analyticsApi.track(
            AnalyticsEvent(
                "batch.picking.order_list.load_time.start_shopping_load_time",
                null,
                buildMap<String, Any> {
                    // with(analytics) puts analytics in scope alongside the map builder so
                    // withBatchId can be called here.
                    with(analytics) { withBatchId() }
                    put("context", "rpc_endpoint")
                },
                6
            )
        )
        // The second argument is the negation of the roulette toggle's evaluation. A null
        // warehouseLocationId, or an id that matches no primary or potential location, passes null
        // as the location to updateWarehouseLocation.
        return rpc.batchRepo.batchOnce(
            work.batchId,
            !(rpc.headToStoreRoulette.taskPlatformRoulette.client as RouletteClient)
                .evaluate(FeatureToggle("enterprise_logistics_task_batches_launched"))
        )
            .toObservable()
            .mapNotNull()
            .flatMapCompletable { batch ->
                rpc.batchRepo.updateWarehouseLocation(
                    batch,
                    // Prefer a primary warehouse location, then any potential one with the same id
                    warehouseLocationId?.let { id ->
                        batch.primaryWarehouseLocations.firstOrNull { it.id == id }
                            ?: batch.allPotentialWarehouseLocations.firstOrNull { it.id == id }
                    },
                    work.orderDeliveryIds,
                    emptyMap()
                )
            }
            .andThen(
                // Wait until no jobs are pending
                rpc.jobQueue
                    .pendingJobCount()
                    .filter { it == 0 }
                    .take(1)
                    .ignoreElements()
            )
            .andThen(
                Completable.defer {
                    // This runs only after pendingJobCount first emits 0, because take(1)
                    // completes on that value; while the count never reaches 0, nothing from here
                    // on runs.
                    when (work.startShoppingRoute) {
                        // The three engine-driven routes advance the engine to Driving, and the
                        // move's result is discarded, so only its success matters.
                        Work.Route.OMEGA,
                        Work.Route.BAG_SCAN_INTRO,
                        Work.Route.BAG_SCAN -> {
                            rpc.engine.move(
                                OmegaState.MoveType.NEXT,
                                OmegaState.Screen.Driving
                            )
                                .flatMapCompletable {
                                    Completable.complete()
                                }
                        }
                        // Store arrival leaves the engine untouched.
                        Work.Route.LMD_ARRIVAL -> {
                            Completable.complete()
                        }
                    }
                }
            )
            .andThen(
                Observable.defer<StartWorkData> {
                    // Deferred so the route is computed only after the engine move has finished.
                    when (work.startShoppingRoute) {
                        Work.Route.OMEGA -> {
                            // OMEGA needs a machine id. A null one throws IllegalArgumentException
                            // inside defer, which surfaces as a stream error.
                            val machineId = requireNotNull(work.machineId)
                            // The route comes from the target of the machine's current state.
                            rpc.engine.currentState(machineId)
                                .flatMap { machine ->
                                    rpc.routeResolver.route(machine.target)
                                }
                        }
                        Work.Route.BAG_SCAN_INTRO -> {
                            // Bag scan routes carry FindStagingArea's key along with the batch id.
                            Single.just<Route>(
                                BagScanIntro(
                                    work.batchId,
                                    OmegaState.Screen.FindStagingArea.key
                                )
                            )
                        }
                        Work.Route.BAG_SCAN -> {
                            Single.just<Route>(
                                Route.Batch.BagScanEntry(
                                    work.batchId,
                                    work.orderDeliveryIds,
                                    OmegaState.Screen.FindStagingArea.key
                                )
                            )
                        }
                        Work.Route.LMD_ARRIVAL -> {
                            Single.just<Route>(Route.Delivery.StoreArrival(work.batchId))
                        }
                    }
                        .map { route ->
                            StartWorkData.LaunchRoute(
                                route,
                                true
                            )
                        }
                        .toObservable()
                }
            )
    }
}
