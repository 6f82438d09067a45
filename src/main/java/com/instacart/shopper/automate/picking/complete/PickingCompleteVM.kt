/*
 * Turns picking-complete screen events into results, folds those into state and passes error
 * effects to the view. Three streams are merged. None events map to an inert result.
 * StartBagPreparation asks the repository's omega transitioner to move to the next step. The
 * repository's picking-complete state is read once to fill the screen. Failures reach the view
 * through errorResult, whose Error effect result is forwarded by resultsToEffects.
 */
package com.instacart.shopper.automate.picking.complete

import com.instacart.shopper.automate.picking.api.PickingRepoImpl
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class PickingCompleteVM @Inject constructor(
    private val pickingRepo: PickingRepoImpl
) : MviVM<PickingCompleteEvent, PickingCompleteResult, PickingCompleteState, PickingCompleteEffect>(
    PickingCompleteState()
) {

    override fun updateStateWithResult(state: PickingCompleteState, result: PickingCompleteResult): PickingCompleteState {
        return when (result) {
            is PickingCompleteResult.Load -> {
                // Builds a fresh state rather than copying, so any field added later would reset
                // to its default; isLoading becomes false here.
                PickingCompleteState(
                    isLoading = false,
                    isSplitOrder = result.isSplitOrder
                )
            }
            else -> {
                // Any result other than Load leaves state unchanged, including whatever the move
                // call emits; effects are handled in resultsToEffects instead.
                state
            }
        }
    }

    override fun eventToResults(events: Observable<PickingCompleteEvent>): Observable<PickingCompleteResult> {
        // switchMap drops an unfinished move when another StartBagPreparation arrives. take(1)
        // means repository updates after the first are ignored.
        return Observable.mergeArray<PickingCompleteResult>(
            events.ofType(PickingCompleteEvent.None::class.java)
                .map {
                    PickingCompleteResult.None()
                },
            events.ofType(PickingCompleteEvent.StartBagPreparation::class.java)
                .switchMap {
                    // Advances the omega state to the next step
                    pickingRepo.omegaStateTransitioner.move(OmegaState.MoveType.NEXT).toObservable()
                },
            pickingRepo.pickingCompleteState()
                .take(1)
                .map {
                    PickingCompleteResult.Load(
                        isSplitOrder = it.isSplitOrder
                    )
                }
        )
    }

    override fun resultsToEffects(results: Observable<PickingCompleteResult>): Observable<PickingCompleteEffect> {
        // concatMap keeps effects in the same order as their results; non-effect results emit
        // nothing.
        return results.concatMap {
            when (it) {
                is PickingCompleteResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun errorResult(error: Throwable): PickingCompleteResult {
        return PickingCompleteResult.EffectResult(
            effect = PickingCompleteEffect.Error(error)
        )
    }
}
