// Stands in for the device-signal SDK's EventsCallback: receives the stored error reports.
package com.alvotia.internal

fun interface EventsCallback {
    fun onResult(events: List<ErrorReport>)
}
