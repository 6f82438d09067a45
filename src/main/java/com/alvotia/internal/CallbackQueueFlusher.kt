/*
 * Runs queued callbacks once every pending entry has been cleared. invoke only schedules
 * flushPending on the shared executor. flushPending drops the entries matching the given id and,
 * when none remain, calls each stored callback and empties the list. Pending entries and callbacks
 * live in PendingCallbacks, so every caller that adds to them shares this state.
 */
package com.alvotia.internal

internal object CallbackQueueFlusher : (String) -> Unit {
    override fun invoke(callbackId: String) {
        scheduleFlush(callbackId)
    }

    fun flushPending(callbackId: String) {
        val pendingEntries = PendingCallbacks.pendingEntries
        pendingEntries.removeAll(CallbackIdMatcher(callbackId))
        if (pendingEntries.isEmpty()) {
            val callbacks = PendingCallbacks.callbacks
            val size = callbacks.size
            // size is read once, so only callbacks present when the loop starts run, and the clear
            // below then empties the whole list.
            for (i in 0 until size) {
                val callback = callbacks[i]
                try {
                    callback()
                } catch (e: Exception) {
                    // ignored so the remaining callbacks still run
                }
            }
            PendingCallbacks.callbacks.clear()
        }
    }

    fun scheduleFlush(callbackId: String) {
        PendingCallbacks.executor.execute {
            flushPending(callbackId)
        }
    }
}
