// Stands in for the device-signal SDK's UptimeMark: the uptime clock read when it is made.
package com.alvotia.internal

class UptimeMark(clock: ContextHolder) {
    val uptimeMillis: Long = clock.uptimeMillis()
}
