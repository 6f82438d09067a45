// Stand-in for the scanning SDK's TimeInterval: a duration, made from seconds.
package com.belritra.datacapture.core.time

class TimeInterval private constructor(private val millis: Long) {
    fun asMillis(): Long = millis

    companion object {
        @JvmStatic
        fun seconds(seconds: Float): TimeInterval = TimeInterval((seconds * 1000).toLong())
    }
}
