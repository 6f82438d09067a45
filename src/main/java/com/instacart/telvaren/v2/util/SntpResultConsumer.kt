package com.instacart.telvaren.v2.util

import com.instacart.library.truetime.SntpClient
import com.instacart.library.truetime.TrueTime
import io.reactivex.rxjava3.functions.Consumer

object SntpResultConsumer : Consumer<LongArray> {
    override fun accept(response: LongArray) {
        val client = TrueTime.SNTP_CLIENT
        // The median overwrites whatever the last successful single query cached.
        client._cachedSntpTime.set(response[3] + SntpClient.getClockOffset(response))
        client._cachedDeviceUptime.set(response[7])
        // the disk cache client is only required once the client has been initialized
        synchronized(TrueTime::class.java) {
            if (client._sntpInitialized.get()) {
                // The `!!` throws NullPointerException if the disk cache client is still null once
                // initialized.
                TrueTime.DISK_CACHE_CLIENT!!
            }
        }
    }
}
