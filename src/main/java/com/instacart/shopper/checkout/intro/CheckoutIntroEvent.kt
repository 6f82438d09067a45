/*
 * Models the inputs the checkout intro accepts, from screen load and delivery selection to
 * instruction switching and modal sheets. Data classes compare by their values, while plain
 * classes compare by identity, so no two instances of those plain classes are equal.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutIntroEvent : MviEvent() {

    /**
     * With no argument the delivery id defaults to -1L.
     */
    data class ScreenLoad(
        val selectedOrderDeliveryId: Long = -1L
    ) : CheckoutIntroEvent()

    object HelpCenterSelected : CheckoutIntroEvent()

    object ShowOrientations : CheckoutIntroEvent()

    class CoachMarkShown : CheckoutIntroEvent()

    data class ShowNextModalSheet(val nextCheckoutModalSheet: CheckoutModalSheet) : CheckoutIntroEvent()

    data class DeliverySelected(val deliveryId: Long, val isEdit: Boolean, val isAutoTransition: Boolean) : CheckoutIntroEvent() {
        // Flags come first here; deliveryId stays first for equality, hashing and printing.
        constructor(isEdit: Boolean, isAutoTransition: Boolean, deliveryId: Long) : this(deliveryId, isEdit, isAutoTransition)
    }

    class RemoveError : CheckoutIntroEvent()

    class MoveForward : CheckoutIntroEvent()

    data class DeliveryFinished(val deliveryId: Long) : CheckoutIntroEvent()

    /**
     * Both fields have defaults, so the event can be built with no arguments, leaving type null
     * and fromSheet false.
     */
    data class SwitchCheckoutInstructions(
        val type: CheckoutInstructionType? = null,
        val fromSheet: Boolean = false
    ) : CheckoutIntroEvent()

    class ToggleInstructions : CheckoutIntroEvent()
}
