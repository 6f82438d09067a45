/*
 * Builds geofences and adds or removes them through a Play services geofencing client, reporting
 * each outcome as an RxJava completable. For monitoring, an empty list fails at once. Otherwise
 * the geofences are packed into one request, and the first value of the location dependency check
 * is handed to GeofenceMonitorFunction. That function reads this object's client to add the
 * geofences, or errors when the check is false. Removal starts the client call immediately and
 * turns its task into a completable with CompletableTaskOnSubscribe. Both completables are
 * subscribed on ioScheduler, and client failures reach subscribers as errors.
 */
package com.instacart.shopper.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Task
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.Codeowner_sharedshopper_geofenceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import java.time.Duration

class GeofenceApiImpl constructor(
    val locationDependencyManager: LocationDependencyManager,
    val ioScheduler: Scheduler,
    val geofencingClient: GeofencingClient
) : GeofenceApi {

    /**
     * Each geofence is a circle whose radius is in metres. It expires 24 hours after registration,
     * which is 86,400,000 ms. Because the enter and exit flags are OR-ed, it fires on both
     * transitions. A responsiveness of 0 asks for alerts with no added delay.
     */
    override fun createGeofence(
        requestId: String,
        latitude: Double,
        longitude: Double,
        radius: Float
    ): Geofence = Geofence.Builder()
        .setRequestId(requestId)
        .setCircularRegion(
            latitude,
            longitude,
            radius
        )
        .setExpirationDuration(Duration.ofHours(24).toMillis())
        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
        .setNotificationResponsiveness(0)
        .build()

    /**
     * The lint permission check is silenced here. At runtime, the dependency check decides whether
     * addGeofences is reached at all.
     */
    @SuppressLint("MissingPermission")
    override fun monitorGeofences(
        geofences: ArrayList<Geofence>,
        pendingIntent: PendingIntent
    ): Completable {
        // An empty list returns an error completable without touching the client or the dependency
        // manager, so the failure reaches the subscriber instead of being thrown.
        if (geofences.isEmpty()) {
            // Use the code owner's team logger when one is assigned
            val team: Team? = Codeowner_sharedshopper_geofenceimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("GeofenceApi")
                .i("No geofence is provided for monitoring ${geofences.map { it.requestId }}")
            return Completable.error(
                GeofenceMonitorMutationException(
                    "No geofence is provided for monitoring"
                )
            )
        }

        val geofencingRequest = GeofencingRequest.Builder()
            .addGeofences(geofences)
            .build()

        // Only the first emitted value decides the outcome. If the stream completes without
        // emitting, firstOrError makes the chain fail with NoSuchElementException. subscribeOn
        // runs the subscription, including the dependency query, on ioScheduler.
        return locationDependencyManager.observeAreDependenciesSatisfied()
            .firstOrError()
            .flatMapCompletable(
                GeofenceMonitorFunction(
                    geofences = geofences,
                    impl = this,
                    request = geofencingRequest,
                    pendingIntent = pendingIntent
                )
            )
            .subscribeOn(ioScheduler)
    }

    override fun removeMonitoring(requestIds: List<String>): CompletableSubscribeOn {
        val team: Team? = Codeowner_sharedshopper_geofenceimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("GeofenceApi")
            .i("Stop monitoring geofence $requestIds")
        // removeGeofences is called as soon as removeMonitoring runs, before anyone subscribes.
        // The scheduler only controls where the task listeners are attached.
        val task: Task<Void> = geofencingClient.removeGeofences(requestIds)
        return CompletableSubscribeOn(CompletableCreate(CompletableTaskOnSubscribe(task)), ioScheduler)
    }
}
