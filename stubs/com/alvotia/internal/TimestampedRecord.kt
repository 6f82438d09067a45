// Stand-in for the device-signal SDK's record that is ordered by its time.
package com.alvotia.internal

class TimestampedRecord(@JvmField val sortKey: Long)
