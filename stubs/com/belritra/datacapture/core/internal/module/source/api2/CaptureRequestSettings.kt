// Stand-in for the scanning SDK's camera request settings: the values it sets on each capture request,
// written into a request builder when a request is made.
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CaptureRequest

internal class CaptureRequestSettings {
    private val values = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    operator fun <T> set(key: CaptureRequest.Key<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun applyTo(builder: CaptureRequest.Builder): CaptureRequest {
        for ((key, value) in values) {
            builder.set(key as CaptureRequest.Key<Any?>, value)
        }
        return builder.build()
    }
}
