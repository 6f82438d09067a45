/*
 * Drives a returns item-list screen as an MVI view model. UI events map to results, results fold
 * into State, and Effect results are split off as one-shot effects. Screen load and advance both
 * read a snapshot of GetScreenDetailsResponse from the omega transitioner. Each then rebuilds
 * content through the transformer at an instruction index, passing processInput so the rendered
 * content can emit further events. Completing the order or a successful photo capture moves omega
 * to its next state. errorResult wraps a throwable as Result.Error, which sets an error spec whose
 * dismissal clears it again.
 */
package com.instacart.shopper.returns.initiation.item_list

import android.app.Activity
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.ofType

/**
 * The initial State() starts with isLoading true, no content and index zero.
 */
class ReturnsInitiationItemListVM(
    val transformer: ReturnsInitiationItemListTransformerImpl,
    val omega: OmegaStateTransitioner,
) : MviVM<Event, Result, State, Effect>(
    state = State()
) {

    /**
     * Maps events to results.
     */
    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        return Observable.mergeArray(
            // Screen load - fetches data and transforms to content
            events.ofType<Event.ScreenLoad>().switchMap {
                // firstOrError takes one snapshot of the screen data, and switchMap drops an
                // unfinished earlier load if ScreenLoad fires again.
                omega.stateRpcData(GetScreenDetailsResponse::class, false)
                    .firstOrError()
                    .toObservable()
                    .map { screenData ->
                        val instructions = screenData.item_instructions
                        // An empty instruction list fails the stream with RpcValidationException
                        // before transform is called.
                        if (instructions.isEmpty()) {
                            throw RpcValidationException(
                                message = "item_instructions cannot be empty",
                                context = "returns_initiation_item_list_screen_load"
                            )
                        }
                        val deliveryVerification = screenData.delivery_verification
                        // Only the first verification is used; a missing delivery_verification
                        // yields a null verification and an empty customer name.
                        val firstVerification = deliveryVerification?.verifications?.firstOrNull()
                        val customerName = deliveryVerification?.customer_name_with_last_initial ?: ""

                        Result.ScreenLoad(
                            content = transformer.transform(
                                itemInstructions = instructions,
                                currentPosition = 0,
                                deliveryVerification = firstVerification,
                                showMaskedDelivery = customerName,
                                events = ::processInput
                            )
                        )
                    }
            },

            // Advance to next item instruction
            events.ofType<Event.AdvanceToNextInstruction>().switchMap {
                // Waits for a state that already has content, so an advance sent before the first
                // load finishes waits for it, and pairs that state with a fresh screen-data
                // snapshot.
                Singles.zip(
                    viewState.filter { it.content != null }.firstOrError(),
                    omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
                ).toObservable().map { (state, screenData) ->
                    val instructions = screenData.item_instructions
                    if (instructions.isEmpty()) {
                        throw RpcValidationException(
                            message = "item_instructions cannot be empty",
                            context = "returns_initiation_item_list_advance_instruction"
                        )
                    }
                    // Example: with three instructions, index 1 gives nextIndex 2, which proceeds,
                    // while index 2 gives 3, which is not below 3 and throws.
                    val nextIndex = state.currentInstructionIndex + 1
                    if (nextIndex >= instructions.size) {
                        throw IllegalArgumentException("Cannot advance beyond last instruction")
                    }

                    val deliveryVerification = screenData.delivery_verification
                    val firstVerification = deliveryVerification?.verifications?.firstOrNull()
                    val customerName = deliveryVerification?.customer_name_with_last_initial ?: ""

                    Result.AdvanceInstruction(
                        content = transformer.transform(
                            itemInstructions = instructions,
                            currentPosition = nextIndex,
                            deliveryVerification = firstVerification,
                            showMaskedDelivery = customerName,
                            events = ::processInput
                        ),
                        newIndex = nextIndex
                    )
                }
            },

            // Complete order via omega - just transition to next state
            events.ofType<Event.CompleteOrder>().switchMap {
                // Because of switchMap, a repeated CompleteOrder disposes the move still in flight
                // from the previous one.
                omega.move(OmegaState.MoveType.NEXT).toObservable()
            },

            // Dismiss error
            events.ofType<Event.DismissError>().map {
                // A null throwable clears errorContentSpec through the safe call in
                // updateStateWithResult.
                Result.Error(null)
            },

            // Trigger local camera effect; a successful capture moves to the next state via omega
            events.ofType<Event.DeliveryPhotoClicked>().map {
                // Only emits an effect; updateStateWithResult leaves state unchanged for
                // Result.Effect.
                Result.Effect(Effect.LaunchPhotoCapture(route = it.route))
            },

            events.ofType<Event.PhotoCaptureResult>().flatMap { event ->
                when (event.resultCode) {
                    // RESULT_OK moves omega forward, 1002 throws inside flatMap so the stream
                    // errors, and any other code emits nothing.
                    Activity.RESULT_OK -> omega.move(OmegaState.MoveType.NEXT).toObservable()
                    // Photo upload failed
                    1002 -> throw PhotoUploadException()
                    else -> Observable.empty()
                }
            }
        )
    }

    override fun errorResult(throwable: Throwable): Result {
        return Result.Error(throwable)
    }

    /**
     * Only Result.Effect produces effects; all other results affect state alone.
     */
    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return Observable.mergeArray(
            results.ofType<Result.Effect>().map { it.effect }
        )
    }

    override fun updateStateWithResult(
        currentState: State,
        result: Result
    ): State {
        return when (result) {
            is Result.Effect -> currentState

            is Result.ScreenLoad -> {
                // isLoading is cleared only here, so it stays true until a load succeeds.
                currentState.copy(isLoading = false, content = result.content)
            }

            is Result.AdvanceInstruction -> {
                // Content and index change together, so the next advance counts from the
                // instruction currently shown.
                currentState.copy(
                    content = result.content,
                    currentInstructionIndex = result.newIndex
                )
            }

            is Result.Error -> {
                currentState.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        processInput(Event.DismissError)
                    }
                )
            }
        }
    }
}
