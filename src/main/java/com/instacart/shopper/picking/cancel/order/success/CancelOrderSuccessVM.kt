/*
 * Drives the screen shown after an order is cancelled: incoming events become results, and each
 * result is folded into a new CancelOrderSuccessState. A ScreenLoad event builds the title,
 * message and button from the transformer. A GotItClick runs the stale-database cleanup and yields
 * no result. A DismissError yields an empty Error result. Error results carry an error spec whose
 * dismiss action feeds DismissError back through processInput, which clears the spec again.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.mvi.MviEffect
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * View Model class for the screen shown after an order has been cancelled.
 */
class CancelOrderSuccessVM @Inject constructor(
    private val transformer: CancelOrderSuccessTransformerImpl,
    private val cleanStaleDbUseCase: CleanStaleDbUseCaseImpl
) : MviVM<CancelOrderSuccessEvent, CancelOrderSuccessResult, CancelOrderSuccessState, MviEffect>(
    CancelOrderSuccessState()
) {

    override fun eventToResults(events: Observable<CancelOrderSuccessEvent>): Observable<CancelOrderSuccessResult> {
        return Observable.mergeArray(
            events.ofType(CancelOrderSuccessEvent.ScreenLoad::class.java).map {
                // Binding processInput here lets the button's click re-enter this same event
                // stream as a GotItClick.
                val onEvent: (CancelOrderSuccessEvent) -> Unit = ::processInput
                // Title and message stay null when the transformer has no customer name or no
                // confirmation message.
                val title = transformer.customerName?.let { customerName ->
                    ResourceTextWithFormatArgs(R.string.cancel_order_sucess_title, listOf(customerName))
                }
                val message = transformer.confirmationMessage?.let { ValueText(it) }
                val button = ButtonSpec(
                    text = ResourceText(CoreUtilsR.string.got_it),
                    onClick = { onEvent(CancelOrderSuccessEvent.GotItClick) },
                    type = ButtonType.Primary
                )
                CancelOrderSuccessResult.ScreenLoad(CancelOrderSuccessContent(title, message, button))
            },
            events.ofType(CancelOrderSuccessEvent.DismissError::class.java).map {
                // A null throwable makes updateStateWithResult set errorContentSpec to null, which
                // hides the error.
                CancelOrderSuccessResult.Error(null)
            },
            events.ofType(CancelOrderSuccessEvent.GotItClick::class.java).flatMap {
                // The cleanup completes without emitting anything, so a successful click leaves
                // the state unchanged.
                cleanStaleDbUseCase().andThen(Observable.empty<CancelOrderSuccessResult>())
            }
        )
    }

    override fun updateStateWithResult(state: CancelOrderSuccessState, result: CancelOrderSuccessResult): CancelOrderSuccessState {
        // ScreenLoad clears loading and any shown error, while Error replaces only the error spec
        // and keeps the content.
        return when (result) {
            is CancelOrderSuccessResult.ScreenLoad -> state.copy(
                isLoading = false,
                content = result.content,
                errorContentSpec = null
            )
            is CancelOrderSuccessResult.Error -> state.copy(
                errorContentSpec = result.throwable?.toErrorSpec {
                    processInput(CancelOrderSuccessEvent.DismissError)
                }
            )
        }
    }

    override fun errorResult(e: Throwable): CancelOrderSuccessResult.Error = CancelOrderSuccessResult.Error(e)
}
