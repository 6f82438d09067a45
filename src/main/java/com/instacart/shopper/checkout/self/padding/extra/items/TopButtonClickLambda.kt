/*
 * Turns a top-button click into an OnTopButtonClick event that carries both button texts from the
 * response. It matches BottomButtonClickLambda except for the event type.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsResponse

internal class TopButtonClickLambda(
    private val emitter: (CheckoutSelfPaddingExtraItemsEvents) -> Unit,
    private val response: GetScreenDetailsResponse
) : Function1<String?, Unit> {
    /**
     * A missing button or text becomes the string "null", because toString on a nullable receiver
     * never returns null.
     */
    override fun invoke(link: String?) {
        emitter(
            CheckoutSelfPaddingExtraItemsEvents.OnTopButtonClick(
                top = response.top_button?.text.toString(),
                bottom = response.bottom_button?.text.toString(),
            )
        )
    }
}
