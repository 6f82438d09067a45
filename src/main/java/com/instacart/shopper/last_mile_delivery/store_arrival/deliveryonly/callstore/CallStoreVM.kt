/*
 * Runs a call-store screen as an MVI view model. eventToResults splits incoming events by type and
 * turns each into results, and updateStateWithResult folds every result into an immutable
 * CallStoreState. A screen load fetches data, builds the first state through the transformer, then
 * schedules a result that reveals the footer button. Back and arrival events only move the omega
 * transitioner. Starting a call shows loading first, then builds the calling sheet from the
 * callingSheetData saved by the screen load.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

class CallStoreVM(
    private val omega: OmegaStateTransitioner,
    private val loadCallStoreData: LoadCallStoreDataImpl,
    private val callStore: CallStoreProtoImpl,
    private val transformer: CallStoreStateTransformer,
    private val computationScheduler: Scheduler
) : MviVM<CallStoreEvent, CallStoreResult, CallStoreState, CallStoreEffect>(
    CallStoreState()
) {

    /**
     * Wraps the throwable in an Error result, so the reducer's Error branch shows it the same way
     * as a failed screen load.
     */
    override fun errorResult(error: Throwable): CallStoreResult? {
        return CallStoreResult.Error(error)
    }

    override fun eventToResults(events: Observable<CallStoreEvent>): Observable<CallStoreResult> {
        return Observable.mergeArray<CallStoreResult>(
            events.ofType(CallStoreEvent.ScreenLoad::class.java)
                .switchMap {
                    // switchMap drops an in-flight load and its pending footer timer when a new
                    // ScreenLoad arrives. onErrorReturn sits inside the switchMap, so a failed
                    // load ends only the inner stream and later ScreenLoad events still run. A
                    // delaySeconds of 5 reveals the button five seconds after ScreenLoad, and a
                    // null delay makes it 0, so the button shows right away.
                    loadCallStoreData()
                        .flatMap { data ->
                            val state = transformer.transform(data, ::processInput)
                            // The footer button is revealed once its delay has elapsed
                            Observable.concat<CallStoreResult>(
                                Observable.just(CallStoreResult.ScreenLoad(state)),
                                Observable.timer(
                                    data.footerButton?.delaySeconds ?: 0L,
                                    TimeUnit.SECONDS,
                                    computationScheduler
                                ).map { CallStoreResult.ShowFooterButton() }
                            )
                        }
                        .onErrorReturn { CallStoreResult.Error(it) }
                },
            events.ofType(CallStoreEvent.DismissError::class.java)
                .map { CallStoreResult.Error(null) },
            events.ofType(CallStoreEvent.DismissCallingSheet::class.java)
                .map { CallStoreResult.DismissCallingSheet() },
            events.ofType(CallStoreEvent.OnBack::class.java)
                .switchMap {
                    // The move completes and is then followed by an empty stream, so no result is
                    // emitted and state stays as it is.
                    omega.move(OmegaState.MoveType.PREV).andThen(Observable.empty<CallStoreResult>())
                },
            events.ofType(CallStoreEvent.AssociateArrived::class.java)
                .switchMap {
                    // Like OnBack, this only advances the transitioner and leaves the state
                    // unchanged.
                    omega.move(OmegaState.MoveType.NEXT).andThen(Observable.empty<CallStoreResult>())
                },
            events.ofType(CallStoreEvent.StartCall::class.java)
                .switchMap {
                    val callObservable = rxSingle { callStore() }
                        .retryExponential(1)
                        .map<CallStoreResult> { CallStoreResult.ShowCallingSheet() }
                        .toObservable()
                    // concat subscribes to the call only after CallStoreButtonPressed is emitted,
                    // so isLoading is set before the call starts. ShowCallingSheet later clears
                    // it.
                    Observable.concat<CallStoreResult>(
                        Observable.just(CallStoreResult.CallStoreButtonPressed()),
                        callObservable
                    )
                }
        )
    }

    override fun updateStateWithResult(
        state: CallStoreState,
        result: CallStoreResult
    ): CallStoreState {
        // DismissError sends Error(null). The safe call turns that into a null error spec, which
        // clears the error, and isLoading is reset either way.
        return when (result) {
            is CallStoreResult.ScreenLoad -> state.copy(
                uiState = result.state.uiState,
                bottomButtonWaitTimeSeconds = result.state.bottomButtonWaitTimeSeconds,
                callingSheetData = result.state.callingSheetData
            )
            is CallStoreResult.Error -> state.copy(
                uiState = state.uiState.copy(
                    isLoading = false,
                    error = result.error?.toErrorSpec { processInput(CallStoreEvent.DismissError()) }
                )
            )
            is CallStoreResult.DismissCallingSheet -> state.copy(
                uiState = state.uiState.copy(
                    contentState = state.uiState.contentState?.copy(sheetDelegate = null)
                )
            )
            is CallStoreResult.ShowFooterButton -> state.copy(
                uiState = state.uiState.copy(
                    contentState = state.uiState.contentState?.copy(bottomButtonVisible = true)
                )
            )
            is CallStoreResult.CallStoreButtonPressed -> state.copy(
                uiState = state.uiState.copy(
                    isLoading = true
                )
            )
            is CallStoreResult.ShowCallingSheet -> {
                // If no ScreenLoad has stored callingSheetData, the delegate is null and no sheet
                // is shown. If contentState is null, it stays null.
                val sheetDelegate = state.callingSheetData?.let {
                    transformer.dataToSheetDelegate(it, ::processInput)
                }
                state.copy(
                    uiState = state.uiState.copy(
                        contentState = state.uiState.contentState?.copy(
                            sheetDelegate = sheetDelegate
                        ),
                        isLoading = false
                    )
                )
            }
        }
    }
}
