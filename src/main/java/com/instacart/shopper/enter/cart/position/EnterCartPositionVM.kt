/*
 * Builds the enter-cart-position screen as an MVI view model: events come in, become results,
 * results are folded into EnterCartPositionState, and Effect results are passed on as one-off
 * effects. A ScreenLoad event combines three sources: the cart-position flow entity for the order
 * item, the order items of the deliveries named in the current screen details RPC, and the batch's
 * possible cart positions. From these it builds a ScreenLoadContent and then the UI content. It
 * emits a ScreenLoad result followed by a ReplaceThis effect. DismissError and thrown errors both
 * end in Error results, which set or clear the error spec.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.enter.cart.position.impl.R
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentFlowRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import androidx.compose.ui.layout.ContentScale
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * params supplies the order item id, flow type, flow source and batch id used by the load; the
 * state starts from a default EnterCartPositionState.
 */
class EnterCartPositionVM(
    val transformer: EnterCartPositionTransformerImpl,
    val binAssignmentFlowRepo: BinAssignmentFlowRepoImpl,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val batchRepo: ISBatchRepoApi,
    val params: EnterCartPositionParams,
    val omegaStateTransitioner: OmegaStateTransitioner,
) : MviVM<EnterCartPositionEvent, EnterCartPositionResult, EnterCartPositionState, EnterCartPositionEffect>(
    EnterCartPositionState()
) {
    /**
     * switchMap drops any in-flight load when a new ScreenLoad arrives, so only the latest load
     * can emit results; DismissError events map straight to Error(null).
     */
    override fun eventToResults(event: Observable<EnterCartPositionEvent>): Observable<EnterCartPositionResult> {
        return Observable.mergeArray(
            event.ofType(EnterCartPositionEvent.ScreenLoad::class.java).switchMap {
                // inputFlow is a Single, because it is zipped with stateRpc below; it carries the
                // flow entity whose view holds the screen texts and image URL.
                val inputFlow = binAssignmentFlowRepo.enterCartPositionFlow(
                    orderItemId = params.shopperOrderItemId,
                    type = params.flowType,
                    source = params.flowSource
                )
                // firstOrError takes only the first order-item list from the stream and then stops
                // listening; if the stream completes empty, it fails with NoSuchElementException
                // instead of hanging.
                val stateRpc = omegaStateTransitioner
                    .stateRpcData(GetScreenDetailsResponse::class, false)
                    .flatMap { screenDetailsRpc ->
                        orderItemsRepo.orderItemsStream(
                            screenDetailsRpc.picking_order_deliveries.map { it.order_delivery_id },
                            false
                        )
                    }
                    .firstOrError()

                // zip waits for both Singles and fails if either fails. first then throws if no
                // loaded item has params.shopperOrderItemId, which also ends the load in an error.
                Single.zip(inputFlow, stateRpc, ::Pair)
                    .flatMap { (enterCartPosition, orderItems) ->
                        val orderItem = orderItems.first { it.id == params.shopperOrderItemId }
                        // view may be null, in which case every text field and the image URL below
                        // become null.
                        val cartPositionEntity = enterCartPosition.view

                        // Cart positions already taken by items of the other order deliveries
                        val orderDeliveryItemsOnTheCart: List<Int> =
                            orderItems
                                .filter { it.orderDeliveryId != orderItem.orderDeliveryId }
                                .mapNotNull { it.binAssignment?.cartPosition?.toIntOrNull() }

                        // batchOnce yields an optional; a missing batch gives no possible
                        // positions, so availablePositions ends up empty.
                        batchRepo
                            .batchOnce(params.batchId, true)
                            .map { batchOptional ->
                                val allCartPositions: List<Int> =
                                    batchOptional.value?.possibleCartPositions ?: emptyList()

                                // minus drops every occurrence found in the set, and sorted orders
                                // the rest ascending. For example, possible [4,1,2,3] and
                                // other-delivery positions ["2","2","x"] give
                                // orderDeliveryItemsOnTheCart [2,2] (the "x" fails toIntOrNull and
                                // is skipped), availablePositions [1,3,4] and otherOrderPositions
                                // [2].
                                val unassignedPositions = allCartPositions
                                    .minus(orderDeliveryItemsOnTheCart.toSet())
                                    .sorted()

                                // toSet removes repeats, since several items of one delivery can
                                // share a position.
                                val assignedPositions = orderDeliveryItemsOnTheCart
                                    .toSet()
                                    .sorted()

                                // Null texts later fall back to empty text through orEmpty, and a
                                // null imageUrl leaves the image out entirely.
                                ScreenLoadContent(
                                    title = cartPositionEntity?.title,
                                    imageUrl = cartPositionEntity?.imageUrl,
                                    description = cartPositionEntity?.description,
                                    inputFieldLabel = cartPositionEntity?.cartPositionInputField?.label,
                                    primaryButtonTitle = cartPositionEntity?.primaryButtonTitle,
                                    cartPositions = CartPositions(
                                        otherOrderPositions = assignedPositions,
                                        availablePositions = unassignedPositions,
                                    ),
                                )
                            }
                    }
                    .flatMapObservable { content: ScreenLoadContent ->
                        Observable.just(
                            EnterCartPositionResult.ScreenLoad(
                                UiState.Content(
                                    screenTitle = content.title?.text.orEmpty().toTextSpec(),
                                    description = content.description?.let { description ->
                                        description.toAttributedTextSpec(transformer.idsTransformer)
                                    }.orEmpty(),
                                    image = content.imageUrl?.let { imageUrl ->
                                        NetworkImage(
                                            imageUrl,
                                            null,
                                            ResourceImage(
                                                R.drawable.img_cart_position_placeholder,
                                                contentScale = ContentScale.Crop,
                                            ),
                                            contentScale = ContentScale.Crop,
                                        )
                                    },
                                    inputSpec = UiState.InputSpec(
                                        label = content.inputFieldLabel?.text.orEmpty().toTextSpec(),
                                        validity = Validity.Valid,
                                        onInputChanged = { }
                                    ),
                                    buttonSpec = ButtonSpec(
                                        text = content.primaryButtonTitle?.text.orEmpty().toTextSpec(),
                                        type = ButtonType.Primary,
                                        onClick = { },
                                        enabled = false,
                                        loading = false,
                                    )
                                ),
                            ),
                            EnterCartPositionResult.Effect(EnterCartPositionEffect.ReplaceThis)
                        )
                    }
            },
            event
                .ofType(EnterCartPositionEvent.DismissError::class.java)
                .map { EnterCartPositionResult.Error(null) }
        )
    }

    /**
     * ScreenLoad replaces content, and Error clears content without changing isLoading.
     */
    override fun updateStateWithResult(
        prevState: EnterCartPositionState,
        result: EnterCartPositionResult
    ): EnterCartPositionState {
        // An Effect result only feeds resultsToEffects, so the state passes through unchanged.
        // Error(null) sets errorContentSpec to null, because the safe call on a null throwable
        // yields null.
        return when (result) {
            is EnterCartPositionResult.Effect -> prevState
            is EnterCartPositionResult.ScreenLoad -> {
                // Clears the loading flag. errorContentSpec is not touched here.
                prevState.copy(
                    uiState = prevState.uiState.copy(
                        content = result.content,
                        isLoading = false,
                    )
                )
            }
            is EnterCartPositionResult.Error -> prevState.copy(
                uiState = prevState.uiState.copy(
                    content = null,
                    errorContentSpec = result.throwable?.toErrorSpec {
                        // Acting on the error feeds DismissError, which yields Error(null) and so
                        // clears errorContentSpec.
                        processInput(
                            EnterCartPositionEvent.DismissError
                        )
                    }
                )
            )
        }
    }

    /**
     * Only Effect results get through; each one is unwrapped to its EnterCartPositionEffect.
     */
    override fun resultsToEffects(results: Observable<EnterCartPositionResult>): Observable<EnterCartPositionEffect> {
        return Observable.mergeArray(
            results
                .ofType(EnterCartPositionResult.Effect::class.java)
                .map { it.effect },
        )
    }

    /**
     * Wraps the throwable as an Error result, which updateStateWithResult turns into an error spec
     * with content cleared.
     */
    override fun errorResult(error: Throwable): EnterCartPositionResult {
        return EnterCartPositionResult.Error(error)
    }
}
