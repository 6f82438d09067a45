/*
 * A closed set of events that push handling posts for the rest of the app. Objects are plain
 * signals, and data classes carry ids or payloads, so when-expressions over the type can be
 * exhaustive.
 */
package com.instacart.shopper.notification

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.login.landing.LoginLandingRoute

sealed class PushNotificationEvent {
    object StartSupportSession : PushNotificationEvent()
    object CustomerVehicle : PushNotificationEvent()
    object ShiftComplete : PushNotificationEvent()
    data class DeliveryBagsRefresh(val deliveryId: Long) : PushNotificationEvent()
    /**
     * Receives the flag parsed from the location-instruction URL, true when the URL has no last
     * segment.
     */
    data class NeedsLocationEvent(val needsLocation: Boolean) : PushNotificationEvent()
    data class GoalTimeRefresh(val newGoalTime: Int) : PushNotificationEvent()
    /**
     * batchId is -1 when the push carried no batch id.
     */
    data class OrderItemRefresh(val orderItemId: Long, val batchId: Long) : PushNotificationEvent()
    data class ItemJustAddedByCustomer(val orderItemId: Long, val batchId: Long) : PushNotificationEvent()
    data class OrderDeliveryRefresh(val deliveryPatch: ISOrderDelivery) : PushNotificationEvent()
    data class Logout(val manual: Boolean, val triggerRebirthRoute: LoginLandingRoute?) : PushNotificationEvent()
    data class CertifiedDeliveryStatusReceived(val status: CertifiedDeliveryStatus) : PushNotificationEvent()
    /**
     * The two-argument constructor, used for nuke pushes, fixes upgrade to false and
     * shouldUploadLogs to true.
     */
    data class FatalApiErrorResponseEvent(val errorContent: ISErrorContent, val upgrade: Boolean, val source: String, val shouldUploadLogs: Boolean) : PushNotificationEvent() {
        constructor(
            errorContent: ISErrorContent,
            source: String
        ) : this(errorContent, false, source, true)
    }
    /**
     * A nested sealed level for the outcome of syncing one order item, so consumers can match it
     * as a whole or by success and failure.
     */
    sealed class SyncOrderUpdate(): PushNotificationEvent() {
        data class Success(val orderItemId: Long): SyncOrderUpdate()
        data class Fail(val orderItemId: Long, val reason: FailedToSyncReason, val throwable: Throwable): SyncOrderUpdate()
    }
    data class AppUpgradeRequired(val errorContent: ISErrorContent?) : PushNotificationEvent()
    data class PushNotificationHealthCheck(val pushId: String) : PushNotificationEvent()
}
