/*
 * Defines the inputs that the bypass checkout screen sends into its MVI flow, as a sealed
 * hierarchy. Events without a payload are plain classes rather than objects, so they use identity
 * equality and no two instances compare equal. CountdownFinished and ScanOrderInstructionComplete
 * carry an Int instruction index. GoForwardFromInstruction and GoToLinkedScreen carry a step Type.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

sealed class BypassCheckoutEvent : MviEvent() {
    class ScreenLoad : BypassCheckoutEvent()
    class MoveForward : BypassCheckoutEvent()
    class MoveBack : BypassCheckoutEvent()
    data class GoForwardFromInstruction(val type: OmegaStateBypassCheckout.Type) : BypassCheckoutEvent()
    data class CountdownFinished(val instructionIndex: Int) : BypassCheckoutEvent()
    data class GoToDeliveryItemsScreen(val orderDeliveryId: Long) : BypassCheckoutEvent()
    class HelpCenterSelected : BypassCheckoutEvent()
    class FallBackToNonBypass : BypassCheckoutEvent()
    class CannotScanCode : BypassCheckoutEvent()
    data class GoToLinkedScreen(val type: OmegaStateBypassCheckout.Type) : BypassCheckoutEvent()
    data class ScanOrderInstructionComplete(val instructionIndex: Int) : BypassCheckoutEvent()
}
