package com.instacart.shopper.location

import com.instacart.shopper.common.ExecutionBucket
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.data.location.ClosestWarehouseLocation
import com.instacart.shopper.data.location.LegacyLocationApiInterface
import com.instacart.shopper.data.location.closeWarehouseLocationToRecentLocation
import com.instacart.shopper.data.location.findNearbyRecentLocation
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.toLatLng

/**
 * [Location] API interface which encapsulates [LocationClient]
 * which is obtained via lazy injection
 *
 * This substitutes the legacy [LocationApiInterface] as well
 * as [LegacyLocationApiInterface] to interface between usage
 * of the old API and the updated [LocationClient] API
 */
class ModernLocationApiInterface(
    internal val client: Lazy<LocationClient>,
    private val uploadManager: LocationUploadManager,
    private val locationDependencies: LocationDependencyManager
) : LocationApiInterface, LegacyLocationApiInterface, UserLogoutCallback {

    /**
     * This is never reset, so only the first logout releases the client and manager.
     */
    private var isShutdown = false

    override fun logoutExecutionBucket(): ExecutionBucket {
        return ExecutionBucket.BUCKET_1
    }

    /**
     * State of whether location is needed from user, as determined by server
     * Useful for checking against permissions, in order to support foreground or back-
     * ground location support
     */
    override val needsLocation: Observable<Boolean> get() {
        // Any Enabled state maps to true regardless of its settings. The relay replays the latest
        // cached state to new subscribers.
        return uploadManager
            .serverStates()
            .map { it is LocationUploadManager.ServerState.Enabled }
    }

    override val validDependencies: Observable<Boolean> get() {
        return locationDependencies.observeAreDependenciesSatisfied()
    }

    /*
     * LEGACY FUNCTIONALITY SUPPORTED by legacy interfaces
     */
    override fun closestWarehouseLocationFromRecentLocations(closestLocations: ArrayList<ClosestWarehouseLocation.Whl>): Observable<ClosestWarehouseLocation> {
        // Considers only locations recorded within the last 20 minutes.
        return client
            .get()
            .recentLocations(ACCURACY_EXPIRATION_MILLIS)
            .closeWarehouseLocationToRecentLocation(
                locationDependencies, closestLocations
            )
            .toObservable()
    }

    /**
     * Emits the current location, or an empty optional on error
     */
    override fun currentLocation(): Observable<ISOptional<Location>> {
        // Errors become an empty optional, so subscribers never receive an error from this call.
        return client
            .get()
            .currentLocation()
            .map { ISOptional(it) }
            .onErrorReturnItem(ISOptional(null))
            .toObservable()
    }

    override val lastLocation: Location? get() {
        return client.get().getLastLocation()
    }

    override fun locations(request: LocationRequest): Observable<Location> {
        return client.get().observeLocation(request)
    }

    override fun logout() {
        // Repeated logout calls are no-ops.
        if (isShutdown){
            return
        }
        else {
            isShutdown = true
        }
        // Release any Observables or state
        // within individual location objects
        client.get().shutdown()
        uploadManager.shutdown()
    }

    /**
     * Matches when a location from the last 20 minutes is near. Otherwise it falls back to a fresh
     * fix, which matches within 500 m. An error from the fresh fix is not caught here.
     */
    override fun recentNearLocation(location: Location): Single<ISLocationMatchData> {
        return client
            .get()
            .recentLocations(ACCURACY_EXPIRATION_MILLIS)
            .findNearbyRecentLocation(location)
            .flatMap { optional ->

                // Handle the happy path first
                if (optional.isPresent) {
                    // A recent nearby location counts as a match, reported with its own
                    // coordinates.
                    val loc = optional.value()
                    return@flatMap Single.just(
                        ISLocationMatchData(
                            LatLng(loc.latitude, loc.longitude), true
                        )
                    )
                }

                // If there is no recent location within 20 minutes, fetch the current
                // location and check whether it is within 500m of the passed location
                return@flatMap client.get().currentLocation()
                    .map { currentLocation: Location ->
                        ISLocationMatchData(
                            currentLocation.toLatLng(),
                            currentLocation.toLatLng().distanceTo(location.toLatLng()) <= RECENT_NEAR_LOCATION_RADIUS_METERS
                        )
                    }
            }
    }

    private companion object {
        /**
         * 20 * 60 * 1000 = 1,200,000 ms, i.e. 20 minutes.
         */
        private const val ACCURACY_EXPIRATION_MILLIS = 20 * 60 * 1000L
        /**
         * The comparison is inclusive, so exactly 500 m still counts as near.
         */
        private const val RECENT_NEAR_LOCATION_RADIUS_METERS = 500.0
    }
}
