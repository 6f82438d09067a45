/*
 * Declares a deprecated camera contract: set up a preview, freeze the frame on screen, resume the
 * live preview, and save a picture to a file. Every call is annotated to run on the main thread.
 */
package com.instacart.shopper.camera.legacy

import io.reactivex.rxjava3.core.Single
import android.content.Context
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.io.File

@Deprecated(message = "This is deprecated in favor of [ISCameraActivity]")
interface CameraApi {
    @MainThread
    fun initialize(context: Context, previewView: PreviewView, cameraSelector: CameraSelector)

    @MainThread
    fun freezeFrame(view: ImageView)

    @MainThread
    fun restartPreview()

    @MainThread
    fun takePicture(file: File): Single<File>
}
