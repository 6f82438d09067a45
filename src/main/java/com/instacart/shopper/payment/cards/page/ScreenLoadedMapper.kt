/*
 * Wraps a finished load into a ScreenLoaded result by copying every field of the held response
 * model except digitalCardSpecialState, which is replaced with the state passed to apply.
 */
package com.instacart.shopper.payment.cards.page

import io.reactivex.rxjava3.functions.Function

internal class ScreenLoadedMapper(
        private val data: GetPaymentCardsResponseModel
) : Function<DigitalCardState, ScreenLoaded> {

    override fun apply(digitalCardState: DigitalCardState): ScreenLoaded {
        return ScreenLoaded(
                GetPaymentCardsResponseModel(
                        rawData = data.rawData,
                        digitalCardSpecialState = digitalCardState,
                        physicalPaymentCardAvailable = data.physicalPaymentCardAvailable,
                        alwaysShowPhysicalCard = data.alwaysShowPhysicalCard,
                        isOnboarding = data.isOnboarding
                )
        )
    }
}
