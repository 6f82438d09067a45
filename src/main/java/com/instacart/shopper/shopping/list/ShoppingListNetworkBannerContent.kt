/*
 * Renders the shopping list network banner from a connectivity state and a backend-issue flag, and
 * forwards banner events to the shopping list event consumer.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState

internal class ShoppingListNetworkBannerContent(
    private val networkConnectivityState: NetworkConnectivityState,
    private val isBackendIssueMessageVisible: Boolean,
    private val eventConsumer: (ShoppingListEvent) -> Unit
) {
    @Composable
    fun Content() {
        // The connectivity state itself is used as the banner spec.
        ShoppingListNetworkBanner(
            bannerSpec = networkConnectivityState,
            showBackendError = isBackendIssueMessageVisible,
            onComposeEvent = eventConsumer
        )
    }
}
