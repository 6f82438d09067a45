/*
 * Drives the start-break screen with RxJava by turning screen events into results, folding results
 * into state, and turning results into one-shot effects. ScreenLoad fetches the presets.
 * StartBreakClick only emits an effect carrying the preset. StartBreakConfirm either asks for
 * sign-in or starts the break. A SignIn result stores the chosen preset in state, and a later
 * SignInComplete reads that preset back and repeats the confirm without the sign-in check. For
 * that reason the SignIn result must already be reduced into state before SignInComplete arrives.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepo
import io.reactivex.rxjava3.core.Observable

class PartnerPickStartBreakVM(
    private val repo: PartnerPickBreaksRepo,
    private val mediaPlayerApi: MediaPlayerApi,
    private val driverProvider: DriverProvider,
    private val partnerPickRoulette: PartnerPickRouletteImpl
) : MviVM<MviEvent, MviResult, PartnerPickStartBreakState, PartnerPickStartBreakEffect>(
    PartnerPickStartBreakState()
) {

    /**
     * Each event type gets its own stream, and the streams are merged. Where switchMap is used, a
     * newer event of the same type cancels the work still running for the previous one.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
            events.ofType(PartnerPickStartBreakEvent.ScreenLoad::class.java)
                    .switchMap {
                        // A Loading result comes first, then PresetsLoad. A failed fetch becomes a
                        // ScreenLoadError effect instead of ending the merged stream.
                        repo.fetchBreakPresets()
                            .toObservable()
                            .map<PartnerPickStartBreakResult> { presets ->
                                PartnerPickStartBreakResult.PresetsLoad(presets = presets)
                            }
                            .showLoading()
                            .onErrorReturn {
                                PartnerPickStartBreakResult.Effect(
                                    PartnerPickStartBreakEffect.ScreenLoadError()
                                )
                            }
                    },

            events.ofType(PartnerPickStartBreakEvent.StartBreakClick::class.java)
                .map<PartnerPickStartBreakResult> { event ->
                    PartnerPickStartBreakResult.Effect(
                        effect = PartnerPickStartBreakEffect.StartBreakClick(preset = event.preset)
                    )
                },

            events.ofType(PartnerPickStartBreakEvent.StartBreakConfirm::class.java)
                .eventToResult(),

            events.ofType(PartnerPickStartBreakEvent.Finish::class.java)
                .map<PartnerPickStartBreakResult> {
                    PartnerPickStartBreakResult.Effect(
                        effect = PartnerPickStartBreakEffect.Finish()
                    )
                },

            events.ofType(PartnerPickStartBreakEvent.SignInComplete::class.java)
                .switchMap { event ->
                    viewState
                        .take(1)
                        .flatMap { state ->
                            state.selectedPreset
                                ?.let {
                                    // The confirm is repeated with signIn set to false, so the
                                    // sign-in check is skipped and the break starts. If no preset
                                    // is stored, nothing is emitted.
                                    Observable.just(
                                        PartnerPickStartBreakEvent.StartBreakConfirm(
                                            preset = it,
                                            signIn = false
                                        )
                                    )
                                        .eventToResult()
                                } ?: Observable.empty()
                        }
                }
        )
    }

    /**
     * Both a direct confirm and the repeat after sign-in go through this path, and each reads the
     * current driver first.
     */
    private fun Observable<PartnerPickStartBreakEvent.StartBreakConfirm>.eventToResult(): Observable<PartnerPickStartBreakResult> {
        return switchMap { event ->
            driverProvider.singleDriver().toObservable()
                .flatMap { driver ->
                    if (driver.isPartnerPickAttributionEnabled
                        && event.signIn
                        && partnerPickRoulette.hasPartnerPickAcknowledge()
                    ) {
                        // Sign-in is requested only when attribution is enabled, the event asks
                        // for sign-in, and the roulette reports an acknowledgement. In every other
                        // case the break starts right away.
                        Observable.just<PartnerPickStartBreakResult>(
                            PartnerPickStartBreakResult.SignIn(preset = event.preset)
                        )
                    } else {
                        // Playback stops only after startBreak completes. The route result follows
                        // it, with Loading emitted first. A failure here becomes an Error result.
                        repo.startBreak(presetId = event.preset.id)
                            .doOnComplete { mediaPlayerApi.stopPlaying() }
                            .andThen(
                                Observable.just(
                                    PartnerPickStartBreakResult.StartActivity(
                                        route = Route.PartnerPick.Associate.CurrentBreak(
                                            "associate/current_break",
                                            emptyList()
                                        )
                                    )
                                )
                            )
                            .showLoading()
                            .onErrorReturn { throwable ->
                                PartnerPickStartBreakResult.Error(throwable = throwable)
                            }
                    }
                }
        }
    }

    /** Emits [PartnerPickStartBreakResult.Loading] before the results of this observable. */
    private fun Observable<out PartnerPickStartBreakResult>.showLoading(): Observable<PartnerPickStartBreakResult> {
        // concatArray subscribes to the source only after Loading is emitted, so Loading always
        // comes before the source's results.
        return Observable.concatArray<PartnerPickStartBreakResult>(
            Observable.just(PartnerPickStartBreakResult.Loading()),
            this
        )
    }

    override fun updateStateWithResult(state: PartnerPickStartBreakState, result: MviResult): PartnerPickStartBreakState {
        // Any result that is not a PartnerPickStartBreakResult makes this cast throw.
        result as PartnerPickStartBreakResult

        // The loading flag is true only for a Loading result. Every other result clears it,
        // including errors and effects. For example, Loading sets it to true, and then PresetsLoad
        // sets it to false and stores the presets.
        return state.copy(
            loading = result is PartnerPickStartBreakResult.Loading,
        )
            .let { newState ->
                when (result) {
                    is PartnerPickStartBreakResult.PresetsLoad -> {
                        newState.copy(
                            presets = result.presets
                        )
                    }
                    is PartnerPickStartBreakResult.SignIn -> {
                        // The preset is kept here so that SignInComplete can repeat the confirm
                        // with it.
                        newState.copy(selectedPreset = result.preset)
                    }
                    else -> {
                        newState
                    }
                }
            }
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<out PartnerPickStartBreakEffect> {
        // concatMap keeps the effects in result order. A StartActivity result gives two effects,
        // StartActivity and then Finish. Loading and PresetsLoad give no effect.
        return results.concatMap { result ->
            when (result) {
                is PartnerPickStartBreakResult.Effect -> {
                    Observable.just(result.effect)
                }
                is PartnerPickStartBreakResult.Error -> {
                    Observable.just(
                        PartnerPickStartBreakEffect.Error(throwable = result.throwable)
                    )
                }
                is PartnerPickStartBreakResult.StartActivity -> {
                    Observable.just(
                        PartnerPickStartBreakEffect.StartActivity(route = result.route),
                        PartnerPickStartBreakEffect.Finish()
                    )
                }
                is PartnerPickStartBreakResult.SignIn -> {
                    // The SignIn effect carries no preset, because the preset is held in state
                    // instead.
                    Observable.just(PartnerPickStartBreakEffect.SignIn())
                }
                else -> Observable.empty()
            }
        }
    }
}
