/*
 * Holds the batch id, delivery id and the collaborators that LocationPermissionMapper reads
 * through its impl reference: location API, delivery repository, configuration, geofence API and
 * geofence utils. The shared 10-second poll interval below serves as both the location request
 * interval and the throttle window.
 */
package com.instacart.shopper.delivering.activedelivery.location

import android.annotation.SuppressLint
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.delivering.activedelivery.geofence.DeliveryGeofenceUtilsImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.geofence.GeofenceApi
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.omega.transitioner.BatchId
import java.util.concurrent.TimeUnit
import javax.inject.Named

@SuppressLint("RxDefaultScheduler")
class ActiveDeliveryLocationImpl(
    val batchId: BatchId,
    @param:Named("order_delivery_id") val deliveryId: Long,
    val locationApi: LocationApiInterface,
    val deliveryRepo: OrderDeliveryApi,
    val configuration: PreferenceBackedShopperConfig,
    val geofenceApi: GeofenceApi,
    val geofenceUtils: DeliveryGeofenceUtilsImpl
) {
    companion object {
        /**
         * JvmField exposes the constant as a plain static field to Java callers instead of a
         * getter on the companion.
         */
        @JvmField
        val THROTTLE_LOCATION_POLL_MILLISECONDS = TimeUnit.SECONDS.toMillis(10)
    }
}
