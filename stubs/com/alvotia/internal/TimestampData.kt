// Stands in for the device-signal SDK's TimestampData: the session start time a collector read.
package com.alvotia.internal

data class TimestampData(val timestamp: Long?)
