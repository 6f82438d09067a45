/*
 * Shows a scaffold whose loading indicator follows State.isLoading, using a default EdgeToEdgeSpec
 * and no content inside the scaffold body.
 */
package com.instacart.shopper.checkout.self.padding.sms

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun CheckoutSelfPaddingSmsScreen(
    state: State
) {

    ShopperScaffold(
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {

    }

}
