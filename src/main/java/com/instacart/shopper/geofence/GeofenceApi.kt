/*
 * Declares the geofence operations: building a geofence from a request id, centre and radius;
 * registering a list of geofences with a pending intent; and removing geofences by request id.
 * Registration and removal are exposed as completables.
 */
package com.instacart.shopper.geofence

import android.app.PendingIntent
import com.google.android.gms.location.Geofence
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

interface GeofenceApi {
    fun createGeofence(
        requestId: String,
        latitude: Double,
        longitude: Double,
        radius: Float
    ): Geofence

    fun monitorGeofences(
        geofences: ArrayList<Geofence>,
        pendingIntent: PendingIntent
    ): Completable

    fun removeMonitoring(requestIds: List<String>): CompletableSubscribeOn
}
