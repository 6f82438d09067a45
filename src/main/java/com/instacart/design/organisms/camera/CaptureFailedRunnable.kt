package com.instacart.design.organisms.camera

/**
 * Lets the user capture again after the captured image could not be saved.
 */
internal class CaptureFailedRunnable(private val camera: Camera) : Runnable {
    override fun run() {
        camera.captureButton.isEnabled = true
    }
}
