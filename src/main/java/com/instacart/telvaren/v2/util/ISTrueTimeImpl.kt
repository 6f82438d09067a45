/*
 * Gives the app's true time. initializeNtp runs the NTP pipeline over the given servers, and now
 * and safeNow read TrueTime once it is initialized.
 */
package com.instacart.telvaren.v2.util

import com.instacart.telvaren.v2.data.remote.interceptor.GooglePlaySecurityProvider
import com.instacart.library.truetime.TrueTime
import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetAddress
import java.util.Date

class ISTrueTimeImpl(
    val provider: GooglePlaySecurityProvider
) : ISTrueTime {
    /**
     * Returns a Single that installs the security provider on subscription, then does the network
     * work on the io scheduler. firstOrError fails with NoSuchElementException if no median result
     * is produced.
     */
    fun initializeNtp(servers: List<InetAddress>) =
        Observable.fromIterable(servers)
            .doOnLifecycle({ provider.installProvider() }, {})
            .subscribeOn(Schedulers.io())
            .compose { PerformNtpAlgorithm(this).invoke(it) }
            .firstOrError()

    override fun now(): Date {
        return safeNow()
    }

    /**
     * Falls back to the device clock when TrueTime is not initialized, and also when reading it
     * throws; in that case the error is logged first.
     */
    override fun safeNow(): Date {
        return try {
            if (TrueTime.isInitialized()) {
                TrueTime.now()
            } else {
                Date()
            }
        } catch (e: Exception) {
            TimberLogger.d(e, null)
            Date()
        }
    }
}
