/*
 * Builds a list of named on/off signals: whether the app is active, whether location can be
 * obtained, network connectivity, location permission, whether a session token is held, and the
 * collection mode when one is set. Signals are appended in a fixed order, giving five entries, or
 * six when the mode is not UnsetCollectionMode.
 */
package com.alvotia.internal

import android.net.NetworkInfo

class SignalCollector(
    private val permissionChecker: PermissionChecker,
    private val environment: AppEnvironment,
    private val locationManager: LocationProviderChecker,
    private val networkMonitor: NetworkMonitor,
    private val sessionHolder: SessionHolder,
) {

    fun buildSignals(mode: CollectionMode): List<SignalState> {
        val signals = mutableListOf<SignalState>()

        signals.add(
            SignalState(
                ActivitySignal,
                environment.isActive() || environment.isForcedActive()
            )
        )

        val gpsEnabled = locationManager.isProviderEnabled("gps")
        val networkEnabled = locationManager.isProviderEnabled("network")
        // Location counts as enabled when a permission pairs with an enabled provider: fine
        // permission with GPS on, or either permission with the network provider on. Example: only
        // coarse permission, GPS on and network off gives false.
        val hasFineLocation = permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION") && gpsEnabled
        val hasCoarseOrFine = (permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION") ||
                permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) && networkEnabled

        signals.add(
            SignalState(
                LocationEnabledSignal,
                hasFineLocation || hasCoarseOrFine
            )
        )

        // From API 24 on, the monitor's own tracked state is used once it is available.
        val networkConnected = if (DeviceInfo.isApiLevelInRange(24) && networkMonitor.callbackRegistered.get()) {
            networkMonitor.lastKnownConnected
        } else {
            // Falls back to the active network, where no active network counts as disconnected.
            val activeNetworkInfo: NetworkInfo? = networkMonitor.connectivityManager.activeNetworkInfo
            activeNetworkInfo?.isConnectedOrConnecting ?: false
        }

        signals.add(
            SignalState(
                NetworkConnectedSignal,
                networkConnected
            )
        )

        val hasLocationPermission = permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION") ||
                permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")

        signals.add(
            SignalState(
                LocationPermissionSignal,
                hasLocationPermission
            )
        )

        val sessionToken = sessionHolder.sessionReference.get()

        signals.add(
            SignalState(
                SessionSignal,
                sessionToken != null
            )
        )

        // isOptedOut is true only for ActiveCollectionMode, so any other set mode adds this signal
        // as false.
        if (mode != UnsetCollectionMode) {
            val isOptedOut = mode == ActiveCollectionMode
            signals.add(
                SignalState(
                    CollectionModeSignal,
                    isOptedOut
                )
            )
        }

        return signals
    }
}
