// Stands in for the device-signal SDK's ActiveTrace: a trace that was started, with its name, its
// wall-clock start and uptime mark; its end time and duration are set when it ends.
package com.alvotia.internal

class ActiveTrace(val name: String, val startTime: Long, val startMark: UptimeMark) {
    var endTime: Long? = null
    var duration: Long? = null
}
