/*
 * Lists the outcomes the bypass checkout MVI flow can produce, one subclass per kind of change,
 * each carrying only the data that change needs. The class is sealed, so a when over these results
 * can cover every case without an else branch.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.checkout.CheckoutProcessResponse
import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstructionSpec
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

sealed class BypassCheckoutResult : MviResult() {

    /**
     * Holds only the NavigateTo effect, not any BypassCheckoutEffect.
     */
    data class EffectResult(val effect: BypassCheckoutEffect.NavigateTo) : BypassCheckoutResult()

    data class SetLoading(val isLoading: Boolean) : BypassCheckoutResult()

    /**
     * Bundles the instruction just handled, the position to select next and the rebuilt
     * instruction list. The next type is nullable, so a result may carry no next instruction.
     */
    data class SetSelectedInstruction(
        val currentInstructionType: OmegaStateBypassCheckout.Type,
        val positionOfNextInstruction: Int,
        val updatedInstructions: List<BypassCheckoutInstructionSpec>,
        val nextInstructionType: OmegaStateBypassCheckout.Type?
    ) : BypassCheckoutResult()

    data class CheckoutProcess(
        val checkoutProcessResponse: CheckoutProcessResponse,
        val hasBypassHubEnhancements: Boolean
    ) : BypassCheckoutResult()

    data class ScreenUpdate(val data: BypassCheckoutData, val instructionSpecs: List<BypassCheckoutInstructionSpec>) :
        BypassCheckoutResult()

    data class CannotScanCode(val meta: OmegaStateBypassCheckout.MetaBypassCheckout) : BypassCheckoutResult()

    data class NavigateToDeliveryItemsScreen(val route: OrderItemsRoute): BypassCheckoutResult()

    /**
     * The new index and the refreshed specs travel together, so both can be applied in one step.
     */
    data class ScanOrderInstructionComplete(val newCurrentBypassInstructionIndex: Int, val updatedInstructions: List<BypassCheckoutInstructionSpec>): BypassCheckoutResult()
}
