/*
 * Tracks the device's active network as a stream of connected/validated pairs. The constructor
 * seeds a replaying relay with the current state, and events() hands that relay out with
 * consecutive repeats dropped. startTracking() registers a default-network callback whose
 * capability-change and loss notifications recompute the state and push it into the relay;
 * stopTracking() unregisters it. Both tracking calls do nothing until subscribed, run on the main
 * thread, and log registration failures instead of emitting errors.
 */
package com.instacart.shopper.workers

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.instacart.shopper.log.Codeowner_sharedshopper_workersimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

// Logger of this module's code owner, or the default logger when no owner is set.
private fun workersLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_workersimpl.CODEOWNER
    // Throws if teamTimberLoggers has no entry for the owner team.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

internal class MainWorkerConnectivityApiImpl(context: ContextThemeWrapper) : MainWorkerConnectivityApi {
    private val connectivityManager: ConnectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

    /**
     * Holds the latest state and replays it to each new subscriber; the init block seeds it so
     * subscribers never wait for a first callback.
     */
    private val events: BehaviorRelay<MainWorkerNetworkState> = BehaviorRelay.create()

    /**
     * Non-null only while a callback is registered; both tracking methods check and set it, so
     * repeated calls do not register or unregister twice.
     */
    private var networkCallback: NetworkStateCallback? = null

    init {
        events.accept(getActiveNetworkState())
    }

    private fun getActiveNetworkState(): MainWorkerNetworkState {
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        val isValidated = try {
            // Null capabilities give null, which the == true comparison turns into false.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } catch (t: SecurityException) {
            // Lacking permission to read capabilities reports the network as unvalidated instead
            // of failing.
            workersLogger().w(t, "Unable to validate active network")
            false
        }
        return MainWorkerNetworkState(isConnected, isValidated)
    }

    override fun events(): Observable<MainWorkerNetworkState> {
        // Data class equality drops repeats; e.g. a capability change that leaves the pair at
        // (true, true) emits nothing.
        return events.distinctUntilChanged()
    }

    override fun startTracking(): Completable {
        return Completable
            .fromAction {
                try {
                    if (networkCallback == null) {
                        workersLogger().d("Registering network callback")
                        val callback = NetworkStateCallback()
                        connectivityManager.registerDefaultNetworkCallback(callback)
                        networkCallback = callback
                    }
                } catch (t: IllegalArgumentException) {
                    workersLogger().e(t, "Received exception while registering network callback")
                } catch (t: Throwable) {
                    workersLogger().e(t, "Received exception while registering network callback")
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun stopTracking(): Completable {
        return Completable
            .fromAction {
                try {
                    if (networkCallback != null) {
                        workersLogger().d("Unregistering network callback")
                        connectivityManager.unregisterNetworkCallback(networkCallback!!)
                        networkCallback = null
                    }
                } catch (t: IllegalArgumentException) {
                    // If unregistering throws, networkCallback keeps its value, so stopTracking
                    // can be tried again.
                    workersLogger().e(t, "Received exception while unregistering network callback")
                } catch (t: Throwable) {
                    workersLogger().e(t, "Received exception while unregistering network callback")
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private inner class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            workersLogger().d("Network capabilities changed: $networkCapabilities")
            // Reads the active network anew rather than using the network argument.
            events.accept(getActiveNetworkState())
        }

        override fun onLost(network: Network) {
            workersLogger().d("Network connection lost")
            events.accept(getActiveNetworkState())
        }
    }
}
