// Stand-in for the device-signal SDK's queue of callbacks that wait until no request is pending:
// the ids of the pending requests, the queued callbacks, and the thread they run on.
package com.alvotia.internal

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal object PendingCallbacks {
    val pendingEntries: MutableList<String> = mutableListOf()
    val callbacks: MutableList<() -> Unit> = mutableListOf()
    val executor: Executor = Executors.newSingleThreadExecutor()
}

/** Matches the pending entry of one request id. */
internal class CallbackIdMatcher(private val callbackId: String) : (String) -> Boolean {
    override fun invoke(entry: String): Boolean = entry == callbackId
}
