/*
 * Declares checks for location prerequisites: permission grants (foreground, background or both),
 * provider enablement, and an aggregate dependency state available both synchronously and as a
 * stream.
 */
package com.instacart.shopper.location

import io.reactivex.rxjava3.core.Observable

interface LocationDependencyManager {
    /**
     * Do not use this method. Check the individual location dependencies separately.
     */
    @Deprecated("")
    fun areDependenciesSatisfied(): Boolean

    fun areProvidersEnabled(): Boolean

    fun observeAreDependenciesSatisfied(): Observable<Boolean>

    fun isGpsProviderEnabled(): Boolean

    fun isNetworkProviderEnabled(): Boolean

    fun arePermissionsGranted(): Boolean

    fun areForegroundPermissionsGranted(): Boolean

    fun areBackgroundPermissionsGranted(): Boolean

    fun assertPermissionsGranted()
}
