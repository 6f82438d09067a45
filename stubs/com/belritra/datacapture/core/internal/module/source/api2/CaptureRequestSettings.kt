// Stand-in for the scanning SDK's camera request settings: the values it sets on each capture request,
// written into a request builder when a request is made (the hash of the values last written is kept),
// the torch (switched through the flash mode), the result tracking and the torch strategy.
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CaptureRequest

internal class CaptureRequestSettings {
    private val values = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    val requestValues: Map<CaptureRequest.Key<*>, Any?>
        get() = values

    var lastAppliedHash: Int = 0
        private set

    val resultTracker = ResultTracker()

    var trackingEnabled: Boolean = false

    var autoTorchEnabled: Boolean = false

    var torchStrategy: TorchStrategy = TorchStrategy()

    var delegateSettings: CameraDelegateSettings? = null

    fun applyTorchState(torchOn: Boolean) {
        this[CaptureRequest.FLASH_MODE] =
            if (torchOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
    }

    operator fun <T> set(key: CaptureRequest.Key<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun applyTo(builder: CaptureRequest.Builder): CaptureRequest {
        for ((key, value) in values) {
            builder.set(key as CaptureRequest.Key<Any?>, value)
        }
        lastAppliedHash = values.hashCode()
        return builder.build()
    }
}
