// Stands in for the device-signal SDK's TraceRecordComparator: orders finished traces by start time.
package com.alvotia.internal

class TraceRecordComparator : Comparator<Sample> {
    override fun compare(a: Sample, b: Sample): Int = compareValues(a.minTime, b.minTime)
}
