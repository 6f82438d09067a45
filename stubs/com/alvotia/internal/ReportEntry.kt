// Stands in for the device-signal SDK's ReportEntry: one entry of a report, its id, its value and
// its items (null when it has none).
package com.alvotia.internal

data class ReportEntry(val id: String?, val value: Any?, val items: List<*>?)
