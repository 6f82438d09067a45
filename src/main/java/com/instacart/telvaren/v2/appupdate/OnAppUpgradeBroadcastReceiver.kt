/*
 * Handles a broadcast by injecting its dependencies from the application component, recording an
 * upgrade analytics event, and then posting a fatal API error push-notification event marked as an
 * upgrade. Injection has to come first in onReceive, because the lateinit fields hold nothing
 * until then.
 */
package com.instacart.telvaren.v2.appupdate

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.scopes.ComponentHolder
import javax.inject.Inject

/**
 * On app upgrade, tracks the upgrade and posts a fatal API error push notification event.
 */
class OnAppUpgradeBroadcastReceiver : BroadcastReceiver() {
    @Inject lateinit var pushNotifications: PushNotificationHelper
    @Inject lateinit var driverProvider: DriverProvider
    @Inject lateinit var analyticsApi: ISAnalyticsApi

    /**
     * The intent and its action are never read, so every broadcast delivered here gets the same
     * handling.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        val applicationComponent = ComponentHolder.requireComponent(ApplicationParent::class.java)
        // Fills all three lateinit fields; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        applicationComponent.inject(this)

        val error = ISErrorContent("clearing tape job queue OnAppUpgradeBroadcastReceiver", null, null)

        analyticsApi.track("app.upgrade.completed")

        val eventPushNotification =
            PushNotificationEvent.FatalApiErrorResponseEvent(
                errorContent = error,
                upgrade = true,
                source = "on_app_upgrade_broadcast_receiver",
                shouldUploadLogs = driverProvider.cachedDriver() != null
            )
        pushNotifications.postEvent(eventPushNotification)
    }
}
