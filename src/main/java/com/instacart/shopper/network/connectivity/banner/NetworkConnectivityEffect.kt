/*
 * Side effects the banner view model asks its lifecycle observer to carry out: open the Wi-Fi
 * suggestion sheet or join a given network.
 */
package com.instacart.shopper.network.connectivity.banner

import com.instacart.shopper.mvi.MviEffect

sealed class NetworkConnectivityEffect : MviEffect() {
    class ShowWifiSuggestionSheet : NetworkConnectivityEffect()
    /**
     * A null password makes the observer join without a passphrase.
     */
    class ConnectToRetailerWifi(
        val ssid: String,
        val password: String?
    ): NetworkConnectivityEffect()
}
