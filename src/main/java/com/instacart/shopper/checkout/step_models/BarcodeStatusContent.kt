/*
 * Wraps the BarcodeStatus composable with its four arguments fixed at construction, so callers can
 * render it by invoking the object with no parameters.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.runtime.Composable
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.CheckoutEvent
import io.reactivex.rxjava3.functions.Consumer

internal class BarcodeStatusContent(
    private val confirmedCardSet: Set<Int>,
    private val card: ISTrackingCard,
    private val consumer: Consumer<CheckoutEvent>,
    private val checkoutProcess: ISCheckoutProcess
) {
    @Composable
    operator fun invoke(): Unit {
        // Arguments are forwarded unchanged and in the same order.
        BarcodeStatus(confirmedCardSet, card, consumer, checkoutProcess)
    }
}
