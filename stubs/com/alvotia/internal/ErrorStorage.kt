// Stands in for the device-signal SDK's ErrorStorage: error reports kept for a later send (e.g. the
// last one, made while the app was going down). Loading hands them over and empties the store. This
// stand-in keeps them in memory.
package com.alvotia.internal

open class ErrorStorage {
    private val pending = ArrayList<ErrorReport>()

    @Synchronized
    fun store(report: ErrorReport) {
        pending.add(report)
    }

    @Synchronized
    fun loadPending(): ArrayList<ErrorReport> {
        val loaded = ArrayList(pending)
        pending.clear()
        return loaded
    }
}
