/*
 * Passes only PushNotificationHealthCheck events whose pushId equals the response's; any other
 * event casts to null and never equals the non-null id.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.notification.PushNotificationEvent

import io.reactivex.rxjava3.functions.Predicate

class PushIdMatchPredicate(private val response: PushCheckData) : Predicate<PushNotificationEvent> {
    override fun test(t: PushNotificationEvent): Boolean =
        (t as? PushNotificationEvent.PushNotificationHealthCheck)?.pushId == response.pushId
}
