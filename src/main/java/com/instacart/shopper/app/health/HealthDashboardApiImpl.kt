/*
 * Runs two health checks as Rx streams built from this package's small function objects. The push
 * check POSTs for a test push, unwraps its id, waits on pushNotifications for the matching event,
 * logs the outcome and turns any error into Unknown. The disk check reads free space, rates it
 * against fixed thresholds and maps a failed read to Unknown. Because doOnError comes before
 * onErrorReturn, failures are logged before being replaced, and the success logger only sees
 * statuses from a matched notification.
 */
package com.instacart.shopper.app.health

import android.os.Environment
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.app.health.serveroutage.ServerOutageRepositoryImpl
import com.instacart.shopper.app.health.v2.NetworkCheckApi
import com.instacart.shopper.app.health.v2.NetworkCheckApiImpl
import com.instacart.shopper.notification.PushNotificationHelper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * The function objects receive this instance: DiskFreeSpaceSupplier reads appCtx and
 * envDataDirectory, and PushCheckStatusMapper reads pushNotifications.
 */
public class HealthDashboardApiImpl (
    public val appCtx: ContextThemeWrapper,
    public val healthDashboardEndpoint: HealthDashboardEndpoint,
    public val pushNotifications: PushNotificationHelper,
    public val networkCheckApi: NetworkCheckApiImpl,
    public val serverOutageRepository: ServerOutageRepositoryImpl
) {
    /**
     * Kept as a lambda and handed to diskFreeSpace as is, not as a File.
     */
    public val envDataDirectory: () -> File = { Environment.getDataDirectory() }

    /**
     * Asks the server for a test push and waits for it to arrive. Any failure gives Unknown.
     */
    public fun pushCheckStatus(): Single<NetworkCheckApi.Status> =
        healthDashboardEndpoint.getPushHealthCheck()
            .map(PushCheckDataFromResult)
            .flatMap(PushCheckStatusMapper(this))
            .doOnSuccess(PushCheckSucceededLogger)
            .doOnError(PushCheckFailedLogger)
            .onErrorReturn(ThrowableToUnknownStatus())

    /**
     * Reads the free disk space and rates it. A failed read gives Unknown.
     */
    public fun diskSpaceCheckStatus(): Observable<NetworkCheckApi.Status> =
        Observable.fromSupplier(DiskFreeSpaceSupplier(this))
            .map(DiskSpaceStatusMapper(this))
            .onErrorReturn(DiskSpaceErrorToUnknownStatus)
}
