/*
 * Sends at most one report per recorded crash, five seconds after the call, on the IO scheduler.
 * The crash time stored under "crashedAt" is compared with "lastReportedCrash". Only a newer crash
 * is posted through the repo's endpoint, and the marker moves forward once the request completes.
 */
package com.instacart.telvaren.v2.internal.error

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class ISCrashReporter(
        application: ISApplication,
        val crashReporterRepoApi: ISCrashReporterRepoApi,
        val trueTime: ISTrueTimeImpl
) {

    /**
     * The same file that UncaughtExceptionHandlerImpl writes "crashedAt" into.
     */
    val prefs: SharedPreferences = application.getSharedPreferences("com.instacart.telvaren.ISCrashReporter", Context.MODE_PRIVATE)

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun reportRecentCrashesInBackground() {
        val lastReportedCrash = prefs.getLong("lastReportedCrash", 0L)
        val lastCrashedAt = prefs.getLong("crashedAt", 0L)
        // With crashedAt 1000 and lastReportedCrash 500 a report goes out and the marker becomes
        // 1000; the next call sees 1000 > 1000 as false and sends nothing.
        val report = if (lastCrashedAt > lastReportedCrash) {
            val crashedAt = Date(lastCrashedAt)
            val deviceToken = crashReporterRepoApi.configuration.readDeviceToken()
            val request = if (deviceToken.isNotEmptyNorNull()) {
                crashReporterRepoApi.crashReporterEndpoint.reportDeviceCrash(ISReportDeviceCrashPayload(deviceToken, crashedAt))
            } else {
                // A missing token still completes, so doOnComplete marks the crash as reported
                // without sending it.
                Completable.complete()
            }
            request
                    .doOnComplete {
                        val editor = prefs.edit()
                        editor.putLong("lastReportedCrash", lastCrashedAt)
                        editor.commit()
                    }
                    .doOnError { TimberLogger.w(it, "Failed to report crash") }
                    .onErrorComplete()
        } else {
            Completable.complete()
        }
        Completable
                .timer(5L, TimeUnit.SECONDS, Schedulers.io())
                .andThen(report)
                .subscribeBy(onError = {
                    TimberLogger.w(it)
                })
    }
}
