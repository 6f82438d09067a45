/*
 * Turns the matched notification into a NoIssues status without a message; the event's contents
 * are not read because PushIdMatchPredicate already matched it.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.app.health.v2.NetworkCheckApi
import com.instacart.shopper.notification.PushNotificationEvent

import io.reactivex.rxjava3.functions.Function

object PushEventToNoIssuesStatus : Function<PushNotificationEvent, NetworkCheckApi.Status> {
    override fun apply(t: PushNotificationEvent): NetworkCheckApi.Status = NetworkCheckApi.Status.NoIssues()
}
