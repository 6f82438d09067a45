// Stands in for the device-signal SDK's SampleOrderComparator: orders samples by start time (unknown
// first), then by key.
package com.alvotia.internal

class SampleOrderComparator : Comparator<Sample> {
    override fun compare(a: Sample, b: Sample): Int = compareValuesBy(a, b, { it.minTime }, { it.key })
}
