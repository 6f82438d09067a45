package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyleCustomViewProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyleRequest
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDoneCallback
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Caches highlight elements per item data and pick state, and tracks requests still waiting on the
 * custom view provider. Without a provider, requests are dropped.
 */
internal class LockedPickElementsCache(
    private val customViewProvider: BarcodePickViewHighlightStyleCustomViewProvider?
) : BarcodePickElementsCache {

    /**
     * Always false, so the skip check below never passes and a repeated request replaces the
     * pending callback for its key.
     */
    private val skipExisting: Boolean = false

    /**
     * Fair mode grants the lock to waiting threads in arrival order.
     */
    private val lock = ReentrantReadWriteLock(true)
    private val loadedElements: MutableMap<CacheKey, HighlightStyleElement> = mutableMapOf()
    private val pendingRequests: MutableMap<CacheKey, ViewRequestCallback> = mutableMapOf()

    // region Lifecycle
    override fun invalidateItem(itemData: String?) {}
    override fun clearItem(itemData: String?) {}

    // endregion

    // region Loaded elements
    override fun loadedElement(
        itemData: String?,
        state: BarcodePickState,
        expectedState: BarcodePickState?,
    ): StyleElementBase? {
        // Null item data never has an entry, so there is nothing to look up.
        itemData ?: return null

        val readLock = lock.readLock()
        readLock.withLock {

            val key = CacheKey(itemData, state)
            val loadedForState = loadedElements[key]
            if (loadedForState != null) return loadedForState

            // if there's a pending request for this state, fall back to the element
            // already loaded for the expected state
            if (expectedState != null && pendingRequests[key] != null) {
                // Still null if the expected state has no loaded element either.
                return loadedElements[CacheKey(itemData, expectedState)]
            }

            // Otherwise, no completed loading nor pending request
            // caller will need to request the element on its own
            return null
        }
    }

    // endregion

    // region Loading
    override fun requestElement(
        itemData: String,
        stockInfo: String?,
        state: BarcodePickState,
        whenDone: HighlightDoneCallback
    ) {
        // Only support Custom Views
        val customViewProvider = this.customViewProvider ?: return
        val readLock = lock.readLock()
        readLock.withLock {
            val key = CacheKey(itemData, state)

            // skipping request if it's already loaded or under request already
            if (skipExisting && (loadedElements.containsKey(key) || pendingRequests.containsKey(key))) return

            val callback = ViewRequestCallback(this@LockedPickElementsCache, key, whenDone)

            // unlock all current reader locks to be able to write safely
            val nestedLocks = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
            repeat(nestedLocks) {
                readLock.unlock()
            }
            val writeLock = lock.writeLock()
            writeLock.lock()
            try {
                pendingRequests[key] = callback
            } finally {
                // reclaim all current reader locks before releasing the write lock
                repeat(nestedLocks) {
                    readLock.lock()
                }
                writeLock.unlock()
            }

            customViewProvider.customViewForRequest(
                BarcodePickViewHighlightStyleRequest(itemData, stockInfo, state),
                callback
            )
        }
    }
    // endregion
}
