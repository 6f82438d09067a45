/*
 * Turns a bottom-button click into an OnBottomButtonClick event that carries the texts of both
 * buttons from the screen-details response, and passes that event to the supplied emitter.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsResponse

internal class BottomButtonClickLambda(
    private val emitter: (CheckoutSelfPaddingExtraItemsEvents) -> Unit,
    private val response: GetScreenDetailsResponse
) : Function1<String?, Unit> {
    /**
     * Both texts go through Kotlin's nullable toString, so a missing button or text arrives as the
     * string "null".
     */
    override fun invoke(link: String?) {
        emitter(
            CheckoutSelfPaddingExtraItemsEvents.OnBottomButtonClick(
                top = response.top_button?.text.toString(),
                bottom = response.bottom_button?.text.toString(),
            )
        )
    }
}
