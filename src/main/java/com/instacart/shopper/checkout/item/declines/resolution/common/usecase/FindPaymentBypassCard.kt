/*
 * Picks the payment bypass card from one polled list of checkout tracking cards, as the
 * flatMapMaybe step of the screen refresh stream.
 */
package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty

internal class FindPaymentBypassCard(private val useCase: PostDetailsScanStatusScreenRefreshUseCase) : Function<List<CheckoutTrackingCard>, Maybe<CheckoutTrackingCard>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(checkoutTrackingCards: List<CheckoutTrackingCard>): Maybe<CheckoutTrackingCard> {
        // Only the first match is used; a list without one, including an empty list, counts a
        // missing-card metric and yields an empty Maybe, so that poll emits nothing.
        return checkoutTrackingCards.firstOrNull { trackingCard -> trackingCard.type == CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS }?.let { Maybe.just(it) } ?: run {
            useCase.clientMonitoring.increment("checkout.checkout_item_declines.refresh_error.missing_card", null)
            MaybeEmpty.INSTANCE as Maybe<CheckoutTrackingCard>
        }
    }
}
