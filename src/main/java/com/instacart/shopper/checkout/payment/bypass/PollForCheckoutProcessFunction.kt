/*
 * Turns each polled tracking card into at most one checkout payment bypass result, for use as an
 * Rx flat-map function. Along the way it reads the view model's ids and can signal the view
 * model's timer.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_payment_bypassimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class PollForCheckoutProcessFunction(
    private val vm: CheckoutPaymentBypassVM,
) : Function<ISTrackingCard, ObservableSource<out CheckoutPaymentBypassResult>> {
    override fun apply(card: ISTrackingCard): ObservableSource<out CheckoutPaymentBypassResult> {
        val scanMsg = card.scanStatusMessage
        // Without this check, a succeeded payment that lacks a status message would fall through
        // to the empty branch, so instead it is logged and checkout is forced to continue.
        if (card.scanStatus == ScanStatus.PAYMENT_SUCCEEDED && scanMsg == null) {
            val errorMessage = "Missing scan status message for batch ${vm.batchId.value}, delivery ${vm.deliveryId}"
            // Use the code owner's logger, or the default one when no owner is set
            val team = Codeowner_sharedshopper_checkout_payment_bypassimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(errorMessage)

            return Observable.just(CheckoutPaymentBypassResult.ForceContinue)
        }

        return when {
            listOf(ScanStatus.AUDIT_FAILED, ScanStatus.AUDIT_SUCCEEDED).contains(card.scanStatus) -> {
                // Either audit outcome, failed or succeeded, stops the timer through the subject
                // as well as through the emitted result.
                vm.timerCancellationSubject.onNext(Unit)
                Observable.just(CheckoutPaymentBypassResult.CancelTimer)
            }

            // Other statuses pass through only when they carry a message, and every other card
            // emits nothing.
            scanMsg != null -> Observable.just(CheckoutPaymentBypassResult.TrackingCardUpdate(card))

            else -> Observable.empty()
        }
    }
}
