// Stand-in for the scanning SDK's capture holder: the preview's surface texture and the surface made from it.
package com.belritra.datacapture.core.internal.module.source.api2

import android.graphics.SurfaceTexture
import android.view.Surface

internal interface CaptureHolder {
    val texture: SurfaceTexture

    val surface: Lazy<Surface>
}
