/*
 * Carries the event consumer that each action callback in this package calls, along with an ids
 * transformer and a roulette, and maps a tracking card's scan status to a ScanResultSpec. toSpec
 * is a member extension, so it can only be called within a StateTransformerImpl scope, and it
 * hands that instance to any resolution click it builds so the click reaches the same event
 * consumer.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatus
import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatusSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus

class StateTransformerImpl(
    val eventConsumer: (CheckoutPaymentBypassEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
    val checkoutBypassPaymentCardDisplayValueRoulette: CheckoutPaymentBypassRouletteImpl
) : CheckoutPaymentBypassStateTransformer {

    /**
     * The card's scan status message as a scan result: success or failure of the payment; any
     * other status, or a card without a message, gives null. A failure's resolution link, when
     * present, sends OnDeeplinkClick.
     */
    fun ISTrackingCard.toSpec(): ScanResultSpec? {
        val message = scanStatusMessage ?: return null
        return when (scanStatus) {
            // Success keeps only the title and icon, so the message's subtitle is dropped.
            ScanStatus.PAYMENT_SUCCEEDED -> ScanResultSpec.Success(
                CheckoutPaymentBypassState.SuccessSpec(message.title, message.icon)
            )
            // The two arguments after the icon are passed as null, and a message without a failure
            // resolution leaves the resolution strategy null as well.
            ScanStatus.PAYMENT_FAILED -> ScanResultSpec.Failure(
                PaymentBypassFailedStatus(
                    PaymentBypassFailedStatusSpec(
                        message.title,
                        message.subtitle,
                        message.icon,
                        null,
                        null,
                        message.failureResolution?.let { resolution ->
                            PaymentBypassFailedStatusSpec.ResolutionStrategy(
                                resolution.text,
                                ResolutionDeeplinkClick(this@StateTransformerImpl, resolution)
                            )
                        }
                    )
                )
            )
            else -> null
        }
    }
}
