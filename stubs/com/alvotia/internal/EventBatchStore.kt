// Stands in for the device-signal SDK's EventBatchStore: the batch of events waiting to be reported,
// the lock its take-and-clear runs under, and its storage slot (kept in memory).
package com.alvotia.internal

object EventBatchStore {
    class Slot {
        @Volatile
        var value: EventBatch? = null
    }

    @JvmField
    val lock = Any()

    @JvmField
    val storage = Slot()

    @JvmStatic
    fun snapshot(): EventBatch = storage.value ?: EventBatch()
}
