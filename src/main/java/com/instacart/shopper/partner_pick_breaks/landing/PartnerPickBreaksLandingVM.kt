/*
 * Runs the partner pick break presets landing screen as an MVI pipeline. UI events become result
 * streams, results are folded into state, and some results become one-off effects. Repository
 * calls fetch, create and delete presets and toggle handoffs, and most are wrapped so that Loading
 * comes before the outcome. Analytics events are tracked before the delete, handoff and create
 * calls. AddPreset reads the current view state once so it can pass the loaded presets on.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.datadog.DatadogLoggerImpl
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepo

import io.reactivex.rxjava3.core.Observable

class PartnerPickBreaksLandingVM(
    val repo: PartnerPickBreaksRepo,
    val analytics: DatadogLoggerImpl,
) : MviVM<PartnerPickBreaksLandingEvent, PartnerPickBreaksLandingResult, PartnerPickBreaksLandingState, PartnerPickBreaksLandingEffect>(
    PartnerPickBreaksLandingState()
) {

    /**
     * Merges one branch per event type, and each branch runs on its own, so results from different
     * branches can interleave.
     */
    override fun eventToResults(events: Observable<PartnerPickBreaksLandingEvent>): Observable<PartnerPickBreaksLandingResult> {
        return Observable.mergeArray(
            events.ofType(PartnerPickBreaksLandingEvent.ScreenLoad::class.java)
                .switchMap {
                    // switchMap drops an unfinished fetch when a new ScreenLoad arrives, so only
                    // the latest load reaches state. A fetch failure becomes a ScreenLoadError
                    // effect rather than an Error result, because onErrorReturnItem sits before
                    // withLce.
                    repo.fetchBreakPresets()
                        .toObservable()
                        .map<PartnerPickBreaksLandingResult> { PartnerPickBreaksLandingResult.ScreenLoad(it) }
                        .onErrorReturnItem(
                            PartnerPickBreaksLandingResult.Effect(
                                PartnerPickBreaksLandingEffect.ScreenLoadError()
                            )
                        )
                        .withLce()
                },
            events.ofType(PartnerPickBreaksLandingEvent.Finish::class.java)
                .map { PartnerPickBreaksLandingResult.Effect(PartnerPickBreaksLandingEffect.Finish()) },
            events.ofType(PartnerPickBreaksLandingEvent.DeletePreset::class.java)
                .map { PartnerPickBreaksLandingResult.Effect(PartnerPickBreaksLandingEffect.DeletePresetConfirm(it.preset)) },
            events.ofType(PartnerPickBreaksLandingEvent.DeletePresetConfirmed::class.java)
                .flatMap {
                    (analytics.logger as AnalyticsApi).track(
                        AnalyticsEvent(
                            "partner_pick.store_manager.break_presets",
                            "remove_pause_period",
                            mapOf("minutes" to it.preset.minutes),
                            4
                        )
                    )

                    // flatMap lets overlapping deletes all finish. If one fails, withLce turns the
                    // failure into an Error result, no DeletePreset result is emitted, and the
                    // preset stays in state.
                    val id = it.preset.id
                    repo.deleteBreakPreset(id)
                        .andThen(
                            Observable.just(
                                PartnerPickBreaksLandingResult.DeletePreset(it.preset)
                            )
                        )
                        .withLce()
                },
            events.ofType(PartnerPickBreaksLandingEvent.AddPreset::class.java)
                .switchMap {
                    // take(1) reads the current state once and completes, so later state changes
                    // do not fire again. While presets are still null, the event produces nothing.
                    viewState
                        .take(1)
                        .flatMap {
                            if (it.presets != null)
                                Observable.just(
                                    PartnerPickBreaksLandingResult.Effect(
                                        PartnerPickBreaksLandingEffect.AddPreset(it.presets)
                                    )
                                )
                            else Observable.empty()
                        }
                },
            events.ofType(PartnerPickBreaksLandingEvent.HandoffToggleChanged::class.java)
                .switchMap {
                    (analytics.logger as AnalyticsApi).track(
                        AnalyticsEvent(
                            "partner_pick.store_manager.break_presets",
                            "allow_handoff_toggled",
                            mapOf("enabled" to it.enabled),
                            4
                        )
                    )
                    // switchMap makes state follow only the latest toggle: a second quick toggle
                    // discards the first one's pending result.
                    repo.updateHandoffsEnabled(it.enabled)
                        .andThen(
                            Observable.just(
                                PartnerPickBreaksLandingResult.HandoffToggleChanged(it.enabled)
                            )
                        )
                        .withLce()
                },
            events.ofType(PartnerPickBreaksLandingEvent.CreatePreset::class.java)
                .switchMap {
                    // After a create, the list is fetched again instead of being patched locally.
                    val minutes = it.minutes
                    (analytics.logger as AnalyticsApi).track(
                        AnalyticsEvent(
                            "partner_pick.store_manager.break_presets",
                            "add_pause_period",
                            mapOf("minutes" to it.minutes),
                            4
                        )
                    )
                    // The create call itself is outside withLce, so Loading is emitted only after
                    // creation completes. A create failure reaches the outer onErrorReturn and
                    // becomes an Error result.
                    repo.createBreakPreset(minutes)
                        .andThen(
                            Observable.just<PartnerPickBreaksLandingEvent>(PartnerPickBreaksLandingEvent.ScreenLoad())
                                .switchMap {
                                    // The ScreenLoad value built just above only triggers this
                                    // inner switchMap and is never sent through the events stream.
                                    repo.fetchBreakPresets()
                                        .toObservable()
                                        .map<PartnerPickBreaksLandingResult> {
                                            PartnerPickBreaksLandingResult.ScreenLoad(
                                                it
                                            )
                                        }
                                        .onErrorReturnItem(
                                            PartnerPickBreaksLandingResult.Effect(
                                                PartnerPickBreaksLandingEffect.ScreenLoadError()
                                            )
                                        )
                                        .withLce()
                                }
                        )
                        .onErrorReturn { PartnerPickBreaksLandingResult.Error(it) }
                }
        )
    }

    /**
     * concatMap keeps effects in the order of their results. Only Effect and Error results yield
     * effects; for example, Error(t) becomes the Error effect carrying t.
     */
    override fun resultsToEffects(results: Observable<PartnerPickBreaksLandingResult>): Observable<PartnerPickBreaksLandingEffect> {
        return results.concatMap {
            when (it) {
                is PartnerPickBreaksLandingResult.Effect -> Observable.just(it.effect)
                is PartnerPickBreaksLandingResult.Error -> Observable.just(PartnerPickBreaksLandingEffect.Error(it.throwable))
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: PartnerPickBreaksLandingState,
        result: PartnerPickBreaksLandingResult
    ): PartnerPickBreaksLandingState {
        // loading is true only for a Loading result, so any other result, including Error or
        // Effect, clears the flag.
        return state.copy(loading = result is PartnerPickBreaksLandingResult.Loading).let { reducedState ->
            when (result) {
                is PartnerPickBreaksLandingResult.ScreenLoad -> {
                    reducedState.copy(
                        presets = result.presets
                    )
                }
                is PartnerPickBreaksLandingResult.HandoffToggleChanged -> {
                    // When presets have not loaded yet, the toggle result leaves presets null and
                    // the change is not kept in state.
                    reducedState.copy(
                        presets = reducedState.presets?.copy(
                            handoffsEnabled = result.enabled
                        )
                    )
                }
                is PartnerPickBreaksLandingResult.DeletePreset -> {
                    // Removes breaks by id. For example, breaks with ids 1, 2 and 3 and a deleted
                    // preset with id 2 leave 1 and 3; if no id matches, the list is unchanged.
                    reducedState.copy(
                        presets = reducedState.presets?.copy(
                            breaks = reducedState.presets.breaks.filter { it.id != result.preset.id }
                        )
                    )
                }
                else -> reducedState
            }
        }
    }

    // Emits Loading first, then the results; any error becomes an Error result.
    private fun <T : PartnerPickBreaksLandingResult> Observable<T>.withLce(): Observable<PartnerPickBreaksLandingResult> {
        // concatArray subscribes to the source only after Loading has been emitted, so Loading
        // always comes first. Because onErrorReturn wraps the whole concat, the stream ends after
        // the Error item.
        return Observable.concatArray(
            Observable.just(PartnerPickBreaksLandingResult.Loading()),
            map<PartnerPickBreaksLandingResult> { it }
        ).onErrorReturn { PartnerPickBreaksLandingResult.Error(it) }
    }
}
