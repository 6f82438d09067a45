/*
 * Decides whether geofence registration goes ahead, based on the location dependency result passed
 * to it by GeofenceApiImpl.monitorGeofences. When the result is true, it logs the request ids,
 * calls addGeofences on the owning impl's client with the prepared request and pending intent, and
 * returns a completable that follows that task. When the result is false, it logs and returns a
 * GeofenceMonitorMutationException error, and the client is never called. Each result produces
 * exactly one completable.
 */
package com.instacart.shopper.geofence

import android.app.PendingIntent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Task
import com.instacart.shopper.log.Codeowner_sharedshopper_geofenceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate

class GeofenceMonitorFunction(
    private val geofences: ArrayList<Geofence>,
    private val impl: GeofenceApiImpl,
    private val request: GeofencingRequest,
    private val pendingIntent: PendingIntent
) : Function<Boolean, Completable> {
    override fun apply(areDependenciesSatisfied: Boolean): Completable {
        return if (areDependenciesSatisfied) {
            val team: Team? = Codeowner_sharedshopper_geofenceimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("GeofenceApi")
                .i("Start monitoring geofence ${geofences.map { it.requestId }}")
            // The client call starts here, when apply runs after the dependency check emits.
            // CompletableCreate only attaches the listeners once the returned completable is
            // subscribed.
            val task: Task<Void> = impl.geofencingClient.addGeofences(request, pendingIntent)
            CompletableCreate(CompletableTaskOnSubscribe(task))
        } else {
            val team: Team? = Codeowner_sharedshopper_geofenceimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("GeofenceApi")
                .i("Missing location permissions ${geofences.map { it.requestId }}")
            Completable.error(
                GeofenceMonitorMutationException(
                    "Missing location permissions"
                )
            )
        }
    }
}
