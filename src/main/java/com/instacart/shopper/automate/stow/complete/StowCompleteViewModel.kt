/*
 * Turns stow-complete screen events into results, view-state updates and one-shot effects. Each
 * event type gets its own stream in eventToResults, and the streams are merged. Results then split
 * two ways: resultsToEffects forwards only EffectResult payloads, while updateStateWithResult
 * folds every result into the view state. Load fetches product and report details, StowAnotherItem
 * restarts stowing with the current session's stow type, and GoToDashboard routes home.
 */
package com.instacart.shopper.automate.stow.complete

import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.inventory.InventoryRepoImpl
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.OmegaStateStowage
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * The session id is fixed per instance, so every fetch and analytics call here targets the same
 * stowage session.
 */
internal class StowCompleteViewModel(
    @Named("stowage_session_id") val stowageSessionId: Long,
    val stowRepo: StowRepo,
    val analyticsApi: StowAnalyticsApi,
    val inventoryRepo: InventoryRepoImpl,
    val omegaStateTransitioner: OmegaStateTransitioner
) : MviVM<MviEvent, StowCompleteResult, StowCompleteViewState, MviEffect>(StowCompleteViewState()) {

    override fun eventToResults(eventObservable: Observable<MviEvent>): Observable<out StowCompleteResult> {
        // The merged streams run side by side, and a Load event feeds two of them, so it yields an
        // orientation effect and, separately, a loading-then-data sequence.
        return Observable.mergeArray(
            eventObservable.ofType(StowCompleteEvent.Load::class.java)
                .map { StowCompleteResult.EffectResult(StowCompleteEffect.ShowOrientation()) },
            eventObservable.ofType(StowCompleteEvent.Load::class.java).switchMap {
                val loading = Observable.just(StowCompleteResult.Loading())
                // Both lookups must succeed to form a pair; if either Maybe completes empty, zip
                // completes empty and no Load result follows Loading, so isLoading stays true.
                val loadData = Maybe.zip(
                    stowRepo.getProductDetails(stowageSessionId),
                    stowRepo.getStowReportDetails(stowageSessionId),
                    { prod, report -> Pair(prod, report) }
                )
                    .doAfterSuccess { (_, report) ->
                        analyticsApi.trackShowStowReport(
                            report.stowedQuantity,
                            report.reportedItemsCount,
                            stowageSessionId
                        )
                    }
                    .map {
                        StowCompleteResult.Load(
                            productDetails = it.first,
                            stowedQuantity = it.second.stowedQuantity,
                            locationCode = it.second.scannedLocationCode,
                            locationColor = it.second.scannedLocationColor,
                            reportedItemsCount = it.second.reportedItemsCount
                        )
                    }.toObservable()

                // concatArray emits Loading before subscribing to the fetch, and switchMap drops
                // an in-flight fetch when another Load event arrives.
                Observable.concatArray(loading, loadData)
            },
            eventObservable.ofType(StowCompleteEvent.GoToDashboard::class.java).switchMap {
                Observable.just(Route.Home())
                    .map { StowCompleteResult.EffectResult(StowCompleteEffect.HandleRoute(it)) }
            },
            eventObservable.ofType(StowCompleteEvent.StowAnotherItem::class.java).switchMap {
                val loading = Observable.just(StowCompleteResult.Loading())
                // Restart stowing with the stow type of the current stowage session
                val startStowingOmegaState = omegaStateTransitioner.meta(OmegaStateStowage.MetaStowage::class)
                    .flatMap(
                        {
                            // valueOf throws if the stored stow type string matches no enum
                            // constant, which errors this inner stream.
                            val stowType = StowageSession.StowType.valueOf(it.stowageSession.stowType)

                            inventoryRepo.startStowing(stowType).toObservable().map {
                                StowCompleteResult.EffectResult(StowCompleteEffect.HandleRoute(it))
                            }
                        },
                        false
                    )
                // With delayErrors set to false above, a failure from startStowing errors the
                // stream at once; Loading is still emitted first because concatArray subscribes in
                // order.
                Observable.concatArray(loading, startStowingOmegaState)
            }
        )
    }

    /**
     * Wraps a failure as an Error effect, which updateStateWithResult treats as the end of
     * loading.
     */
    override fun errorResult(e: Throwable): StowCompleteResult = StowCompleteResult.EffectResult(
        StowCompleteEffect.Error(e)
    )

    override fun resultsToEffects(resultsObservable: Observable<StowCompleteResult>): Observable<out MviEffect> {
        // concatMap keeps effects in result order; Loading and Load results produce no effect and
        // only change the view state.
        return resultsObservable.concatMap {
            when (it) {
                is StowCompleteResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * Load builds a fresh state rather than copying, so every field comes from the fetched report;
     * effects other than Error leave the state unchanged.
     */
    override fun updateStateWithResult(viewState: StowCompleteViewState, result: StowCompleteResult) = when (result) {
        is StowCompleteResult.Loading -> viewState.copy(isLoading = true)
        is StowCompleteResult.Load -> StowCompleteViewState(
            isLoading = false,
            stowedItem = result.productDetails,
            stowedQuantity = result.stowedQuantity,
            locationCode = result.locationCode,
            locationColor = result.locationColor,
            reportedItemsCount = result.reportedItemsCount
        )
        is StowCompleteResult.EffectResult -> when (result.effect) {
            is StowCompleteEffect.Error -> viewState.copy(isLoading = false)
            else -> viewState
        }
    }
}
