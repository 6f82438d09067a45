/*
 * Turns stow session events into one-off effects for the screen. A close request becomes a
 * confirmation prompt. An end request calls the stow repository first and then emits an effect
 * that ends the session. The view state never changes, so results exist only to carry effects.
 */
package com.instacart.shopper.automate.stow.session

import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class AutomateStowSessionViewModel(
    private val stowRepo: StowRepo,
) : MviVM<AutomateStowSessionEvent, AutomateStowSessionResult, AutomateStowSessionViewState, AutomateStowSessionEffect>(
    AutomateStowSessionViewState.EMPTY
) {
    override fun resultsToEffects(results: Observable<AutomateStowSessionResult>): Observable<out AutomateStowSessionEffect> {
        // concatMap keeps effects in the order their results arrived, and each result yields
        // exactly one effect.
        return results.concatMap { result ->
            when (result) {
                is AutomateStowSessionResult.EffectResult -> {
                    Observable.just(result.effect)
                }
            }
        }
    }


    override fun eventToResults(events: Observable<AutomateStowSessionEvent>): Observable<out AutomateStowSessionResult> {
        // Both branches run side by side. ConfirmClose needs no repository call and copies its
        // four string resources straight into the prompt. For EndSession, the effect comes only
        // after endStow completes, and switchMap stops waiting on an earlier endStow when a newer
        // EndSession arrives.
        return Observable.mergeArray(
            events.ofType<AutomateStowSessionEvent.ConfirmClose>()
                .flatMap({ endSession ->
                    Observable.just(
                        AutomateStowSessionResult.EffectResult(
                            AutomateStowSessionEffect.ShowConfirmation(
                                titleRes = endSession.titleRes,
                                cancelLabelRes = endSession.cancelLabelRes,
                                descriptionRes = endSession.descriptionRes,
                                confirmLabelRes = endSession.confirmLabelRes
                            )
                        )
                    )
                }),
            events
                .ofType<AutomateStowSessionEvent.EndSession>()
                .switchMap { event ->
                    stowRepo.endStow(
                        sessionId = event.stowageSessionId,
                        shopperId = event.batchId.value
                    ).andThen(
                        Observable.just(
                            AutomateStowSessionResult.EffectResult(
                                AutomateStowSessionEffect.EndSession()
                            )
                        )
                    )
                },
        )
    }

    /**
     * No result changes state, so the state stays the EMPTY instance the view model starts with.
     */
    override fun updateStateWithResult(
        viewState: AutomateStowSessionViewState,
        result: AutomateStowSessionResult
    ): AutomateStowSessionViewState = viewState

    /**
     * The throwable becomes an Error effect, which the lifecycle observer shows when it is
     * non-null.
     */
    override fun errorResult(throwable: Throwable): AutomateStowSessionResult {
        return AutomateStowSessionResult.EffectResult(AutomateStowSessionEffect.Error(throwable))
    }
}
