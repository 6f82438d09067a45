/*
 * Runs the notify-store screen of the runner-driver store arrival flow: user events become
 * results, and the reducer folds those results into NotifyStoreState. Screen load reads the
 * current GetScreenDetailsResponse from the Omega transitioner and builds both the field map and
 * the UI spec. A notify press does two things in parallel. It raises the loading flag, and it
 * sends the typed parking fields for the batch and then moves Omega to the next state. UI
 * callbacks built in the reducer feed events back through processInput.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.design.compose.atoms.text.checkedValueText
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoRequest
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

class NotifyStoreVM(
    val omega: OmegaStateTransitioner,
    val modelTransformer: NotifyStoreModelTransformer,
    val specTransformer: NotifyStoreSpecTransformer,
    val sendParkingInfoApi: SendParkingInfoImpl,
    val batchId: BatchId
) : MviVM<NotifyStoreEvent, NotifyStoreResult, NotifyStoreState, NotifyStoreEffect>(
    NotifyStoreState()
) {
    /**
     * Wraps a stream failure in an Error result, so the reducer clears loading and shows a
     * dismissable error.
     */
    override fun errorResult(e: Throwable): NotifyStoreResult {
        return NotifyStoreResult.Error(e)
    }

    override fun eventToResults(events: Observable<NotifyStoreEvent>): Observable<out NotifyStoreResult> {
        return Observable.mergeArray(
            events.ofType(NotifyStoreEvent.ScreenLoad::class.java)
                .switchMap {
                    // firstOrError takes only the screen data present now, so later Omega
                    // emissions do not reload the screen. switchMap drops an unfinished load if
                    // ScreenLoad fires again.
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .firstOrError()
                        .toObservable()
                        .map(modelTransformer::screenDetailsMapper)
                        .map(NotifyStoreResult::ScreenLoad)
                },
            events.ofType(NotifyStoreEvent.NotifyButtonPressed::class.java)
                .switchMap {
                    // NotifyButtonPressed is subscribed twice. This branch raises isLoading at
                    // once, and the next branch does the network send.
                    Observable.just(NotifyStoreResult.NotifyButtonPressed())
                },
            events.ofType(NotifyStoreEvent.NotifyButtonPressed::class.java)
                .switchMap {
                    // take(1) snapshots the field values at press time. A second press cancels the
                    // in-flight send through switchMap.
                    viewState
                        .take(1)
                        .flatMap { state ->
                            rxSingle(sendParkingInfoApi.ioDispatcher) {
                                sendParkingInfoApi.send(
                                    SendParkingInfoRequest(
                                        batch_id = batchId.value,
                                        parking_info = state.inputFieldMap.mapValues {
                                            // Only the text goes over the wire, keyed by field id.
                                            // The optional flag stays local.
                                            it.value.text
                                        }
                                    )
                                )
                            }
                                .retryExponential(1)
                                .ignoreElement()
                                // An HTTP 410 response does not block moving on to the next state
                                .onErrorComplete { error ->
                                    error is RpcException && error.httpCode == 410
                                }
                                .andThen(omega.move(OmegaState.MoveType.NEXT))
                                .andThen(Observable.just(NotifyStoreResult.NoOpResult()))
                        }
                },
            events.ofType(NotifyStoreEvent.FieldUpdated::class.java)
                .flatMap { event ->
                    Observable.just(NotifyStoreResult.FieldUpdated(event.id, event.value))
                },
            events.ofType(NotifyStoreEvent.DismissError::class.java)
                .map {
                    // A null error makes the reducer clear both the error spec and the loading
                    // flag.
                    NotifyStoreResult.Error(null)
                },
            events.ofType(NotifyStoreEvent.OnBack::class.java)
                .switchMap {
                    // The result is emitted only after Omega has moved back. The reducer then
                    // leaves the state unchanged.
                    omega.move(OmegaState.MoveType.PREV)
                        .andThen(Observable.just(NotifyStoreResult.OnBackPressed()))
                }
        )
    }

    override fun updateStateWithResult(
        state: NotifyStoreState,
        result: NotifyStoreResult
    ): NotifyStoreState {
        val uiState = state.uiState
        val inputFieldMap = state.inputFieldMap
        return when (result) {
            is NotifyStoreResult.ScreenLoad -> {
                // Rebuilds the map from the server's fields while keeping text already typed for
                // ids that match. Ids the server no longer sends are dropped, and new ids start
                // empty. If two fields share an id, associate keeps the later one.
                val fieldsById = result.data.parkingInfoFields
                    .associate { field ->
                        field.id to ParkingInputFieldData(
                            inputFieldMap[field.id]?.text ?: "",
                            ParkingInputFieldData.Metadata(field.id, field.isOptional)
                        )
                    }
                NotifyStoreState(
                    fieldsById,
                    uiState.copy(
                        title = checkedValueText(result.data.title),
                        subtitle = checkedValueText(result.data.subtitle),
                        footerButton = uiState.footerButton.copy(
                            text = checkedValueText(result.data.footerButtonText),
                            onClick = {
                                processInput(NotifyStoreEvent.NotifyButtonPressed())
                            }
                        ),
                        parkingInfoFields = result.data.parkingInfoFields.map { field ->
                            ParkingInfoFieldSpec(
                                checkedValueText(field.title),
                                field.icon,
                                field.keyboardType,
                                field.id,
                                field.isOptional
                            )
                        },
                    ).let { updatedUiState ->
                        updatedUiState.copy(
                            footerButton = updatedUiState.footerButton.run {
                                // The button stays enabled if it already was, if there are no
                                // fields, or if every field is optional. For example, with A
                                // optional and B required, the none check is false, so the
                                // previous enabled value stands.
                                copy(enabled = enabled || fieldsById.isEmpty() ||
                                    fieldsById.values.none { !it.metadata.isOptional })
                            },
                            onFieldUpdated = { id, value -> processInput(NotifyStoreEvent.FieldUpdated(id, value)) },
                            isLoading = false
                        )
                    }
                )
            }
            is NotifyStoreResult.FieldUpdated -> {
                // Only ids already in the map are updated. An unknown id leaves the map as it is,
                // but the button state below is still recomputed.
                val updateFields = inputFieldMap.toMutableMap().apply {
                    if (containsKey(result.id)) {
                        put(
                            result.id,
                            ParkingInputFieldData(
                                result.value,
                                get(result.id)!!.metadata
                            )
                        )
                    }
                }
                NotifyStoreState(
                    updateFields,
                    uiState.copy(
                        footerButton = uiState.footerButton.copy(
                            enabled = updateFields.values.none {
                                // Enables the button only when every required field has text that
                                // passes StringExt.isNotEmptyNorNull. For example, a required B
                                // holding "" disables it, while an empty optional A does not.
                                !it.metadata.isOptional && !StringExt.isNotEmptyNorNull(it.text)
                            }
                        )
                    )
                )
            }
            is NotifyStoreResult.NotifyButtonPressed -> {
                // Loading stays on until an Error result or the next ScreenLoad clears it.
                // NoOpResult after a successful send leaves it as it is.
                NotifyStoreState(
                    inputFieldMap,
                    uiState.copy(
                        isLoading = true
                    )
                )
            }
            is NotifyStoreResult.Error -> {
                NotifyStoreState(
                    inputFieldMap,
                    uiState.copy(
                        isLoading = false,
                        error = result.error?.toErrorSpec {
                            processInput(NotifyStoreEvent.DismissError())
                        }
                    )
                )
            }
            is NotifyStoreResult.NoOpResult -> state
            is NotifyStoreResult.OnBackPressed -> state
        }
    }
}
