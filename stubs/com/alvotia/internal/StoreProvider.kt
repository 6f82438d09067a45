// Stands in for the device-signal SDK's StoreProvider: the store the keystore feature keeps its
// attempt counts in (in memory, for the life of the process).
package com.alvotia.internal

object StoreProvider {
    @JvmField
    val store: PreferenceStore<AttemptStats> = PreferenceStore()
}
