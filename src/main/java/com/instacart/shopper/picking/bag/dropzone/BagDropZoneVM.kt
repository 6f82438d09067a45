/*
 * Turns screen events into results, folds those results into BagDropZoneState, and starts omega
 * state moves as side effects. A screen load reads the leave-bags meta and builds the step list
 * with its first step current. Move events shift the current step inside the list. A forward move
 * past the last step, or a backward move before the first, instead asks the transitioner for the
 * next or previous omega state, and the steps stay unchanged.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStateLeaveBags
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Observable

internal class BagDropZoneVM(
    private val omega: OmegaStateTransitioner,
) : MviVM<BagDropZoneEvent, BagDropZoneResult, BagDropZoneState, BagDropZoneEffect>(BagDropZoneState()) {

    override fun errorResult(throwable: Throwable): BagDropZoneResult {
        return BagDropZoneResult.Error(throwable)
    }

    /**
     * The three event kinds are mapped separately and merged into one result stream.
     */
    override fun eventToResults(events: Observable<BagDropZoneEvent>): Observable<out BagDropZoneResult> {
        return Observable.mergeArray(
            events.ofType(BagDropZoneEvent.ScreenLoad::class.java).switchMap {
                // switchMap drops the meta subscription of an earlier screen load when a new one
                // arrives.
                omega.meta(OmegaStateLeaveBags.MetaLeaveBags::class).map { meta ->
                    val dropOffInstructions = meta.dropOffInstructions
                    // Null instructions or a null step list give an empty list, so the reducer's
                    // bounds check rejects every later move.
                    val steps: List<Step>? = dropOffInstructions?.steps?.mapIndexed { index, it ->
                        Step(
                            index = index,
                            titleSpec = ValueText(it.topic),
                            subTitleSpec = ValueText(it.message),
                            imageUrl = it.imageUrl,
                            stepState = if (index == 0) StepState.Current else StepState.Incomplete,
                        )
                    }

                    BagDropZoneResult.ScreenLoad(
                        steps = steps ?: emptyList(),
                        title = dropOffInstructions?.title,
                    )
                }
            },
            events.ofType(BagDropZoneEvent.Move::class.java).map {
                BagDropZoneResult.Move(
                    type = it.moveType,
                    indexToMoveTo = it.indexToMoveTo,
                )
            },
            events.ofType(BagDropZoneEvent.DismissError::class.java).map {
                BagDropZoneResult.Error(
                    throwable = null,
                )
            }
        )
    }

    override fun resultsToEffects(result: Observable<BagDropZoneResult>): Observable<out BagDropZoneEffect> {
        // Each result reads one snapshot of the view state; a newer result disposes any omega move
        // still running from the previous one.
        return result.switchMap { res: BagDropZoneResult ->
            viewState.take(1).flatMap { state: BagDropZoneState ->
                when (res) {
                    is BagDropZoneResult.Move -> {
                        when (res.type) {
                            MoveType.FORWARD -> {
                                // With 3 steps and index 2, 3 > 2, so the screen is left for the
                                // next omega state; the effect stream itself emits nothing.
                                if (state.currentStepIndex + 1 > state.steps.lastIndex) {
                                    omega.move(OmegaState.MoveType.NEXT)
                                        .andThen(Observable.empty())
                                } else Observable.empty()
                            }
                            MoveType.BACKWARD -> {
                                // Only from index 0 does a backward move go to the previous omega
                                // state.
                                if (state.currentStepIndex - 1 < 0) {
                                    omega.move(OmegaState.MoveType.PREV)
                                        .andThen(Observable.empty())
                                } else Observable.empty()
                            }
                            else -> Observable.empty()
                        }
                    }
                    is BagDropZoneResult.Error,
                    is BagDropZoneResult.ScreenLoad -> Observable.empty()
                }
            }
        }
    }

    override fun updateStateWithResult(state: BagDropZoneState, stateChange: BagDropZoneResult): BagDropZoneState {
        return with(state) {
            when (stateChange) {
                is BagDropZoneResult.ScreenLoad -> copy(
                    isLoading = false,
                    currentStepIndex = 0,
                    steps = stateChange.steps,
                    title = stateChange.title,
                )
                is BagDropZoneResult.Error -> copy(
                    throwable = stateChange.throwable,
                )
                is BagDropZoneResult.Move -> {
                    // The new index may fall outside the list here; the range check below decides
                    // whether it is used.
                    val newIndex = when (stateChange.type) {
                        MoveType.FORWARD -> currentStepIndex + 1
                        MoveType.BACKWARD -> currentStepIndex - 1
                        // A jump without a target index keeps the current index.
                        MoveType.TO_STEP -> stateChange.indexToMoveTo ?: currentStepIndex
                    }
                    // Only a forward move marks the step being left Complete; backward moves and
                    // jumps reset it to Incomplete.
                    val oldStepState = if (stateChange.type == MoveType.FORWARD) {
                        StepState.Complete
                    } else StepState.Incomplete
                    // Out-of-range moves, such as the edge cases sent to omega, return the state
                    // unchanged.
                    if (steps.isNotEmpty() && newIndex >= 0 && newIndex <= steps.lastIndex) {
                        // The old step is replaced first and the new step second, so a jump to the
                        // same index leaves it Current. Example: [Current, Incomplete, Incomplete]
                        // moved forward from 0 becomes [Complete, Current, Incomplete] with index
                        // 1.
                        copy(
                            currentStepIndex = newIndex,
                            steps = CollectionExt.replaceAt(
                                newIndex,
                                CollectionExt.replaceAt(
                                    currentStepIndex,
                                    steps,
                                    steps[currentStepIndex].copy(stepState = oldStepState)
                                ),
                                steps[newIndex].copy(stepState = StepState.Current)
                            )
                        )
                    } else this
                }
            }
        }
    }
}
