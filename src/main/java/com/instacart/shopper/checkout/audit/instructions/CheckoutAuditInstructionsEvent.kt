/*
 * Inputs the view model accepts; the activity itself sends only ScreenLoad, once per create.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutAuditInstructionsEvent : MviEvent() {
    class ScreenLoad : CheckoutAuditInstructionsEvent()
    class DismissError: CheckoutAuditInstructionsEvent()
    class FooterButtonPressed : CheckoutAuditInstructionsEvent()
}
