// Stands in for the device-signal SDK's StorageState: whether external storage is mounted, emulated
// and removable, and the total and available bytes of internal and external storage (null where they
// can't be read).
package com.alvotia.internal

data class StorageState(
    val externalMounted: Boolean,
    val externalEmulated: Boolean?,
    val totalInternalBytes: Long?,
    val availableInternalBytes: Long?,
    val totalExternalBytes: Long?,
    val availableExternalBytes: Long?,
    val externalRemovable: Boolean?,
)
