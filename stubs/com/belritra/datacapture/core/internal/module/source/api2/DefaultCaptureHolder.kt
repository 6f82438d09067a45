// Stand-in for the scanning SDK's default capture holder: the preview's surface texture and surface, used
// one caller at a time through its resource, which also keeps when the capture session started.
package com.belritra.datacapture.core.internal.module.source.api2

import android.graphics.SurfaceTexture
import android.view.Surface

internal class DefaultCaptureHolder(override val texture: SurfaceTexture) : CaptureHolder {
    override val surface: Lazy<Surface> = lazy { Surface(texture) }

    var sessionStartTimestamp: Long = 0L

    val resource = GuardedResource(this)
}

internal class GuardedResource<T>(private val value: T) {
    fun use(action: (T) -> Unit) {
        synchronized(this) { action(value) }
    }
}
