/*
 * Inputs the banner view model takes from the observer and the UI: start observing, chevron and
 * modal actions, and the outcome of a Wi-Fi connection attempt.
 */
package com.instacart.shopper.network.connectivity.banner

import com.instacart.shopper.mvi.MviEvent

sealed class NetworkConnectivityEvent : MviEvent() {
    data class ObserverNetworkConnectivity(val bannerConfig: NetworkConnectivityBannerConfig) : NetworkConnectivityEvent()
    class NoNetworkChevronClicked : NetworkConnectivityEvent()
    class DismissWifiConnectionModal : NetworkConnectivityEvent()
    /**
     * Carries the credentials for a connection attempt, with a null password meaning an open
     * network.
     */
    data class ConnectingWifi(val ssid: String, val password: String?) : NetworkConnectivityEvent()
    class FailedToConnectWifi : NetworkConnectivityEvent()
    class ConnectWifiSuccessfully : NetworkConnectivityEvent()
}
