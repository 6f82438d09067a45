/*
 * Defines the outcomes the checkout intro derives from its events: loaded screen data, splash
 * toggles, errors, sheets, orientations, finished deliveries and instruction changes.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.mvi.MviResult

sealed class CheckoutIntroResult() : MviResult() {

    /**
     * deliveryIdToSelect is nullable, so a load can carry no delivery to select.
     */
    data class ScreenLoad(
        val title: TextSpec,
        val data: IntroData,
        val orientationId: String,
        val deliveryIdToSelect: Long?
    ) : CheckoutIntroResult()

    data class ToggleSplash(val deliveryId: Long?) : CheckoutIntroResult()

    /**
     * As a plain class, two errors wrapping the same throwable still compare unequal.
     */
    class Error(val throwable: Throwable) : CheckoutIntroResult()

    class RemoveError : CheckoutIntroResult()

    class CoachMarkShown : CheckoutIntroResult()

    class CheckoutStarted : CheckoutIntroResult()

    data class ShowInformationSheet(
        val informationSheet: SheetSpec.StandardSheet.InformationSheet
    ) : CheckoutIntroResult()

    data class DeliveryFinished(val deliveryId: Long) : CheckoutIntroResult()

    data class ShowOrientation(val orientationId: String) : CheckoutIntroResult()

    class ToggleInstructions() : CheckoutIntroResult()

    /**
     * Unlike the matching event, the type is non-null and fromSheet has no default, so both must
     * be set before this result is built.
     */
    data class SwitchCheckoutInstructions(
        val checkoutInstructionType: CheckoutInstructionType,
        val fromSheet: Boolean
    ) : CheckoutIntroResult()

    /**
     * Only a NavigateTo effect fits here, not a ShowOrientation effect.
     */
    data class EffectResult(
        val effect: CheckoutIntroEffect.NavigateTo
    ) : CheckoutIntroResult()
}
