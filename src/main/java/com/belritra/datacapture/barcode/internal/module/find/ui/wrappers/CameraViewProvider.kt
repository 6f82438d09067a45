/*
 * Returns the single camera view given at construction for any context passed, so every call gets
 * the same instance.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import com.belritra.datacapture.barcode.internal.module.find.ui.camera.CameraView

internal class CameraViewProvider(
     private val cameraView: CameraView
): Function1<Context, CameraView> {
    override fun invoke(context: Context): CameraView {
        return cameraView
    }
}
