/*
 * Turns screen events into results and folds them into PartnerPickCurrentBreakState. Result types
 * that carry effects or errors are also passed out as one-off effects. Screen load fetches the
 * break, emits it, then emits the seconds left once a second until zero. The resume flow runs as
 * swipe, then confirm or cancel: swipe emits an effect, confirm ends the break early through the
 * repo and then finishes, and cancel resets the slider. All event branches are merged, so results
 * from different branches can interleave.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.core.errors.isUnprocessableEntityException
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepo
import com.instacart.shopper.partner_pick_breaks.PartnerPickCurrentBreak

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

class PartnerPickCurrentBreakVM constructor(
        val repo: PartnerPickBreaksRepo
) : MviVM<MviEvent, MviResult, PartnerPickCurrentBreakState, MviEffect>(PartnerPickCurrentBreakState()) {

    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
                events.ofType(PartnerPickCurrentBreakEvent.ScreenLoad::class.java).switchMap {
                    repo.fetchCurrentBreak()
                            .toObservable()
                            .onErrorResumeNext { e: Throwable ->
                                if (e.isUnprocessableEntityException) {
                                    Observable.just(
                                            PartnerPickCurrentBreak(
                                                    false,
                                                    Date(),
                                                    Date()
                                            )
                                    )
                                } else {
                                    // Any other error propagates to the onErrorReturn below and
                                    // becomes a ScreenLoadError effect.
                                    Observable.error(e)
                                }
                            }
                            .flatMap({ ppcb ->
                                Observable.mergeArray(
                                        // Return the current break info
                                        Observable.just(PartnerPickCurrentBreakResult.CurrentBreakLoad(ppcb)),

                                        // Every second, emit the seconds left until the break ends; stop once it reaches zero.
                                        Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
                                                .map {
                                                    val now = Date(System.currentTimeMillis())
                                                    // The value is rounded to the nearest whole second
                                                    // and then floored at zero. If endsAt is 90.6 s
                                                    // away, rint gives 91; if endsAt is 3.2 s past, -3
                                                    // is clamped to 0.
                                                    PartnerPickCurrentBreakResult.Timer(Math.max(Math.rint(((ppcb.endsAt.time - now.time) / 1000.0)).toInt(), 0))
                                                }
                                                .takeUntil {
                                                    // takeUntil still emits the tick that hits zero
                                                    // before completing, so state receives
                                                    // secondsRemaining = 0 and the button replaces the
                                                    // slider.
                                                    it.secondsRemaining <= 0
                                                }
                                )
                            }, false)
                            .map { it as MviResult }
                            .startWithItem(PartnerPickCurrentBreakResult.Loading())
                            .onErrorReturn {
                                // Replacing the error with an effect result completes this inner
                                // stream normally, so the failure does not reach the merged event
                                // stream.
                                PartnerPickCurrentBreakResult.Effect(PartnerPickCurrentBreakEffect.ScreenLoadError())
                            }
                },

                events.ofType(PartnerPickCurrentBreakEvent.ResumeShoppingSwipe::class.java)
                        .map { PartnerPickCurrentBreakResult.Effect(PartnerPickCurrentBreakEffect.ResumeShoppingSwipe()) },

                // Confirmed and then we want to end the break early
                events.ofType(PartnerPickCurrentBreakEvent.ResumeShoppingConfirm::class.java).switchMap {
                    // With switchMap, a repeated confirm disposes an in-flight endBreakEarly call.
                    // Finish is emitted only after the call completes.
                    repo.endBreakEarly()
                            .andThen(Observable.just(PartnerPickCurrentBreakResult.Effect(PartnerPickCurrentBreakEffect.Finish())))
                            .map { it as MviResult }
                            .startWithItem(PartnerPickCurrentBreakResult.Loading())
                            .onErrorReturn {
                                // resultsToEffects turns this Error result into an Error effect
                                // for the screen.
                                PartnerPickCurrentBreakResult.Error(it)
                            }
                },

                events.ofType(PartnerPickCurrentBreakEvent.ResumeShoppingCancel::class.java)
                        .map { PartnerPickCurrentBreakResult.Effect(PartnerPickCurrentBreakEffect.ResetSlider()) },

                events.ofType(PartnerPickCurrentBreakEvent.Finish::class.java)
                        .map { PartnerPickCurrentBreakResult.Effect(PartnerPickCurrentBreakEffect.Finish()) }
        )
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        // concatMap keeps effects in result order. Results that are neither Effect nor Error
        // produce nothing here.
        return results.concatMap { result ->
            when(result) {
                is PartnerPickCurrentBreakResult.Effect -> Observable.just(result.effect)
                is PartnerPickCurrentBreakResult.Error -> Observable.just(PartnerPickCurrentBreakEffect.Error(result.throwable))
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(state: PartnerPickCurrentBreakState, result: MviResult): PartnerPickCurrentBreakState {
        // loading is recomputed for every result: it is true only for Loading, so any other
        // result, including effects, clears it.
        state.copy(
                loading = result is PartnerPickCurrentBreakResult.Loading
        ).let { working ->
            return when (result) {
                is PartnerPickCurrentBreakResult.CurrentBreakLoad -> {
                    working.copy(currentBreak = result.currentBreak)
                }
                is PartnerPickCurrentBreakResult.Timer -> {
                    working.copy(secondsRemaining = result.secondsRemaining)
                }
                else -> working
            }
        }
    }
}
