/*
 * A no-argument callback that sends a newly built NoNetworkChevronClicked event to the network
 * connectivity consumer each time it is invoked.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityEvent

internal class NoNetworkChevronClickedAction(
    private val networkConnectivityConsumer: (NetworkConnectivityEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        networkConnectivityConsumer.invoke(NetworkConnectivityEvent.NoNetworkChevronClicked())
    }
}
