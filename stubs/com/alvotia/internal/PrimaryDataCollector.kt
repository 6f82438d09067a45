// Stands in for one of the device-signal SDK's hidden default data collectors that DefaultCollectorsProvider2
// lists. The SDK's class decodes its name and reads a device value; this stand-in decodes nothing,
// gives its own class name as a placeholder and is off: asked anyway, it reports no new data.
package com.alvotia.internal

internal class PrimaryDataCollector private constructor() : DataCollector {
    override fun getName(): String = "PrimaryDataCollector"

    override fun isEnabled(): Boolean = false

    override fun collect(task: ReportDispatchTask, callback: Continuation2) {
        callback(Result.failure(NoNewDataException(getName())))
    }

    companion object {
        @JvmField
        val instance = PrimaryDataCollector()
    }
}
