package com.instacart.design.organisms.camera

/**
 * Told by the preview delegate when the camera has started or failed to.
 */
internal interface CameraDelegateListener {
    val camera: Camera
    fun onStarted()
    fun onError(code: Int, message: String?, throwable: Throwable?)
}
