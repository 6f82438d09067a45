package com.instacart.design.organisms.camera

import android.net.Uri

/**
 * Callbacks from the camera view; onError may carry a message, a throwable, or neither.
 */
interface CameraListener {
    fun onError(message: String? = null, throwable: Throwable? = null)
    fun onPhotoCaptured(uri: Uri)
    fun onPhotosSubmitted(photos: ArrayList<Uri?>)
    fun onMaxPhotosCaptured()
}
