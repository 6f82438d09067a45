/*
 * Answers whether the location prerequisites hold: fine and coarse permission, background
 * permission when the roulette needs background location on API 29 and up, GPS and network
 * providers, and the dependency checker's last validations. A receiver registered at construction
 * asks the checker to re-validate location signals on every provider change, and onDestroyGraph
 * unregisters it. The synchronous and observable aggregate checks combine the same three checker
 * tags under the same background rule.
 */
package com.instacart.shopper.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.log.Codeowner_sharedshopper_locationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.DependencyCheckerApi
import com.instacart.shopper.picking.utils.DependencyCheckerApi.DependencyTag

import dagger.Lazy

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3

class LocationDependencyManagerImpl(
    private val context: ContextThemeWrapper,
    private val dependencyChecker: Lazy<DependencyCheckerApi>,
    private val driverProvider: DriverProvider,
    private val locationRoulette: LocationRouletteImpl
) : LocationDependencyManager, DaggerGraphCallback {

    /**
     * Reacts to any providers-changed broadcast regardless of intent content; the Lazy checker is
     * first resolved on the first get call, here or in another method.
     */
    private val locationSignalUpdates = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            dependencyChecker.get().updateState(DependencyTag.DEPENDENCY_LOCATION_SIGNALS)
        }
    }

    /**
     * Registered at construction, so the receiver stays live until onDestroyGraph unregisters it.
     */
    init {
        context.registerReceiver(
            locationSignalUpdates,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
    }

    @Deprecated("")
    override fun areDependenciesSatisfied(): Boolean {
        val shouldDriveAllTheTime = locationRoulette.needsBackgroundLocation()
        return dependencyChecker.get().let {
            // Background only counts when it is needed and SDK is at least 29; e.g. needed on SDK
            // 28 gives true without consulting the checker.
            val allBackgroundPermissionsValid = !(shouldDriveAllTheTime && Build.VERSION.SDK_INT >= 29 &&
                    !it.lastValidationSynchronous(DependencyTag.DEPENDENCY_ACCESS_BACKGROUND_LOCATION))
            it.lastValidationSynchronous(DependencyTag.DEPENDENCY_ACCESS_FINE_LOCATION) &&
            it.lastValidationSynchronous(DependencyTag.DEPENDENCY_LOCATION_SIGNALS) &&
            allBackgroundPermissionsValid
        }
    }

    override fun areProvidersEnabled(): Boolean {
        // A null cached driver or null roles falls back to treating the user as a picker.
        val acceptableProviders = driverProvider.cachedDriver()
            ?.roles ?: listOf("picker")
        // A picker needs only the network provider; any role list without "picker", including an
        // empty one, requires both network and GPS.
        return if ("picker" in acceptableProviders) {
            isNetworkProviderEnabled()
        } else {
            isNetworkProviderEnabled() && isGpsProviderEnabled()
        }
    }

    override fun observeAreDependenciesSatisfied(): Observable<Boolean> {
        // Read once when the stream is built, so a later change to the roulette does not switch
        // the background input of an existing subscription.
        val shouldUseBackgroundLocation = locationRoulette.needsBackgroundLocation()
        // Observable.just(true) supplies a constant true third input so combineLatest still emits
        // when background is not required.
        val backgroundPermissionSignal = if (shouldUseBackgroundLocation && Build.VERSION.SDK_INT >= 29)
        {
            dependencyChecker.get().lastValidation(DependencyTag.DEPENDENCY_ACCESS_BACKGROUND_LOCATION)
        }
        else Observable.just(true)
        // combineLatest waits until each source has emitted once, then emits on every change; the
        // result is true only while all three latest values are true.
        return Observable.combineLatest(
            dependencyChecker.get().lastValidation(DependencyTag.DEPENDENCY_ACCESS_FINE_LOCATION),
            dependencyChecker.get().lastValidation(DependencyTag.DEPENDENCY_LOCATION_SIGNALS),
            backgroundPermissionSignal,
            Function3 { fine: Boolean, signals: Boolean, background: Boolean -> fine && signals && background }
        )
    }

    override fun areForegroundPermissionsGranted(): Boolean {
        return (ISContextExt.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && ISContextExt.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun arePermissionsGranted(): Boolean {
        return areForegroundPermissionsGranted() && areBackgroundPermissionsGranted()
    }

    /**
     * When background is not required, or SDK is below 29, this returns the foreground result, so
     * arePermissionsGranted then reduces to the foreground check.
     */
    override fun areBackgroundPermissionsGranted(): Boolean {
        return if (locationRoulette.needsBackgroundLocation() && Build.VERSION.SDK_INT >= 29) {
            ISContextExt.isPermissionGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            areForegroundPermissionsGranted()
        }
    }

    /**
     * Checks fine, then coarse, then background, throwing IllegalStateException that names the
     * first missing permission.
     */
    override fun assertPermissionsGranted() {
        if (!ISContextExt.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            throw IllegalStateException("Permission is not granted: ACCESS_FINE_LOCATION")
        }

        if (!ISContextExt.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw IllegalStateException("Permission is not granted: ACCESS_COARSE_LOCATION")
        }

        if (locationRoulette.needsBackgroundLocation() && Build.VERSION.SDK_INT >= 29) {
            if (!ISContextExt.isPermissionGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                throw IllegalStateException("Permission is not granted: ACCESS_BACKGROUND_LOCATION")
            }
        }
    }

    /**
     * Looked up again on every access; checkNotNull throws IllegalStateException with this message
     * if the service is absent.
     */
    private val locationManager: LocationManager
        get() = checkNotNull(ContextCompat.getSystemService(context, LocationManager::class.java)) {
            "System service of type ${LocationManager::class.java} was not found."
        }

    override fun isGpsProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun isNetworkProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun onDestroyGraph() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver not currently
            // registered, such as on a second call; it is caught and logged instead of propagated.
            context.unregisterReceiver(locationSignalUpdates)
        } catch (e: IllegalArgumentException) {
            // Log through the owning team's logger when one is registered
            val team: Team? = Codeowner_sharedshopper_locationimpl.CODEOWNER
            // A non-null team takes its logger from teamTimberLoggers, which must hold an entry
            // for it; otherwise the global TimberLogger is used.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.e("Attempted to unregister locationSignalUpdates receiver before it was registered.")
        }
    }
}
