/*
 * Forwards each network connectivity event unchanged to the banner view model's processInput, so
 * this object can serve as a plain (NetworkConnectivityEvent) -> Unit callback.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityEvent

class ProcessNetworkConnectivityInputFunction(networkConnectivityViewModel: NetworkConnectivityBannerVM) : Function1<NetworkConnectivityEvent, Unit> {
    private val vm = networkConnectivityViewModel
    override fun invoke(event: NetworkConnectivityEvent) {
        vm.processInput(event)
    }
}
