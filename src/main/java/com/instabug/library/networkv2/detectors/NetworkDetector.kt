/*
 * Tracks whether a usable network exists, as state shared through a singleton.
 * registerNetworkCallbacks gets the ConnectivityManager, checks the current active network, then
 * registers ConnectivityCallback once for Wi-Fi or cellular networks that have the internet and
 * validated capabilities. updateNetworkState decides for each network whether it qualifies, keeps
 * availableNetworks and networkActivated up to date, and posts NetworkActivated when the flag
 * first turns on.
 */
package com.instabug.library.networkv2.detectors

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.util.Collections

internal object NetworkDetector {
    /**
     * Volatile so a write made on a callback thread is seen by other threads that read it.
     */
    @Volatile
    var networkActivated = false
    private var callbackRegistered = false
    private var connectivityManager: ConnectivityManager? = null
    /**
     * A synchronized set lets callbacks and state checks add and remove networks at the same time;
     * the LinkedHashSet keeps insertion order.
     */
    val availableNetworks: MutableSet<Network> = Collections.synchronizedSet(LinkedHashSet<Network>())

    private val capabilityFilters: Set<Int> by lazy {
        linkedSetOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        )
    }

    private val networkCallback: ConnectivityCallback by lazy { ConnectivityCallback() }

    private val networkMonitor: NetworkMonitor by lazy { NetworkMonitor() }

    /**
     * A null context does nothing. A repeat call refreshes the manager and re-checks the active
     * network, but it registers no second callback, since callbackRegistered becomes true only
     * after a registration succeeds.
     */
    fun registerNetworkCallbacks(context: Context?) {
        context?.let {
            connectivityManager =
                try {
                    context.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                } catch (e: SecurityException) {
                    InstabugSDKLogger.w(
                        "IBG-Core",
                        """
            Could not read network state. To enable please add the following line in your AndroidManifest.xml <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
            ${e.message}
            """.trimIndent(),
                    )
                    null
                } catch (e: Exception) {
                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while checking network state", e)
                    null
                }

            connectivityManager?.let { manager ->
                manager.activeNetwork?.let { updateNetworkState(it) }
            }
            if (!callbackRegistered) {
                val builder =
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

                capabilityFilters.forEach { builder.addCapability(it) }

                val requestNetwork = builder.build()
                connectivityManager?.let { manager ->
                    manager.registerNetworkCallback(requestNetwork, networkCallback)
                    callbackRegistered = true
                }
            }
        }
    }

    /**
     * Synchronized so that checks from registration and from capability callbacks do not
     * interleave their set updates and flag changes.
     */
    @Synchronized
    fun updateNetworkState(network: Network) {
        val capabilities = connectivityManager?.getNetworkCapabilities(network)

        // A network qualifies only if it has every filter capability; null capabilities count as
        // missing, so a network with internet but not validated fails.
        val networkHasCapabilities: Boolean =
            capabilityFilters.all {
                capabilities?.hasCapability(it) == true
            }

        if (networkHasCapabilities) {
            if (!networkActivated) {
                PoolProvider.postIOTask(NetworkActivatedPoster())
            }
            availableNetworks.add(network)
            networkActivated = true
        } else {
            if (availableNetworks.contains(network)) {
                availableNetworks.remove(network)
            }
            if (availableNetworks.isEmpty()) {
                networkActivated = false
            }
        }
    }
}
