/*
 * Turns the server's location-upload state and the device's location dependencies into a stream of
 * foreground-notification data, and builds that notification. A server state becomes an interval,
 * and a non-positive interval emits nothing. Otherwise each dependency change emits one
 * NotificationData, and when dependencies are satisfied a high-accuracy location subscription runs
 * alongside it. Nested switchMaps ensure that a newer server or dependency value disposes the
 * previous inner stream, including any running location subscription. The emitted data carries a
 * reference to createNotification, so the subscriber builds the notification.
 */
package com.instacart.shopper.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.instacart.shopper.location.impl.R
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.roulette.RouletteApi
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import com.instacart.design.R as DesignR

class LocationForegroundDelegate constructor(
    private val context: ContextThemeWrapper,
    private val locationUploadManager: LocationUploadManager,
    private val locationDependencyManager: LocationDependencyManager,
    private val locationClient: Lazy<LocationClient>,
    private val rouletteApi: RouletteApi,
    private val intentProvider: DefaultIntentProvider,
) {

    internal fun observeLocationAndDependencies(): Observable<NotificationData> {
        // Each server state is reduced to a single interval, so the later switchMap needs only one
        // branch test.
        return locationUploadManager.serverStates()
            .map { serverState ->
                when (serverState) {
                    is LocationUploadManager.ServerState.Enabled -> {
                        // For example, Enabled with intervalMillis 30000 later becomes a
                        // HIGH-accuracy request every 30000 ms.
                        serverState.intervalMillis
                    }
                    is LocationUploadManager.ServerState.Disabled -> {
                        // A non-positive interval means nothing is tracked
                        -1L
                    }
                }
            }
            .switchMap { interval ->
                if (interval <= 0L) {
                    // An empty inner stream emits nothing, and switching to it disposes any
                    // earlier location subscription.
                    Observable.empty()
                } else {
                    // When dependencies turn unsatisfied, switchMap drops the inner stream that
                    // was observing location, so tracking stops while the notification data still
                    // flows.
                    locationDependencyManager.observeAreDependenciesSatisfied()
                        .switchMap { areDependenciesSatisfied ->
                            if (!areDependenciesSatisfied) {
                                // Emitted once per unsatisfied value, so the subscriber can show
                                // the grant-location notification.
                                Observable.just(
                                    NotificationData(
                                        hasDependencies = false,
                                        notificationFactory = ::createNotification
                                    )
                                )
                            } else {
                                val locationRequest = LocationRequest(
                                    accuracy = LocationRequest.Accuracy.HIGH,
                                    intervalMillis = interval
                                )

                                // The data is emitted first; ignoreElements drops the location
                                // fixes, so the merged stream only keeps the location subscription
                                // alive and passes on its completion or error.
                                Observable
                                    .just(
                                        NotificationData(
                                            hasDependencies = true,
                                            notificationFactory = ::createNotification
                                        )
                                    )
                                    .mergeWith(
                                        locationClient.get().observeLocation(locationRequest)
                                            .ignoreElements()
                                            .toObservable()
                                    )
                            }
                        }
                }
            }
    }

    /**
     * Builds the foreground notification; the title depends on hasDependencies, and the text,
     * icon, colour and tap target are the same for both values.
     */
    internal fun createNotification(hasDependencies: Boolean): Notification {
        // Fails with IllegalStateException, carrying this message, if the NotificationManager
        // service is unavailable.
        val systemService = checkNotNull(ContextCompat.getSystemService(context, NotificationManager::class.java)) {
            "System service of type ${NotificationManager::class.java} was not found."
        }

        // The channel is created only if missing, so later calls reuse it with its existing
        // settings.
        if (systemService.getNotificationChannel("foreground_notification_channel") == null) {
            val notificationChannel = NotificationChannel(
                "foreground_notification_channel",
                "Important Background Notifications",
                NotificationManager.IMPORTANCE_LOW
            )
            systemService.createNotificationChannel(notificationChannel)
        }

        val context = context

        return NotificationCompat.Builder(context, "foreground_notification_channel")
            .setSmallIcon(R.drawable.is_notif_location)
            .setColor(ContextCompat.getColor(context, DesignR.color.ds_brand_primary_regular))
            .setContentTitle(
                if (!hasDependencies) {
                    // Without dependencies, the title asks the user to grant location.
                    context.getString(R.string.is_permissions_grantLocation)
                } else {
                    context.getString(R.string.is_notification_locationTracking_title)
                }
            )
            .setContentText(
                context.getString(R.string.is_notification_locationTracking_contentBetterBatch)
            )
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intentProvider.intentFor(Route.Home()),
                    PendingIntent.FLAG_IMMUTABLE,
                )
            )
            .setShowWhen(false)
            .apply {
                // On API 31 and above, the notification is shown at once instead of being
                // deferred.
                if (Build.VERSION.SDK_INT >= 31) {
                    setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                }
                // The extras tell the service that the intent came from this notification; below
                // API 34 the swipe flag is false and from 34 on it is true.
                val swipeToStopIntent = Intent(context, LocationForegroundService::class.java)
                    .putExtra("FOREGROUND_LOCATION_SERVICE_KEY", true)
                if (Build.VERSION.SDK_INT < 34) {
                    swipeToStopIntent.putExtra("SWIPE_TO_STOP_TRACKING", false)
                } else {
                    swipeToStopIntent.putExtra("SWIPE_TO_STOP_TRACKING", true)
                }
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for
                // this service, so the current extras apply.
                val pendingSwipeToStopIntent = PendingIntent.getService(
                    context,
                    0,
                    swipeToStopIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Fires when the user dismisses the notification.
                setDeleteIntent(pendingSwipeToStopIntent)
                // Below API 34, a stop action using the same pending intent is added.
                if (Build.VERSION.SDK_INT < 34) {
                    addAction(
                        NotificationCompat.Action.Builder(
                            R.drawable.is_notif_location,
                            context.getString(R.string.stop_location_tracking),
                            pendingSwipeToStopIntent
                        ).build()
                    )
                }
            }
            .build()
    }

    /**
     * Pairs the dependency state with a factory that turns it into a Notification.
     */
    data class NotificationData(
        val hasDependencies: Boolean,
        val notificationFactory: (hasDependencies: Boolean) -> Notification
    )
}
