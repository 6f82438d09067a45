/*
 * Turns a screen-load event into a route lookup for the injected order delivery index, tracks and
 * logs a redirect analytics event, and emits a navigation effect. Results from eventToResults pass
 * through resultsToEffects, which navigates to the resolved route, or to Route.Home after an
 * error. updateStateWithResult returns an unchanged copy for every result, so isLoading keeps its
 * initial true value.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_self_paddingimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

class CheckoutSelfPaddingSmsVM @Inject constructor(
    private val router: CheckoutSelfPaddingSmsRouterImp,
    private val scheduler: Scheduler,
    @Named("order_delivery_index")
    private val orderDeliveryIndex: Int?,
    private val analytics: CheckoutSelfPaddingAnalyticsImpl
) : MviVM<Event, Result, State, Effect>(State()) {
    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        // switchMap drops a pending lookup when another ScreenLoadEvent arrives, so only the
        // latest load's route is emitted.
        val screenLoadEvent: Observable<Result> = events
            .ofType(Event.ScreenLoadEvent::class.java)
            .switchMap {
                router.route(orderDeliveryIndex)
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map<Result> { smsRoute ->
                        val event = AnalyticsEvent(
                            "batch.checkout.self_resolution.sms.redirect",
                            null,
                            mapOf(
                                "batch_id" to smsRoute.batchId,
                                "order_delivery_id" to smsRoute.orderDeliveryId,
                                "deep_link" to smsRoute.route.routeUri
                            )
                        )
                        analytics.analyticsApi.track(event)

                        // Codeowner-specific logger, falling back to the default one
                        val team = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
                        // The !! throws when the team has no entry in teamTimberLoggers, and the
                        // throw inside map turns into a stream error.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                        logger.d("checkout self padding event ${event.eventName}", LogValue("event", event.eventName))

                        Result.NavigateToResult(smsRoute.route)
                    }
                    .toObservable()
            }
            .doOnError {
                val team = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.e(it)
            }
            .onErrorReturn {
                Result.ErrorResult(it)
            }

        return Observable.mergeArray(screenLoadEvent)
    }

    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        // concatMap keeps effects in the same order as their results.
        return results.concatMap { result ->
            when (result) {
                is Result.NavigateToResult -> Observable.just(Effect.NavigateToEffect(result.route))
                is Result.ErrorResult -> Observable.just(Effect.NavigateToEffect(Route.Home()))
            }
        }
    }

    override fun updateStateWithResult(state: State, result: Result): State {
        // A copy equal to the input is returned for every result.
        return state.copy()
    }
}
