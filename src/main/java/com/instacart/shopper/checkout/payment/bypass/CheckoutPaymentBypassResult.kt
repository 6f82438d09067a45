/*
 * Defines the outcomes the payment bypass flow emits, as a sealed MviResult hierarchy. A load
 * result pairs the screen details with the driver, Effect wraps a one-off
 * CheckoutPaymentBypassEffect, and Error accepts a null throwable.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.ISConfirmationSheet
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.mvi.MviResult

sealed class CheckoutPaymentBypassResult: MviResult() {

    data class ScreenLoad(
        val details: CheckoutPaymentBypassScreenDetails,
        val driver: ISDriver,
    ): CheckoutPaymentBypassResult()

    data object Timeout: CheckoutPaymentBypassResult()

    data object FooterButtonDelayElapsed : CheckoutPaymentBypassResult()

    data class Effect(val effect: CheckoutPaymentBypassEffect): CheckoutPaymentBypassResult()

    data object CancelTimer : CheckoutPaymentBypassResult()

    data object ForceContinue : CheckoutPaymentBypassResult()

    data class Error(val throwable: Throwable?) : CheckoutPaymentBypassResult()

    data class TrackingCardUpdate(val data: ISTrackingCard) : CheckoutPaymentBypassResult()

    /**
     * Unlike the event of the same name, this result always carries a sheet.
     */
    data class CantScanPressed(val sheet: ISConfirmationSheet) : CheckoutPaymentBypassResult()

}
