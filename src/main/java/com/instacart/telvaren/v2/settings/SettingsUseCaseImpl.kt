/*
 * Groups the driver, batch, analytics, command, logout and push-notification collaborators that
 * settings behaviour works through, and exposes each one as a public read-only property.
 */
package com.instacart.telvaren.v2.settings

import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.commando.CommandoApi
import com.instacart.shopper.notification.PushNotificationHelper

/**
 * configuration is a plain constructor parameter, not a property, and the class has no body, so
 * the instance never keeps it.
 */
class SettingsUseCaseImpl(
    configuration: ISConfiguration,
    val driverRepoApi: ISDriverRepoApi,
    val batchRepoApi: ISBatchRepoApi,
    val analyticsApi: ISAnalyticsApi,
    val commandoApi: CommandoApi,
    val logoutApi: LogoutApi,
    val pushNotificationHelper: PushNotificationHelper
)
