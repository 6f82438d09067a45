package com.instacart.shopper.dao

import java.util.Date

// Stores dates as seconds since the epoch
class ISEpochToDateSqlDelightAdapter {
    /**
     * Seconds are widened to milliseconds. For example, 1700000000 becomes Date(1700000000000).
     */
    fun decode(value: Long) = Date(value * 1000)
    /**
     * Sub-second precision is dropped. For example, time 1999 encodes to 1 and decodes back as
     * 1000.
     */
    fun encode(value: Date) = value.time / 1000
}
