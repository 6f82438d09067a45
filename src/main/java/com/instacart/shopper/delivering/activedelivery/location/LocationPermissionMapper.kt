/*
 * Turns a location-permission flag into a stream of location results for one active delivery.
 * Without permission it emits a single LocationPermissionMissing. With permission it first
 * registers geofences around the address's geofence points and only then subscribes to device
 * locations, throttled to one every 10 seconds. If locations stop arriving for 30 seconds, it
 * falls back to the address coordinates. Each location becomes a LocationUpdate carrying its
 * distance to the destination and its accuracy.
 */
package com.instacart.shopper.delivering.activedelivery.location

import com.instacart.shopper.location.toLocation
import com.instacart.shopper.delivering.activedelivery.geofence.DeliveryGeofenceReceiver
import com.instacart.shopper.delivering.activedelivery.location.LocationResult.LocationPermissionMissing
import com.instacart.shopper.delivering.activedelivery.location.LocationResult.LocationUpdate
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.ext.minimumDistanceToGeofenceCenter
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationRequest
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import android.app.PendingIntent
import android.content.Intent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * A null deliveringAddress skips geofence setup, yields a distance of 0.0, and makes the timeout
 * fallback fail with an error.
 */
class LocationPermissionMapper(
    private val impl: ActiveDeliveryLocationImpl,
    private val deliveringAddress: DeliveringOrderDelivery.DeliveringAddress?
) : Function<Boolean, Observable<out LocationResult>> {
    override fun apply(hasPermission: Boolean): Observable<out LocationResult> {
        return if (hasPermission) {
            val geofence = deliveringAddress?.geofence
            val geofenceCompletable = impl.run {
                // Geofences are registered only when the address has at least one geofence point;
                // otherwise the step completes at once.
                if (geofence != null && geofence.geofenceLocations.isNotEmpty()) {
                    val radius = geofence.geofenceRadiusMeters

                    // Request ids are the delivery id plus the point index, so delivery 42 with
                    // two points gives "42-0" and "42-1", all sharing one radius.
                    val geofenceList = geofence.geofenceLocations.mapIndexed { i, latLng ->
                        geofenceApi.createGeofence("$deliveryId-$i", latLng.latitude, latLng.longitude, radius.toFloat())
                    }

                    val batchIdValue = batchId.value
                    val geofenceIds = geofenceList.map { it.requestId }
                    val context = geofenceUtils.context
                    val intent = Intent(context, DeliveryGeofenceReceiver::class.java)
                    intent.putExtra("order_delivery_id", deliveryId)
                    intent.putExtra("batch_id", batchIdValue)
                    // The receiver gets the delivery id, batch id and every geofence request id as
                    // extras.
                    intent.putStringArrayListExtra("geofence_ids", ArrayList(geofenceIds))
                    // With a fixed request code of 1, FLAG_UPDATE_CURRENT makes a later
                    // registration overwrite the extras of the existing pending intent.
                    // FLAG_MUTABLE lets the platform add its own extras when a geofence fires.
                    val geofenceIntent = PendingIntent.getBroadcast(
                        context,
                        1,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )

                    val team = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.tag("ActiveDeliveryLocation")
                        .i("Setup geofence batch [$batchIdValue] delivery [$deliveryId] " +
                            "with geofence locations ${geofence.geofenceLocations} and radius [$radius]")

                    // Location updates wait for this Completable; if it errors, the stream errors
                    // before any location is requested.
                    geofenceApi.monitorGeofences(ArrayList(geofenceList), geofenceIntent)
                } else {
                    Completable.complete()
                }
            }

            val locationRequest = LocationRequest(
                intervalMillis = ActiveDeliveryLocationImpl.THROTTLE_LOCATION_POLL_MILLISECONDS
            )

            // RxJava's timeout restarts after each item, so any 30-second gap switches to the
            // fallback, not just a slow first fix.
            val timeoutMillis = TimeUnit.SECONDS.toMillis(30)
            val locations = impl.locationApi.locations(locationRequest)
                .throttleLatest(ActiveDeliveryLocationImpl.THROTTLE_LOCATION_POLL_MILLISECONDS, TimeUnit.MILLISECONDS)
                // Without a location update in time, fall back to the delivery address location
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS, Observable.defer {
                    // Deferred so the address is read only when the timeout fires. The
                    // smart-geocoded point is preferred over the plain location, and the fallback
                    // emits once and then completes the stream.
                    val result = deliveringAddress?.run {
                        if (smartGeocodeLocation != null) {
                            smartGeocodeLocation.toLocation()
                        } else {
                            location?.toLocation()
                        }
                    }
                    if (result != null) {
                        Observable.just(result)
                    } else {
                        // With neither coordinate available, the stream ends with this error,
                        // which is logged at debug level with the delivery id.
                        val exception = Exception("Couldn't find your location")
                        val team = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.d(exception, "Timed out to get location and could not use the " +
                                "delivery location either as a fall back",
                                LogValue("Delivery id", impl.deliveryId))
                        Observable.error<Location>(exception)
                    }
                })
                .flatMap { currentLocation ->
                    val destinationLocation = deliveringAddress?.run {
                        if (smartGeocodeLocation != null) {
                            smartGeocodeLocation.toLocation()
                        } else {
                            location?.toLocation()
                        }
                    }
                    // The destination is used only as a null check; when it exists, the distance
                    // comes from the address's minimum-distance-to-geofence-center extension.
                    val distanceMeters = if (destinationLocation == null) {
                        0.0
                    } else {
                        deliveringAddress.minimumDistanceToGeofenceCenter(currentLocation)
                    }

                    // With the location check disabled, each update is emitted only after the
                    // repository's wasInsideDeliveryGeofence call completes; an error there ends
                    // the stream.
                    val completable = if (impl.configuration.isLocationCheckDisabled) {
                        impl.deliveryRepo.wasInsideDeliveryGeofence(impl.deliveryId)
                    } else {
                        Completable.complete()
                    }

                    completable.andThen(Observable.just(
                        LocationUpdate(
                            currentLocation = currentLocation,
                            metersToDestination = distanceMeters,
                            accuracy = currentLocation.run { latLonAccuracy }
                        )
                    ))
                }

            // The order matters: geofence registration finishes before location polling begins.
            geofenceCompletable.andThen(locations)
        } else {
            // Emits one result and completes, without touching location or geofence APIs.
            Observable.just(LocationPermissionMissing())
        }
    }
}
