// Stands in for the device-signal SDK's callback of a report upload (ReportBatcher calls it
// ResultCallback, a name the SDK's timeout callback holds here): told whether the reports were sent.
package com.alvotia.internal

fun interface ReportSentCallback {
    fun onResult(sent: Boolean)
}
