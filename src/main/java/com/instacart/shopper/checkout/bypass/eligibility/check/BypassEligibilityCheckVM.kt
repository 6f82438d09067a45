/*
 * Drives the bypass eligibility check screen. Each ScreenLoad event starts two streams at once:
 * one reads the state RPC response to show its loading text, and the other watches the bypass meta
 * to decide when to leave the screen. When the meta allows a transition it moves to the next
 * state; otherwise it waits the meta's refresh interval and asks for a meta refresh. DismissError
 * clears the error. All results are folded into the screen state by updateStateWithResult, and no
 * one-off effects are produced.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_eligibility_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTransitionInFlightException
import com.instacart.shopper.omega.state.OmegaStateBypassEligibilityCheck
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BypassEligibilityCheckVM(
    private val omega: OmegaStateTransitioner,
    private val roulette: RouletteClient
) : MviVM<BypassEligibilityCheckEvent, BypassEligibilityCheckResult, BypassEligibilityCheckState, BypassEligibilityCheckEffect>(
    BypassEligibilityCheckState()
) {

    /**
     * Three independent streams are merged, so loading text, transitions and error dismissal can
     * each emit results in any order.
     */
    override fun eventToResults(events: Observable<BypassEligibilityCheckEvent>): Observable<BypassEligibilityCheckResult> {
        return Observable.mergeArray<BypassEligibilityCheckResult>(
            events.ofType(BypassEligibilityCheckEvent.ScreenLoad::class.java)
                .switchMap {
                    // Because of switchMap, a repeated ScreenLoad drops the subscription from the
                    // previous load and reads the data again.
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .flatMap { screenDetails ->
                            Observable.just(
                                BypassEligibilityCheckResult.ScreenLoad(
                                    loadingText = screenDetails.loading_text
                                )
                            )
                        }
                },
            events.ofType(BypassEligibilityCheckEvent.ScreenLoad::class.java)
                .switchMap {
                    // Each new meta emission cancels whatever the previous one started, including
                    // a pending timer. REFRESH_META therefore fires only if the meta stays
                    // unchanged for the whole interval.
                    omega.meta(OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck::class)
                        .switchMap { meta ->
                            if (meta.canTransition) {
                                // The move is a Completable, so this branch emits no results, only
                                // completion or an error.
                                omega.move(OmegaState.MoveType.NEXT).toObservable<BypassEligibilityCheckResult>()
                            } else {
                                // Poll with REFRESH_META when no push notification triggers it in time
                                Observable.timer(
                                    meta.refreshMetaIntervalSeconds.toLong(),
                                    TimeUnit.SECONDS,
                                    Schedulers.io()
                                ).flatMap {
                                    // Logs go to the code owner's team logger when one is set,
                                    // otherwise to TimberLogger. The team lookup is asserted
                                    // non-null, so a team missing from teamTimberLoggers throws
                                    // here.
                                    val team: Team? = Codeowner_sharedshopper_checkout_bypass_eligibility_checkimpl.CODEOWNER
                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                    logger.w("Triggering REFRESH_META since a push notification wasn't received to trigger it")
                                    // Example: with refreshMetaIntervalSeconds of 30, the timer
                                    // fires after 30 seconds on the io scheduler, logs a warning,
                                    // then requests REFRESH_META.
                                    omega.move(OmegaState.MoveType.REFRESH_META).toObservable<BypassEligibilityCheckResult>()
                                }
                            }
                                .compose {
                                    // compose wraps whichever branch ran. A predicate result of
                                    // true ends the stream quietly; false lets the error continue
                                    // downstream.
                                    it.onErrorComplete { error ->
                                        val experiment = Features.newExperiment("ful_txn_bypass_eligibility_check_in_flight_error_handling")
                                        // The experiment is evaluated on every error. Only a
                                        // non-CONTROL variant combined with an
                                        // OmegaTransitionInFlightException is swallowed. For
                                        // example, CONTROL with that same exception is logged and
                                        // passed on.
                                        if (roulette.evaluate(experiment) != "CONTROL" && error is OmegaTransitionInFlightException) {
                                            true
                                        } else {
                                            val team: Team? = Codeowner_sharedshopper_checkout_bypass_eligibility_checkimpl.CODEOWNER
                                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                            logger.e(error, "Error occurred while trying to transition to next state")
                                            false
                                        }
                                    }
                                }
                        }
                },
            events.ofType(BypassEligibilityCheckEvent.DismissError::class.java)
                .map { BypassEligibilityCheckResult.Error(throwable = null) }
        )
    }

    /**
     * Wraps any upstream error as an Error result, so it is stored in the state's throwable.
     */
    override fun errorResult(error: Throwable): BypassEligibilityCheckResult = BypassEligibilityCheckResult.Error(throwable = error)

    override fun updateStateWithResult(
        state: BypassEligibilityCheckState,
        result: BypassEligibilityCheckResult
    ): BypassEligibilityCheckState =
        when (result) {
            is BypassEligibilityCheckResult.ScreenLoad -> {
                // copy keeps any current throwable, so a load does not clear an error; the
                // scaffold shows the content (the loading text) once loading ends.
                state.copy(isLoading = false, loadingText = result.loadingText)
            }
            is BypassEligibilityCheckResult.Error -> {
                // DismissError sends a null throwable, so this same branch clears the error.
                state.copy(throwable = result.throwable)
            }
        }

    /**
     * The screen has no one-off effects; Observable.never() emits nothing and never completes.
     */
    override fun resultsToEffects(results: Observable<BypassEligibilityCheckResult>): Observable<BypassEligibilityCheckEffect> = Observable.never()

}
