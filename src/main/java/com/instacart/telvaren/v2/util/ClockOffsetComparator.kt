/*
 * Orders SNTP responses by ascending clock offset, so that MedianResponseMapper can pick the
 * middle offset.
 */
package com.instacart.telvaren.v2.util

import com.instacart.library.truetime.SntpClient

class ClockOffsetComparator : Comparator<LongArray> {
    override fun compare(
        response1: LongArray,
        response2: LongArray
    ) = compareValues(
            SntpClient.getClockOffset(response1),
            SntpClient.getClockOffset(response2)
        )
}
