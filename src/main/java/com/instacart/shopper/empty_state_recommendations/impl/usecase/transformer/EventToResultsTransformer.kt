/*
 * Turns screen events into results for the empty-state recommendations by merging several
 * independent Rx streams into one output. The realTimeMethod read from EventsToResultTransformer
 * picks the fetch path. Control and DryRun poll the location on an interval and fetch on each
 * throttled update. Variant fetches only on explicit FetchRecommendations events or real-time
 * triggers. Map filter changes and guarantee offer events become their own results alongside.
 * Guarantee accept and decline ask for a refresh by pushing a FetchRecommendations event into
 * eventsRelay once their repository call completes.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.INTERVAL_FOR_MAP_STATE_THROTTLE
import com.instacart.shopper.empty_state_recommendations.impl.INTERVAL_FOR_REFRESH_THROTTLE
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateRecommendations
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.lfw.LfwApiRoulette.RealTimeMethod
import com.instacart.shopper.lfw.LfwLogger
import com.instacart.shopper.empty_state_recommendations.impl.repository.RecommendationRequest
import com.instacart.shopper.location.LocationRequest
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.concurrent.TimeUnit

/**
 * transformer supplies every collaborator and the lazily fixed settings; eventsRelay is only
 * written to here, from the guarantee branches.
 */
internal class EventToResultsTransformer(
    private val transformer: EventsToResultTransformer,
    private val eventsRelay: Relay<InternalEvent>
) : ObservableTransformer<InternalEvent, InternalResult> {

    override fun apply(upstream: Observable<InternalEvent>): ObservableSource<InternalResult> {

        // Polling runs for Control and DryRun; under Variant this stream is empty, so no results
        // come from a location poll. It is merged into the output directly and is also
        // resubscribed through take(1) in realTimeOnlyObservable.
        val onlyFetchCachedObservable = when (transformer.realTimeMethod) {
            RealTimeMethod.Control -> pollingLocationObservable()
            RealTimeMethod.Variant -> Observable.empty()
            RealTimeMethod.DryRun -> pollingLocationObservable()
        }.map(LoadRecommendationMapper)

        // startWithItem(false) gives a first value before the filter repository emits.
        // throttleLatest limits bursts but still emits the last pending value.
        // distinctUntilChanged drops repeats, so filter states false, false, true yield results
        // for false and then true.
        val mapFilterStateChangeObservable = transformer.mapStoreFilterRepositoryApi
            .observeFilterState()
            .map(MapFilterStateMapper)
            .startWithItem(false)
            .throttleLatest(INTERVAL_FOR_MAP_STATE_THROTTLE, TimeUnit.MILLISECONDS,
                transformer.ioScheduler, true)
            .distinctUntilChanged()
            .map(MapFilterStateChangeMapper)

        val realTimeOnlyObservable =
            when (transformer.realTimeMethod) {
                // Each throttled fetch event resubscribes to the polling chain and takes its first
                // fetched result; switchMap drops a pending fetch if a newer event arrives first.
                RealTimeMethod.Control, RealTimeMethod.DryRun -> upstream.ofType(InternalEvent.FetchRecommendations::class.java)
                    .throttleLatest(INTERVAL_FOR_REFRESH_THROTTLE, TimeUnit.MILLISECONDS,
                        transformer.ioScheduler, true)
                    .switchMap {
                        /** Take the first one from [onlyFetchCachedObservable] which is updated
                         * from the location stream */
                        onlyFetchCachedObservable.take(1)
                    }
                /** Real-time triggers fetch as well, starting with an initial fetch */
                RealTimeMethod.Variant -> Observable.merge(
                    upstream.ofType(InternalEvent.FetchRecommendations::class.java),
                    transformer.triggers.recommendations.map(RealTimeFetchMapper)
                )
                    .startWithItem(InternalEvent.FetchRecommendations())
                    .throttleLatest(INTERVAL_FOR_REFRESH_THROTTLE, TimeUnit.MILLISECONDS,
                        transformer.ioScheduler, true)
                    .switchMap { event ->
                        val trigger = event.trigger
                        // Only a foreground app gets a location: a background value maps to an
                        // empty stream, and absent Optional locations are skipped. take(1) then
                        // waits for the first usable foreground location, so each event starts
                        // exactly one fetch, logged with that event's trigger.
                        transformer.isForegroundObservable
                            .switchMap { inForeground ->
                                if (inForeground) {
                                    return@switchMap transformer.locationClient
                                        .observeLocationOptional(
                                            LocationRequest()
                                        )
                                        .flatMap { location ->
                                            location.orNull()
                                                ?.let { Observable.just(it) }
                                                ?: Observable.empty()
                                        }
                                }
                                return@switchMap Observable.empty()
                            }
                            .take(1)
                            .doOnNext { transformer.logEndpointRequest(trigger) }
                            .switchMap { location ->
                transformer.repository.fetchRecommendations(
                    RecommendationRequest(location.latitude, location.longitude, location.latLonAccuracy ?: 0.0)
                )
            }
                            .map(LoadRecommendationMapper)
                    }
            }

        // Only DryRun subscribes to the real-time triggers here and logs each one as RealTime.
        // RealTimeDryRunEmptyMapper turns each trigger into an empty stream, so nothing reaches
        // the results.
        val realTimeObservable =
            when(transformer.realTimeMethod) {
                RealTimeMethod.Control -> Observable.empty()
                RealTimeMethod.Variant -> Observable.empty()
                RealTimeMethod.DryRun -> transformer.triggers.recommendations
                    .doOnNext { transformer.logEndpointRequest(LfwLogger.Trigger.RealTime) }
                    .flatMap(RealTimeDryRunEmptyMapper)
            }

        val relay = eventsRelay
        // The accept result is emitted only after acceptGuaranteeOffer completes and the refresh
        // event has been pushed; switchMap disposes an unfinished accept when another accept event
        // arrives.
        val guaranteeAcceptObservable = upstream.ofType(InternalEvent.GuaranteeAcceptEvent::class.java)
            .switchMap { event ->
                transformer.guaranteeRepository.acceptGuaranteeOffer(event.id)
                    .andThen(Completable.fromAction {
                        /** Refresh query via same relay */
                        relay.accept(InternalEvent.FetchRecommendations())
                    })
                    .andThen(Observable.just(InternalResult.GuaranteeAcceptResult(id = event.id)))
            }

        val guaranteeDeclineObservable = upstream.ofType(InternalEvent.GuaranteeDeclineEvent::class.java)
            .switchMap { event ->
                transformer.guaranteeRepository.declineGuaranteeOffer(event.id)
                    .andThen(Completable.fromAction {
                        // Same refresh as the accept path, pushed only after declineGuaranteeOffer
                        // completes.
                        relay.accept(InternalEvent.FetchRecommendations())
                    })
                    .andThen(Observable.just(InternalResult.GuaranteeDeclineResult(id = event.id)))
            }

        // mergeArray subscribes to every stream at once and interleaves their results; an error
        // from any one of them ends the merged stream.
        return Observable.mergeArray(
            mapFilterStateChangeObservable,
            onlyFetchCachedObservable,
            realTimeOnlyObservable,
            guaranteeAcceptObservable,
            guaranteeDeclineObservable,
            upstream.ofType(InternalEvent.GuaranteeExpandEvent::class.java).map(GuaranteeExpandMapper),
            upstream.ofType(InternalEvent.GuaranteeLoadingEvent::class.java).map(GuaranteeLoadingMapper),
            realTimeObservable
        )
    }

    /** Polls the location while in foreground and fetches recommendations for each throttled update */
    private fun pollingLocationObservable(): Observable<EmptyStateRecommendations> {
        // The location client is asked for updates at pollingInterval, and the throttle below uses
        // the same value. With a 30000 ms interval and locations arriving every 5000 ms, at most
        // one fetch starts per 30000 ms window.
        val request = LocationRequest(intervalMillis = transformer.pollingInterval)
        // In background the inner stream is empty, so polling pauses until isForegroundObservable
        // emits true. A missing accuracy is sent as 0.0, and switchMap cancels a fetch still
        // running when a newer location passes the throttle.
        return transformer.isForegroundObservable
            .switchMap { inForeground ->
                if (inForeground) {
                    return@switchMap transformer.locationClient
                        .observeLocationOptional(request)
                        .flatMap { location ->
                            location.orNull()
                                ?.let { Observable.just(it) }
                                ?: Observable.empty()
                        }
                }
                return@switchMap Observable.empty()
            }
            .throttleLatest(transformer.pollingInterval, TimeUnit.MILLISECONDS,
                transformer.ioScheduler, true)
            .doOnNext { transformer.logEndpointRequest(LfwLogger.Trigger.Poll) }
            .switchMap { location ->
                transformer.repository.fetchRecommendations(
                    RecommendationRequest(location.latitude, location.longitude, location.latLonAccuracy ?: 0.0)
                )
            }
    }
}
