// Stands in for the device-signal SDK's ReportSource: the source of a deferred report.
package com.alvotia.internal

fun interface ReportSource {
    fun getReportData(): Any?
}
