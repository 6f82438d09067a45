package com.instacart.design.organisms.camera

import android.view.View

/**
 * The preview view put into the camera's container, and the delegate that starts, switches and
 * captures with it.
 */
internal data class CameraPreviewData(val view: View, val delegate: CameraXPreviewView)
