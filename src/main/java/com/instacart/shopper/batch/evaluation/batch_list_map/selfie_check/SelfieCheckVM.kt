/*
 * Turns selfie check status requests into a one-shot effect that tells the view to show the check.
 * Each status event fetches the status from the repo. When a check is required and pending, the
 * view model logs a display event. The outcome is then wrapped as a content result. That result
 * becomes a show effect only when the check should be shown. The state is a single object that
 * results never change, so effects are the only output.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.selfie_checks.api.SelfieCheckRepoImpl
import com.instacart.shopper.selfie_checks.api.SelfieCheckStatus
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable

internal class SelfieCheckVM(
    private val selfieCheckRepo: SelfieCheckRepoImpl,
    private val analytics: AnalyticsApi
) : ISMviVM<Any, SelfieCheckResult, SelfieCheckState, Any>(SelfieCheckState) {
    /**
     * switchMap drops an in-flight fetch when a newer status event arrives, so only the latest
     * request produces results. Events of other types are ignored.
     */
    override fun eventToResults(events: Observable<Any>): Observable<ISLce<SelfieCheckResult>> {
        return events
            .ofType(SelfieCheckStatusEvent::class.java)
            .switchMap { event ->
                return@switchMap selfieCheckRepo
                    .getSelfieCheckStatus()
                    .toObservable()
                    .doOnNext { selfieCheckStatusResult ->
                        if (selfieCheckStatusResult.checkRequired && selfieCheckStatusResult.status == SelfieCheckStatus.PENDING) {
                            // Tracks only for a required, pending check, and only when the event
                            // supplied a tracking event name.
                            event.trackingEventName?.let {
                                analytics.track(
                                    AnalyticsEvent(
                                        it,
                                        "selfie_check_displayed"
                                    )
                                )
                            }
                        }
                    }
                    .map { selfieCheckStatusResult ->
                        val selfieCheckData =
                            SelfieCheckData(
                                shouldShowSelfieCheck = selfieCheckStatusResult.checkRequired && selfieCheckStatusResult.status == SelfieCheckStatus.PENDING,
                                result = selfieCheckStatusResult
                            )
                        // Each fetched status yields exactly one content result, whether or not
                        // the check will be shown.
                        ISLce.Content(
                            SelfieCheckStatusResult(
                                selfieCheckData
                            )
                        )
                    }
            }
    }

    override fun resultsToEffects(results: Observable<ISLce<SelfieCheckResult>>): Observable<Any> {
        return results
            .flatMap {
                // Only content results whose data says to show the check produce an effect. For
                // example, a required check with a non-pending status, a ViewEffectResult, or any
                // non-content packet emits nothing.
                when (it) {
                    is ISLce.Content -> when (val result = it.contentPacket) {
                        is SelfieCheckStatusResult ->
                            if (result.selfieCheckData.shouldShowSelfieCheck) {
                                Observable.just(
                                    ShowSelfieCheckEffect(
                                        result.selfieCheckData
                                    )
                                )
                            } else {
                                Observable.empty<ShowSelfieCheckEffect>()
                            }

                        is ViewEffectResult -> {
                            Observable.empty<ShowSelfieCheckEffect>()
                        }
                    }

                    else -> Observable.empty<ShowSelfieCheckEffect>()
                }
            }
    }

    /**
     * Returns the old state for every result, since SelfieCheckState holds nothing to update.
     */
    override fun updateStateWithResult(
        oldState: SelfieCheckState,
        stateEvent: ISLce<SelfieCheckResult>
    ) = oldState

    /**
     * Public so the view that holds this view model can clear it when it is detached.
     */
    public override fun onCleared() = super.onCleared()
}
