/*
 * Outcomes the view model produces: loaded screen details, an error whose throwable may be null,
 * or a signal to enable the footer button.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.shopper.mvi.MviResult

sealed class CheckoutAuditInstructionsResult : MviResult() {
    data class ScreenLoad(val details: CheckoutAuditInstructionsScreenDetails) : CheckoutAuditInstructionsResult()
    data class Error(val throwable: Throwable?) : CheckoutAuditInstructionsResult()
    class EnableFooterButton : CheckoutAuditInstructionsResult()
}
