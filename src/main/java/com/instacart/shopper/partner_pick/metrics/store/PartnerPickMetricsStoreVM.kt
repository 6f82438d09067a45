/*
 * Turns screen events into load, content and error results, folds those results into the store
 * metrics state, and derives one-shot navigation and error effects from them. Screen loads and
 * time range changes both go through OnScreenLoad, which reads the selected range from viewState
 * and fetches store performance from the repo. Associate clicks reuse the performance already held
 * in state rather than fetching again, so they depend on a finished load. Each event type uses
 * switchMap, so a newer event of that type drops the previous one's work.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.PartnerPickRepo
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PartnerPickMetricsStoreVM(
    val repo: PartnerPickRepo,
    val analytics: PartnerPickAnalytics
) : ISMviVM<PartnerPickMetricsStoreEvent, PartnerPickMetricsStoreResult, PartnerPickMetricsStoreState, PartnerPickMetricsStoreEffect>(
    PartnerPickMetricsStoreState()
) {
    override fun eventToResults(event: Observable<PartnerPickMetricsStoreEvent>): Observable<ISLce<PartnerPickMetricsStoreResult>> {
        return Observable.mergeArray(
            event.ofType(PartnerPickMetricsStoreEvent.ScreenLoad::class.java).switchMap(OnScreenLoad(this)),
            event.ofType(PartnerPickMetricsStoreEvent.ViewAssociate::class.java).switchMap { event ->
                analytics.trackViewAssociateClick(event.associateId)
                // Takes only the first state viewState emits and then completes, so the lookup
                // works on one snapshot instead of following later state changes.
                viewState.take(1)
                    .flatMap<ISLce<PartnerPickMetricsStoreResult>> { state ->
                        val performance = state.performance ?: return@flatMap Observable.empty<ISLce<PartnerPickMetricsStoreResult>>()
                        // The clicked id is expected to be in shoppersOverview; first throws when
                        // no entry matches.
                        val associate = performance.shoppersOverview.first { s -> s.associateId == event.associateId }
                        Observable.just<ISLce<PartnerPickMetricsStoreResult>>(ISLce.Content(PartnerPickMetricsStoreResult.ViewAssociate(associate)))
                    }
            },
            event.ofType(PartnerPickMetricsStoreEvent.ViewAllAssociates::class.java).switchMap {
                analytics.trackViewAllAssociatesClick()
                viewState.take(1)
                    .flatMap<ISLce<PartnerPickMetricsStoreResult>> { state ->
                        val performance = state.performance ?: return@flatMap Observable.empty<ISLce<PartnerPickMetricsStoreResult>>()
                        Observable.just<ISLce<PartnerPickMetricsStoreResult>>(ISLce.Content(PartnerPickMetricsStoreResult.ViewAllAssociates(performance.shoppersOverview)))
                    }
            },
            event.ofType(PartnerPickMetricsStoreEvent.SelectTimeRange::class.java).switchMap { event ->
                val timeRange = event.timeRange
                // Emits the selection result and also runs a fresh ScreenLoad through the same
                // OnScreenLoad path, so picking a range both records selectedTimeRange and
                // refetches performance.
                Observable.mergeArray(
                    Observable.just(PartnerPickMetricsStoreResult.SelectTimeRange(timeRange))
                        .doOnNext {
                            analytics.trackTimeFilterSelect(event.timeRange.event)
                        }
                        .map<ISLce<PartnerPickMetricsStoreResult>> { result ->
                            ISLce.Content(result)
                        },
                    Observable.just(PartnerPickMetricsStoreEvent.ScreenLoad()).switchMap(OnScreenLoad(this))
                )
            }
        )
    }

    /**
     * Only ViewAssociate, ViewAllAssociates and ScreenLoadError contents become effects;
     * ScreenLoad and SelectTimeRange only change state. Error packets carry their throwable into
     * an Error effect, and concatMap keeps effects in result order.
     */
    override fun resultsToEffects(results: Observable<ISLce<PartnerPickMetricsStoreResult>>): Observable<PartnerPickMetricsStoreEffect> {
        return Observable.mergeArray(
            results.ofType(ISLce.Content::class.java).concatMap<PartnerPickMetricsStoreEffect> { packet ->
                val result = packet.contentPacket as PartnerPickMetricsStoreResult
                when (result) {
                    is PartnerPickMetricsStoreResult.ViewAssociate -> {
                        Observable.just(PartnerPickMetricsStoreEffect.ViewAssociate(result.associate))
                    }
                    is PartnerPickMetricsStoreResult.ViewAllAssociates -> {
                        Observable.just(PartnerPickMetricsStoreEffect.ViewAllAssociates(result.associates))
                    }
                    is PartnerPickMetricsStoreResult.ScreenLoadError -> {
                        Observable.just(PartnerPickMetricsStoreEffect.ScreenLoadError())
                    }
                    else -> Observable.empty<PartnerPickMetricsStoreEffect>()
                }
            },
            results.ofType(ISLce.Error::class.java).map<PartnerPickMetricsStoreEffect> { packet -> PartnerPickMetricsStoreEffect.Error(packet.throwable) }
        )
    }

    override fun updateStateWithResult(state: PartnerPickMetricsStoreState, result: ISLce<PartnerPickMetricsStoreResult>): PartnerPickMetricsStoreState {
        // The loading flag is true only while the latest result is Loading; any other result,
        // errors included, clears it.
        val newState = state.copy(loading = result is ISLce.Loading)
        // Loading also clears performance, so while a new range is fetched the old numbers are
        // gone and associate clicks yield nothing.
        return when (result) {
            is ISLce.Content -> {
                val packet = result.contentPacket as PartnerPickMetricsStoreResult
                // ScreenLoad sets both informationText and performance from the fetched data;
                // SelectTimeRange only records the range and leaves the refetch to its own
                // results.
                when (packet) {
                    is PartnerPickMetricsStoreResult.ScreenLoad -> newState.copy(informationText = packet.performance.informationText, performance = packet.performance)
                    is PartnerPickMetricsStoreResult.SelectTimeRange -> newState.copy(selectedTimeRange = packet.timeRange)
                    else -> newState
                }
            }
            is ISLce.Loading -> newState.copy(performance = null)
            else -> newState
        }
    }

    // Emits loading, then the store performance for the currently selected time range.
    private class OnScreenLoad(val vm: PartnerPickMetricsStoreVM) : Function<PartnerPickMetricsStoreEvent.ScreenLoad, Observable<ISLce<PartnerPickMetricsStoreResult>>> {
        override fun apply(event: PartnerPickMetricsStoreEvent.ScreenLoad): Observable<ISLce<PartnerPickMetricsStoreResult>> {
            // Loading is emitted first, then the fetch for the range in the first state viewState
            // emits. A failed fetch becomes ScreenLoadError content, which resultsToEffects turns
            // into a ScreenLoadError effect; onErrorReturn only wraps failures left after that in
            // ISLce.Error.
            return Observable.concatArray(
                Observable.just(ISLce.Loading<PartnerPickMetricsStoreResult>()),
                vm.viewState.take(1).flatMap { state ->
                    vm.repo.fetchStorePerformance(state.selectedTimeRange).toObservable()
                }.map {
                    PartnerPickMetricsStoreResult.ScreenLoad(performance = it)
                }.cast(PartnerPickMetricsStoreResult::class.java).onErrorReturnItem(PartnerPickMetricsStoreResult.ScreenLoadError()).map<ISLce<PartnerPickMetricsStoreResult>> {
                    ISLce.Content(it)
                }.onErrorReturn {
                    ISLce.Error<PartnerPickMetricsStoreResult>(throwable = it)
                }
            )
        }
    }
}
