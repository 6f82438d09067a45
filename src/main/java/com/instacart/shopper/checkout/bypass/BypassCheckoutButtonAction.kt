/*
 * Turns a press on one bypass checkout instruction's button into one event for the shared
 * consumer, chosen by the type the action was built with. Because it is a Function0, an instance
 * can be handed to any no-argument click callback.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

/** Sends the event that matches the instruction type when its button is pressed. */
internal class BypassCheckoutButtonAction(
    private val instructionType: OmegaStateBypassCheckout.Type,
    private val eventConsumer: (BypassCheckoutEvent) -> Unit,
    private val instructionIndex: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        when (instructionType) {
            OmegaStateBypassCheckout.Type.FIND_AREA -> eventConsumer(BypassCheckoutEvent.GoForwardFromInstruction(OmegaStateBypassCheckout.Type.FIND_AREA))
            OmegaStateBypassCheckout.Type.BAGGING -> eventConsumer(BypassCheckoutEvent.GoToLinkedScreen(OmegaStateBypassCheckout.Type.BAGGING))
            OmegaStateBypassCheckout.Type.SCAN -> eventConsumer(BypassCheckoutEvent.GoToLinkedScreen(OmegaStateBypassCheckout.Type.SCAN))
            OmegaStateBypassCheckout.Type.EXIT -> eventConsumer(BypassCheckoutEvent.MoveForward())
            // Only SCAN_ORDER passes the instruction index, so the consumer knows which
            // instruction finished. Types with no branch send nothing.
            OmegaStateBypassCheckout.Type.SCAN_ORDER -> eventConsumer(BypassCheckoutEvent.ScanOrderInstructionComplete(instructionIndex))
            else -> {}
        }
    }
}
