// Stands in for the device-signal SDK's DataCollector: one data source of the SDK, by name, whether
// it is on, and the call that collects it and hands the outcome to the callback.
package com.alvotia.internal

internal interface DataCollector {
    fun getName(): String

    fun isEnabled(): Boolean

    fun collect(task: ReportDispatchTask, callback: Continuation2)
}
