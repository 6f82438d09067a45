// Stands in for the device-signal SDK's Sample: one timed measurement (a trace) under its key, with
// its start and end times and its duration in milliseconds, each null when not known.
package com.alvotia.internal

data class Sample(val key: String, val minTime: Long?, val maxTime: Long?, val duration: Long?)
