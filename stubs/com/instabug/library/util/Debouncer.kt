// Stand-in for the bug-reporting SDK's debouncer: holds the latest pending value, the flush scheduled
// for it and the scheduler; a flush hands the pending value (if any) to the callback once.
package com.instabug.library.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

class Debouncer(val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()) {
    val pendingData = AtomicReference<Any?>(null)

    var scheduledFuture: ScheduledFuture<*>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> flush(callback: (T) -> Unit) {
        (pendingData.getAndSet(null) as T?)?.let(callback)
    }
}
