/*
 * Waits on the push notification stream for the event whose id matches the server's response and
 * maps it to NoIssues.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.app.health.v2.NetworkCheckApi

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class PushCheckStatusMapper(private val impl: HealthDashboardApiImpl) : Function<PushCheckData, SingleSource<NetworkCheckApi.Status>> {
    override fun apply(response: PushCheckData): SingleSource<NetworkCheckApi.Status> {
        // firstOrError takes the first match and stops; if the stream ends without one, the
        // resulting error reaches pushCheckStatus and becomes Unknown.
        return impl.pushNotifications.notifications
            .filter(PushIdMatchPredicate(response))
            .firstOrError()
            .map(PushEventToNoIssuesStatus)
    }
}
