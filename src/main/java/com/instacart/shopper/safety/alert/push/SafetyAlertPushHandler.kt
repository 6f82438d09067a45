/*
 * Recognises safety-alert pushes and handles each one in turn: it records analytics, publishes an
 * AlertTriggered event, shows the notification, schedules a sync and returns true. Any other push
 * returns false without side effects.
 */
package com.instacart.shopper.safety.alert.push

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.safety.alert.Action
import com.instacart.shopper.safety.alert.Prop
import com.instacart.shopper.safety.alert.shopperSafetyEvent
import com.instacart.shopper.safety.alert.data.SafetyAlertWorkManagerImpl
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Single

class SafetyAlertPushHandler(
    private val pushRenderer: DefaultPushRenderer,
    private val workManager: SafetyAlertWorkManagerImpl,
    private val analyticsApi: AnalyticsApi
) : PushHandler, SafetyAlertEvents {

    private val events: PublishRelay<SafetyAlertEvents.State> = PublishRelay.create()

    override fun handlePush(
        remoteMessageData: Map<String, String>,
        isAppInBackground: Boolean
    ): Single<Boolean> {
        val url = remoteMessageData["url"]
        return when {
            // The safety_alert marker is searched for among all values, not under a fixed key, and
            // a url is also required.
            remoteMessageData.containsValue("safety_alert") && url != null -> {
                val title = remoteMessageData["title"]
                // The tracking id is the part of the url after the alert deep-link prefix; if the
                // prefix is absent, the whole url is used.
                val incidentTrackingId = url.substringAfter("exampleapp://safety.example/alert/", url)

                if (title != null) {
                    analyticsApi.track(
                        event = shopperSafetyEvent(Action.RECEIVED.value, title) {
                            mapOf(Prop.INCIDENT_TRACKING_ID to incidentTrackingId)
                        }
                    )
                }

                // This is emitted before the notification is shown. inForeground is the inverse of
                // isAppInBackground.
                events.accept(SafetyAlertEvents.State.AlertTriggered(inForeground = isAppInBackground.not(), url))

                pushRenderer.showNotification(
                    remoteMessageData,
                    null,
                    0,
                    0,
                    "safety_alert",
                    null,
                    null
                )

                // A sync is scheduled for every accepted push, whether or not a title was present.
                workManager.scheduleSyncTask(0L)

                Single.just(true)
            }
            else -> Single.just(false)
        }
    }

    override fun observe(): PublishRelay<SafetyAlertEvents.State> = events

}
