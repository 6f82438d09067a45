/*
 * Records a dismissed-push analytics event and a debug log line for each broadcast that a subclass
 * receives. onReceive is final, so every subclass, such as NotificationDismissedReceiver, gets
 * exactly this handling and always reports DISMISSED, whatever the intent's action.
 */
package com.instacart.shopper.notification.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventPushNotificationResponded
import com.instacart.shopper.analytics.structured.StructuredPushResponseAction
import com.instacart.shopper.log.Codeowner_sharedshopper_notificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder

abstract class BaseNotificationReceiver: BroadcastReceiver() {
    /**
     * Assigned at the start of each onReceive, so reading it before the first broadcast arrives
     * throws.
     */
    lateinit var analyticsApi: AnalyticsApi

    final override fun onReceive(context: Context, intent: Intent?) {
        // Looked up again on every receive through the parent component chain rather than passed
        // in by a constructor.
        analyticsApi = ComponentHolder.requireComponent(NotificationComponent.Parent::class.java)
            .notificationComponent().iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // With a null intent, every extra is null, but the event is still tracked.
        val type = intent?.getStringExtra("type")
        val instacartPushId = intent?.getStringExtra("instacart_push_id")
        val url = intent?.getStringExtra("url")
        analyticsApi.trackEvent(
            StructuredEventPushNotificationResponded(
                instacartPushId, type, url, StructuredPushResponseAction.DISMISSED
            )
        )
        val message = "push notification dismissed - ${intent?.getStringExtra("routing_url")}"
        // Use the owning team's logger when a code owner is set
        val team = Codeowner_sharedshopper_notificationimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag(javaClass.simpleName).d(message)
    }
}
