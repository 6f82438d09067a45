/*
 * Lists the inputs the payment bypass screen's MVI flow can receive, as a sealed MviEvent
 * hierarchy so that a when over them can be exhaustive. Most are stateless data objects; only
 * deeplink clicks and can't-scan presses carry data.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.ISConfirmationSheet
import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutPaymentBypassEvent: MviEvent() {

    data object ScreenLoad: CheckoutPaymentBypassEvent()

    data object OnStop: CheckoutPaymentBypassEvent()

    data object FooterButtonDelayElapsed : CheckoutPaymentBypassEvent()

    data object FooterButtonPressed: CheckoutPaymentBypassEvent()

    data object ForceContinue: CheckoutPaymentBypassEvent()

    data object DismissError: CheckoutPaymentBypassEvent()

    data object ViewItems : CheckoutPaymentBypassEvent()

    data object BarcodeLoaded : CheckoutPaymentBypassEvent()

    data object BarcodeFailed : CheckoutPaymentBypassEvent()

    data class OnDeeplinkClick(val deeplink: String) : CheckoutPaymentBypassEvent()

    data object ShowHelpCenter : CheckoutPaymentBypassEvent()

    /**
     * The sheet may be null here, while the matching result requires a non-null sheet.
     */
    data class CantScanPressed(val sheet: ISConfirmationSheet?) : CheckoutPaymentBypassEvent()
}
