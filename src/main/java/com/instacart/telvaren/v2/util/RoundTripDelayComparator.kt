/*
 * Orders responses by NTP round-trip delay, (t3 - t0) - (t2 - t1). For example, 0, 10, 12, 30
 * gives 30 - 2 = 28.
 */
package com.instacart.telvaren.v2.util

class RoundTripDelayComparator : Comparator<LongArray> {
    override fun compare(o1: LongArray, o2: LongArray): Int {
        return compareValues(
                o1[3] - o1[0] - (o1[2] - o1[1]),
                o2[3] - o2[0] - (o2[2] - o2[1])
            )
    }
}
