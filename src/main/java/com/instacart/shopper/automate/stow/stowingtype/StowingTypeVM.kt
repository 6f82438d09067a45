/*
 * Drives the stowing-type selection screen in an MVI loop: incoming events become results, results
 * are folded into StowingTypeState, and some results also become one-off effects. Screen load
 * reads the stow-type metadata from the state transitioner and turns its options into unchecked
 * choices. Selection and submit each read the latest state once, so they rely on the options
 * already being loaded. Submitting asks the transitioner to move to the next state with the
 * checked option's key, and closing produces a close-screen effect.
 */
package com.instacart.shopper.automate.stow.stowingtype

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.OmegaStateStowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import io.reactivex.rxjava3.core.Observable

class StowingTypeVM(val omegaStateTransitioner: OmegaStateTransitioner) :
    MviVM<MviEvent, MviResult, StowingTypeState, MviEffect>(StowingTypeState()) {
    /**
     * Failures are wrapped as an Error result, which the reducer below leaves without changing the
     * state.
     */
    override fun errorResult(e: Throwable): MviResult = StowingTypeResult.Error(e)

    /**
     * Each event type maps to its own result stream; for TypeSelected with options keyed a, b, c
     * and event key b, only b comes back checked, and a key matching no option unchecks them all.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> =
        Observable.mergeArray(
            events.ofType(StowingTypeEvent.ScreenLoad::class.java).switchMap {
                // Each metadata emission becomes a ScreenLoaded result whose options all start
                // unchecked; switchMap drops the previous load if ScreenLoad arrives again.
                omegaStateTransitioner.meta(OmegaStateStowType.MetaStowType::class)
                    .map<StowingTypeResult> {
                        val stowTypes =
                            it.options.map { StowType(it.title, it.description, it.key, false) }
                        StowingTypeResult.ScreenLoaded(
                            screenTitle = it.title,
                            stowTypes = ArrayList(stowTypes),
                            submitButtonTitle = it.submitButtonText,
                        )
                    }
                    .startWith(Observable.just(StowingTypeResult.Loading()))
            },
            events.ofType(StowingTypeEvent.TypeSelected::class.java).switchMap { event ->
                viewState.take(1)
                    .map { currentState ->
                        StowingTypeResult.SelectionChanged(
                            ArrayList(currentState.stowTypes.map { stowType ->
                                StowType(
                                    name = stowType.name,
                                    description = stowType.description,
                                    key = stowType.key,
                                    isChecked = stowType.key == event.key
                                )
                            })
                        )
                    }
            },
            events.ofType(StowingTypeEvent.Submit::class.java).switchMap {
                // Only the first checked option is used; with none checked no move is requested,
                // and this stream always ends without emitting a result.
                viewState.take(1).flatMap { state ->
                    state.stowTypes.firstOrNull { it.isChecked }?.let {
                        omegaStateTransitioner.move(
                            OmegaState.MoveType.NEXT,
                            OmegaConditionChecker.MoveArguments(selectedOptionKey = it.key)
                        )
                    }
                    Observable.empty<MviResult>()
                }
            },
            events.ofType(StowingTypeEvent.CloseClicked::class.java).switchMap {
                Observable.just(StowingTypeResult.CloseClicked())
            }
        )

    /**
     * concatMap keeps results in order; only CloseClicked yields an effect, a CloseScreen.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> = results.concatMap {
        when (it) {
            is StowingTypeResult.CloseClicked -> {
                Observable.just(StowingTypeEffect.CloseScreen())
            }
            else -> Observable.empty<MviEffect>()
        }
    }

    /**
     * Every result must be a StowingTypeResult or the cast throws; ScreenLoaded builds a fresh
     * state, so isLoading falls back to false, while Loading only raises the flag.
     */
    override fun updateStateWithResult(
        state: StowingTypeState,
        result: MviResult
    ): StowingTypeState = when (val stowingTypeResult = result as StowingTypeResult) {
        is StowingTypeResult.CloseClicked -> state
        is StowingTypeResult.Error -> state
        is StowingTypeResult.Loading -> state.copy(isLoading = true)
        is StowingTypeResult.ScreenLoaded -> StowingTypeState(
            screenTitle = stowingTypeResult.screenTitle,
            submitButtonTitle = stowingTypeResult.submitButtonTitle,
            stowTypes = stowingTypeResult.stowTypes
        )
        is StowingTypeResult.SelectionChanged -> state.copy(stowTypes = stowingTypeResult.stowTypes)
    }
}
