// Stands in for one of the device-signal SDK's hidden default collectors that DefaultCollectors lists. The
// SDK's class decodes its name and reads a device value; this stand-in decodes nothing, gives its own
// class name as a placeholder and is never available: asked anyway, it reports no new data.
package com.alvotia.internal

internal object FirstDefaultCollector : Collector {
    override fun getName(): String = "FirstDefaultCollector"

    override fun isAvailable(): Boolean = false

    override fun collect(task: ReportDispatchTask, callback: Continuation2) {
        callback(Result.failure(NoNewDataException(getName())))
    }
}
