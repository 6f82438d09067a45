/*
 * Declares the MVI events of a barcode checkout screen: screen load, section toggling, and two
 * can't-scan steps carrying a support-only flag.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad : Event()

    data class ToggleSection(
        val type: SectionExpansionType
    ) : Event()

    data class CantScanCodeFriction(
        val supportOnly: Boolean
    ) : Event()

    data class CantScanCodeFinalConfirmation(
        val supportOnly: Boolean
    ) : Event()
}
