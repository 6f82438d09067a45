/*
 * Forwards system network callbacks into NetworkDetector's shared state. An available network is
 * added and may announce activation, a capability change is re-checked by the detector, and a lost
 * network is removed.
 */
package com.instabug.library.networkv2.detectors

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

/**
 * Keeps the available networks and activation state of [NetworkDetector] in sync with connectivity changes.
 */
internal class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
    /**
     * The activation event is posted only on the move from inactive to active, because the flag is
     * checked before it is set; the event is published on an IO task.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        InstabugSDKLogger.v("IBG-Core", "network connection available")
        if (!NetworkDetector.networkActivated) {
            PoolProvider.postIOTask(NetworkActivatedPoster())
        }
        NetworkDetector.availableNetworks.add(network)
        NetworkDetector.networkActivated = true
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        NetworkDetector.updateNetworkState(network)
    }

    /**
     * networkActivated turns false only once the last tracked network is gone, so losing Wi-Fi
     * while cellular remains keeps it true.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        InstabugSDKLogger.v("IBG-Core", "network connection lost")
        val currentNetworksStatus = NetworkDetector.availableNetworks

        if (currentNetworksStatus.contains(network)) {
            currentNetworksStatus.remove(network)
        }
        if (currentNetworksStatus.isEmpty()) {
            NetworkDetector.networkActivated = false
        }
    }
}
