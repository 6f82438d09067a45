/*
 * Turns Android network callbacks into a stream of connectivity states. The class is itself a
 * ConnectivityManager.NetworkCallback, and onAvailable, onLost and onUnavailable push statuses
 * into a BehaviorRelay that replays the latest one to each new subscriber. An available network is
 * reported as Wifi with its name when one can be read, and otherwise as Other. Subscribing sets
 * isStarted, and disposing runs ConnectivityObserverStopAction, which clears the flag and
 * unregisters this callback.
 */
package com.instacart.shopper.picking.connectivity.tracking

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_connectivity_trackingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.OfflineModeImpl
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.atomic.AtomicBoolean

class ConnectivityObserverImpl(
    val connectivityManager: ConnectivityManager,
    val wifiManager: WifiManager,
    val offlineMode: OfflineModeImpl,
    val ioScheduler: @JvmSuppressWildcards Scheduler,
    val shoppingConfiguration: ShoppingConfiguration
) : ConnectivityManager.NetworkCallback() {

    /**
     * Starts empty, so subscribers get nothing until the first callback fires.
     */
    val relay = BehaviorRelay.create<ConnectivityStatus>()
    val isStarted = AtomicBoolean(false)

    /**
     * Repeats are dropped: because Wifi is a data class compared by name, two onAvailable calls
     * for the same SSID emit only one status.
     */
    fun observeConnectionAvailability(): Observable<ConnectivityStatus> =
        relay
            .doOnSubscribe { isStarted.set(true) }
            .subscribeOn(ioScheduler)
            .doOnDispose(ConnectivityObserverStopAction(this))
            .distinctUntilChanged()

    @SuppressLint("NewApi")
    fun getStatusFromNetwork(network: Network): ConnectivityStatus.Available {
        // Null capabilities, or a transport other than Wi-Fi, give Other.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return ConnectivityStatus.Available.Other
        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return ConnectivityStatus.Available.Other

        return try {
            // On API R and above, the name comes from the capabilities' transport info; if that is
            // missing or equals UNKNOWN_SSID, the code falls back to connectionInfo.
            val wifiName = if (shoppingConfiguration.sdkInt >= Build.VERSION_CODES.R) {
                val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
                wifiInfo?.ssid?.takeIf { it != WifiManager.UNKNOWN_SSID } ?: wifiManager.connectionInfo?.ssid
            } else {
                wifiManager.connectionInfo?.ssid
            }

            // Surrounding double quotes are stripped, so "Store" becomes Store; a null name gives
            // Other.
            wifiName
                ?.removeSurrounding("\"")
                ?.let { wifiName -> ConnectivityStatus.Available.Wifi(wifiName) } ?: ConnectivityStatus.Available.Other
        } catch (ex: Exception) {
            // Any failure while reading the name is logged as a warning, to the team logger when a
            // codeowner is set, and the network is reported as Other.
            val team: Team? = Codeowner_sharedshopper_picking_connectivity_trackingimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(ex, "Failed to get WiFi name")
            ConnectivityStatus.Available.Other
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        getStatusFromNetwork(network).also(relay::accept)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Losing any one network reports Unavailable, even if another network is still up.
        relay.accept(ConnectivityStatus.Unavailable)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        relay.accept(ConnectivityStatus.Unavailable)
    }
}
