// Stands in for the device-signal SDK's LimitSource: a source of an item list, kept in a timed cache
// that the collector refreshes by loading the source when it is stale.
package com.alvotia.internal

abstract class LimitSource(clock: ContextHolder, lifetimeMillis: Long) {
    @JvmField
    val cache = TimedCache<ItemList?>(clock, lifetimeMillis)

    abstract fun load(): ItemList?
}
