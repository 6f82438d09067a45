package com.instacart.shopper.app.health

import android.os.Environment
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.app.health.serveroutage.ServerOutageRepositoryImpl
import com.instacart.shopper.app.health.v2.NetworkCheckApiImpl
import com.instacart.shopper.notification.PushNotificationHelper

import java.io.File

public class HealthDashboardApiImpl (
    public val appCtx: ContextThemeWrapper,
    public val healthDashboardEndpoint: HealthDashboardEndpoint,
    public val pushNotifications: PushNotificationHelper,
    public val networkCheckApi: NetworkCheckApiImpl,
    public val serverOutageRepository: ServerOutageRepositoryImpl
) {
    /**
     * Kept as a function so the data directory is looked up on each call, not when this object is
     * built.
     */
    public val envDataDirectory: () -> File = { Environment.getDataDirectory() }
}
