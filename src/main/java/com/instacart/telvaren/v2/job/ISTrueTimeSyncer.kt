/*
 * Measures how far the device clock is from NTP time and reports it to analytics. doSync lets only
 * one run happen at a time, using an AtomicBoolean shared by all instances, and then calls
 * proceed. proceed resolves the time host and passes the result to trueTimeRx.initializeNtp. It
 * tracks a true_time.time_offset event on success or a true_time.unavailable event on failure, and
 * it blocks its caller until the chain finishes.
 */
package com.instacart.telvaren.v2.job

import android.os.SystemClock
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.library.truetime.InvalidNtpServerResponseException
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.DnsImpl
import com.instacart.shopper.network.OfflineModeImpl
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ISTrueTimeSyncer @Inject internal constructor(
    val offlineModeApi: OfflineModeImpl,
    val analyticsApi: ISAnalyticsApi,
    val trueTimeRx: ISTrueTimeImpl,
    internal val dnsResolver: DnsImpl,
    val appLifecycle: AppLifecycle
) {
    fun proceed() {
        // The whole Rx chain below is the body of this if, so nothing is looked up or tracked
        // while offline or in the background.
        if (!offlineModeApi.isOffline && appLifecycle.isForegroundSync())
        Single.fromSupplier {
            dnsResolver.lookup("time.google.com")
        }.flatMap {
            trueTimeRx.initializeNtp(it)
        }.doOnSuccess {
            val currentTrueTime = trueTimeRx.safeNow()
            val fastTrueTime = SystemClock.elapsedRealtime()
            val deviceTime = Date()
            // The offset is positive when true time is ahead of the device: true 10500 ms against
            // device 10000 ms gives 500, sent as 0.5 sec and 500 ms.
            val offset = currentTrueTime.time - deviceTime.time

            val local = ISAnalyticsDataBuilder("true_time.time_offset")
            val properties = local.properties
            properties.put("device_time", deviceTime.toStringServerFormat())
            properties.put("true_time", currentTrueTime.toStringServerFormat())
            properties.put("device_offset_sec", (offset.toDouble() / 1000))
            properties.put("device_offset_ms", offset)
            properties.put("originate_time", it[0])
            properties.put("receive_time", it[1])
            properties.put("transmit_time", it[2])
            properties.put("response_time", it[3])
            properties.put("root_delay", it[4])
            properties.put("dispersion", it[5])
            properties.put("stratum", it[6])
            properties.put("response_ticks", it[7])
            // This uses integer Long arithmetic: with values 1000, 1060, 1070 and 1020 at indexes
            // 0 to 3, (60 + 50) / 2 = 55, so reference_time is 1075, and odd sums truncate.
            properties.put(
                "reference_time",
                it[3] + (((it[1] - it[0]) + (it[2] - it[3])) / 2)
            )
            properties.put(
                "reference_time_offset",
                deviceTime.time - (it[3] + (((it[1] - it[0]) + (it[2] - it[3])) / 2))
            )
            properties.put("uptime", fastTrueTime)

            val diff = Math.abs(offset)
            TimberLogger.v("TrueTimeRx init success")
            analyticsApi.track(local)
        }.doOnError {
            // An interrupted run sends no unavailable event, but its error is still swallowed
            // below.
            if (it is InterruptedException) return@doOnError

            val local = ISAnalyticsDataBuilder("true_time.unavailable")
            val properties = local.properties
            properties.put("error_message", it.localizedMessage)

            if (it is InvalidNtpServerResponseException) {
                // Property details are added only when the exception names a property that is
                // neither empty nor "na".
                if (it.property.isNotEmpty() && it.property != "na") {
                    properties.put("true_time.fail.property", it.property)
                    properties.put("true_time.fail.property.actual", it.actualValue)
                    properties.put("true_time.fail.property.expected", it.expectedValue)
                }
            }

            analyticsApi.track(local)
            TimberLogger.d(it, "TrueTimeRx init failed")
            TimberLogger.d(it, null)
        }
        // we discard all errors
            .onErrorReturnItem(longArrayOf())
            .blockingSubscribe()
    }

    companion object {
        @JvmField
        val isRunning = AtomicBoolean(false)

        internal fun doSync(trueTimeSync: ISTrueTimeSyncer) {
            // compareAndSet takes the shared flag only if no sync holds it, so a second caller on
            // any thread logs and returns instead of waiting.
            if (isRunning.compareAndSet(false, true)) {
                TimberLogger.v("Starting TrueTime Syncer")
                try {
                    trueTimeSync.proceed()
                } catch (e: Throwable) {
                    // failures are swallowed
                } finally {
                    // The flag is reset in finally so that a throw from proceed cannot leave it
                    // set and block every later sync.
                    isRunning.set(false)
                }
            } else {
                TimberLogger.v("TrueTime Syncer already running")
            }
        }
    }
}
