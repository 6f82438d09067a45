/*
 * Derives tracking needs from push notifications by mapping each needs-location event to its flag.
 */
package com.instacart.shopper.location

import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Observable

class PushNotificationLocationTrackingOverride(
    private val pushNotifications : PushNotificationHelper
) : LocationTrackingOverride {

    override fun needsTracking(): Observable<Boolean> {
        // Other notification types are dropped, so nothing is emitted until such an event arrives.
        return pushNotifications.notifications
            .ofType(PushNotificationEvent.NeedsLocationEvent::class.java)
            .map { it.needsLocation }
    }
}
