package com.instacart.design.organisms.camera

import android.net.Uri

/**
 * Callbacks from the camera view; onError may carry a message, a throwable, or neither.
 */
interface CameraListener {
    fun onError(message: String? = null, throwable: Throwable? = null)
    /** An error under the camera's own code; the code is not passed on. */
    fun onError(code: Int, message: String?, throwable: Throwable? = null) = onError(message, throwable)
    fun onPhotoCaptured(uri: Uri)
    fun onPhotosSubmitted(photos: ArrayList<Uri>)
    fun onMaxPhotosCaptured()
}
