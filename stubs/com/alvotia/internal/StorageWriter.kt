// Stands in for the device-signal SDK's StorageWriter: writes a value into its storage slot. The
// serializer is what the SDK writes it to disk with; the stand-in's slots are in memory and keep the
// value itself.
package com.alvotia.internal

object StorageWriter {
    @Suppress("UNUSED_PARAMETER")
    fun write(slot: EventBatchStore.Slot, value: EventBatch, serializer: (EventBatch) -> Any?) {
        slot.value = value
    }
}
