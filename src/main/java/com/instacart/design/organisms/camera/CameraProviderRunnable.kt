/*
 * Runs when the camera provider future completes. It stores the provider on the view and picks the
 * back lens if there is one, otherwise the front. It then binds the preview and capture use cases,
 * marks the camera started and posts onStarted. If neither lens exists, it posts a no-sensors
 * error to the camera listener and returns without binding.
 */
package com.instacart.design.organisms.camera

import android.annotation.SuppressLint

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

import com.google.common.util.concurrent.ListenableFuture
import com.instacart.design.camera.R

internal class CameraProviderRunnable(
    private val view: CameraXPreviewView,
    private val future: ListenableFuture<*>,
    private val callback: CameraDelegateListener,
    private val model: RenderModel
) : Runnable {

    @SuppressLint("MissingPermission")
    override fun run() {
        // Added as this future's listener, so get() returns without waiting; a failed future makes
        // get() throw here.
        view.cameraProvider = future.get() as ProcessCameraProvider?

        // Get camera
        @Camera.LensFacing
        val lensFacing = when {
            view.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true -> CameraSelector.LENS_FACING_BACK
            view.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true -> CameraSelector.LENS_FACING_FRONT
            else -> {
                val errorMessage = view.context.resources.getString(R.string.ds_camera_no_sensors)

                val camera = callback.camera
                camera.post {
                    camera.model.cameraListener.onError(message = errorMessage)
                }

                return
            }
        }

        view.lensFacing = lensFacing

        // Bind use cases
        view.bindCameraUseCases(model)

        // Set before onStarted is posted, so the flag is already true when the callback runs.
        callback.camera.cameraStarted = true

        // Notify callback
        callback.camera.post(callback::onStarted)
    }
}
