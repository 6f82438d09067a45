/*
 * Renders the cancelled-order scaffold for IDE preview using the sample state, a default top nav
 * state and an event consumer that ignores every event.
 */
package com.instacart.shopper.checkout.cancelled.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Preview
@Composable
fun CheckoutCancelledOrderScaffoldPreview() {
    CheckoutCancelledOrderScaffold(
        viewState = testViewStateData,
        topNavViewState = TopNavViewState(),
        eventConsumer = {}
    )
}
