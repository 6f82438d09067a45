package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.internal.module.count.ui.status.CountStatusState
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusIconState
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Abstraction for caching status data with a unified API.
 * All cache accesses run on a single background thread.
 *
 * For async operations:
 * - Queries (getSnapshot, hasEntriesAsync) wait for results
 * - Mutations (replaceAllAsync, resetEntriesAsync, clearAsync) fire-and-forget
 */
object StatusCache {
    /**
     * This map is only read or written inside tasks on the executor thread.
     */
    private val statusCache = LinkedHashMap<Int, StatusIconState>()

    // FIFO single-thread executor eliminates concurrency by construction
    // Async methods execute tasks in submission order, which resolves ordering requirements
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // Synchronous cache operations, run on the executor thread
    private fun replaceAll(statuses: Map<Int, StatusIconState>) {
        statusCache.clear()
        statusCache.putAll(statuses)
    }

    private fun copyToMap(): Map<Int, StatusIconState> {
        // The copy keeps callers from seeing later changes made on the executor thread.
        return statusCache.toMap()
    }

    private fun isNotEmpty(): Boolean {
        return statusCache.isNotEmpty()
    }

    private fun resetEntriesFor(scanSessionId: Int) {
        // Matching keys are gathered into a list first, and then written. Each matched entry keeps
        // its countStatus, but its entryId becomes null.
        val keysToUpdate = statusCache.filter { (_, iconState) ->
            iconState is CountStatusState && iconState.entryId == scanSessionId
        }.keys.toList()

        keysToUpdate.forEach { key ->
            val countState = statusCache[key] as CountStatusState
            statusCache[key] = CountStatusState(countState.countStatus, null)
        }
    }

    /**
     * Ids of barcodes whose status was requested; read and written on the executor thread.
     */
    private val requestedIds = mutableSetOf<Int>()

    internal fun clear() {
        executor.execute { clearAll() }
    }

    private fun clearAll() {
        statusCache.clear()
        requestedIds.clear()
    }

    /**
     * Records that the status of [barcodeId] was requested. Fire-and-forget.
     */
    fun markRequested(barcodeId: Int) {
        executor.execute { requestedIds.add(barcodeId) }
    }

    /**
     * Whether any status was requested since the last clear, after earlier submitted operations.
     */
    fun hasRequested(): Boolean {
        return executor.submit(Callable { requestedIds.isNotEmpty() }).get()
    }

    // ========== ASYNC OPERATIONS ==========
    // Query methods block until the result is available (must not be called from executor thread)
    // Mutation methods are wrapped versions of synchronous operations (fire-and-forget)

    /**
     * Submits [statuses] as a replace-all snapshot to the FIFO executor.
     * Fire-and-forget — no future is returned.
     */
    fun replaceAllAsync(statuses: LinkedHashMap<Int, StatusIconState>) {
        // The map is read when the task runs, not copied at submit time. Changes the caller makes
        // to it before then are included.
        executor.execute { replaceAll(statuses) }
    }

    /**
     * Submits a reset of all [scanSessionId] entries to the FIFO executor, clearing their entry id.
     * Fire-and-forget — no future is returned.
     */
    fun resetEntriesAsync(scanSessionId: Int) {
        executor.execute { resetEntriesFor(scanSessionId) }
    }

    /**
     * Returns a snapshot of the status cache.
     *
     * Calls in FIFO order — waits for all previously submitted async operations
     * (including [replaceAllAsync]) to complete before returning.
     *
     * @return Map of all cached statuses
     */
    fun getSnapshot(): Map<Int, StatusIconState> {
        // get() blocks the caller. Called from the executor's only thread, the task would wait on
        // itself forever.
        return executor.submit(Callable { copyToMap() }).get()
    }

    /**
     * Submits a clear of the cache to the FIFO executor.
     * Fire-and-forget — no future is returned.
     */
    fun clearAsync() {
        executor.execute { clearAll() }
    }

    /**
     * Returns whether the cache has any entries.
     *
     * Calls in FIFO order — waits for all previously submitted async operations
     * (including [replaceAllAsync]) to complete before checking.
     *
     * @return true if cache contains at least one entry, false otherwise
     */
    fun hasEntriesAsync(): Boolean {
        return executor.submit(Callable { isNotEmpty() }).get()
    }
}
