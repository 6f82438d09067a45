/*
 * Drives the cycle-count help screen by turning user events into one-shot effects rather than
 * state. Picking an option such as wrong item, not auditable, location empty or leave auditing
 * first emits a confirmation sheet whose confirm button carries the matching Confirm event. Only
 * when that event comes back does real work run: either a move through the state transitioner, or
 * cancelling the session and then routing home. Every branch emits EffectResult, so
 * resultsToEffects just unwraps it and the empty view state is never changed.
 */
package com.instacart.shopper.automate.cyclecounts.help

import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEffect.ConfirmationSheet
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEffect.Menu
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.ConfirmItemNotAuditable
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.ConfirmLeaveAuditing
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.ConfirmLocationEmpty
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.ConfirmWrongItem
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.Help
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.ItemNotAuditable
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.LeaveAuditing
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.LocationEmpty
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpEvent.WrongItem
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpResult.EffectResult
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The session id and the batch id's value together name the session that leaving cancels; the
 * transitioner handles the three problem moves.
 */
class CycleCountHelpVM(
    @Named("cycle_count_session_id") val cycleCountSessionId: Long,
    val batchId: BatchId,
    val omegaStateTransitioner: OmegaStateTransitioner,
    val cycleCountSessionRepo: CycleCountSessionRepoImpl,
) : MviVM<MviEvent, CycleCountHelpResult, CycleCountHelpViewState, CycleCountHelpEffect>(CycleCountHelpViewState()) {

    override fun eventToResults(events: Observable<MviEvent>): Observable<CycleCountHelpResult> {
        // mergeArray runs all branches at once, each filtering the shared event stream by type, so
        // an event type handled by no branch below produces nothing.
        return Observable.mergeArray(
            events.ofType(Help::class.java).map {
                EffectResult(
                    Menu()
                )
            },
            events.ofType(WrongItem::class.java).map {
                // Example: WrongItem yields a sheet with the wrong-item title and message, a
                // confirm button that fires ConfirmWrongItem, and a go-back button built with the
                // one-argument HelpAction, so that button fires None.
                EffectResult(
                    ConfirmationSheet(
                        R.string.help_confirm_item_is_wrong,
                        R.string.help_confirm_item_is_wrong_message,
                        HelpAction(
                            com.instacart.shopper.picking.utils.R.string.is_confirm,
                            ConfirmWrongItem()
                        ),
                        HelpAction(
                            R.string.help_go_back
                        )
                    )
                )
            },
            events.ofType(ConfirmWrongItem::class.java)
                .switchMap {
                    // switchMap disposes a move still running when another ConfirmWrongItem
                    // arrives; the move's stream is only retyped to EffectResult to fit the merge.
                    omegaStateTransitioner.move(
                        MoveType.CYCLE_COUNT_WRONG_ITEM_ON_SHELF
                    ).toObservable<EffectResult>()
                },
            events.ofType(ItemNotAuditable::class.java).map {
                EffectResult(
                    ConfirmationSheet(
                        R.string.help_confirm_item_not_auditable,
                        R.string.help_confirm_item_not_auditable_message,
                        HelpAction(
                            com.instacart.shopper.picking.utils.R.string.is_confirm,
                            ConfirmItemNotAuditable()
                        ),
                        HelpAction(
                            R.string.help_go_back
                        )
                    )
                )
            },
            events.ofType(ConfirmItemNotAuditable::class.java)
                .switchMap {
                    // Confirming not auditable moves with the unable-to-audit type; as with the
                    // other moves, switchMap drops an earlier one still running.
                    omegaStateTransitioner.move(
                        MoveType.CYCLE_COUNT_UNABLE_TO_AUDIT
                    ).toObservable<EffectResult>()
                },
            events.ofType(LocationEmpty::class.java).map {
                EffectResult(
                    ConfirmationSheet(
                        R.string.help_confirm_location_empty,
                        R.string.help_confirm_location_empty_message,
                        HelpAction(
                            com.instacart.shopper.picking.utils.R.string.is_confirm,
                            ConfirmLocationEmpty()
                        ),
                        HelpAction(
                            R.string.help_go_back
                        )
                    )
                )
            },
            events.ofType(ConfirmLocationEmpty::class.java)
                .switchMap {
                    // An empty location maps to the no-items-on-shelf move.
                    omegaStateTransitioner.move(
                        MoveType.CYCLE_COUNT_NO_ITEMS_ON_SHELF
                    ).toObservable<EffectResult>()
                },
            events.ofType(LeaveAuditing::class.java).map {
                // Unlike the other sheets, these buttons read stop and continue auditing instead
                // of confirm and go back.
                EffectResult(
                    ConfirmationSheet(
                        R.string.help_confirm_stop_auditing_title,
                        R.string.help_confirm_stop_auditing_message,
                        HelpAction(
                            R.string.help_stop_auditing,
                            ConfirmLeaveAuditing()
                        ),
                        HelpAction(
                            R.string.help_continue_auditing
                        )
                    )
                )
            },
            events.ofType(ConfirmLeaveAuditing::class.java)
                .switchMap {
                    // The home route is emitted only after the cancel call completes, so a failed
                    // cancel never navigates away.
                    cycleCountSessionRepo.cancelCycleCount(batchId.value, cycleCountSessionId)
                        .andThen(Single.just(
                            EffectResult(
                                CycleCountHelpEffect.GoTo(Route.Home())
                            )
                        )).toObservable()
                },
            events.ofType(CycleCountHelpEvent.GoTo::class.java).map {
                // A GoTo event's route passes straight through as a navigation effect.
                EffectResult(CycleCountHelpEffect.GoTo(it.route))
            }
        )
    }

    override fun resultsToEffects(results: Observable<CycleCountHelpResult>): Observable<CycleCountHelpEffect> {
        // concatMap keeps effects in result order; the when needs just one branch because
        // EffectResult is the only result type it must cover.
        return results.concatMap {
            when (it) {
                is EffectResult -> Observable.just(it.effect)
            }
        }
    }

    override fun updateStateWithResult(
        state: CycleCountHelpViewState,
        result: CycleCountHelpResult
    ): CycleCountHelpViewState {
        // The view state holds nothing, so each result leaves it as is.
        return state
    }

    override fun errorResult(error: Throwable): CycleCountHelpResult {
        // Errors surface as an Error effect carrying the throwable, like every other outcome.
        return EffectResult(CycleCountHelpEffect.Error(error))
    }

}
