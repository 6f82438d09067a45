/*
 * Chooses where a captured photo is written. MultiShot creates a random UUID .jpg in its
 * directory, and SingleShot reuses its one file. Each falls back to the package-level newImagePath
 * when no location is set.
 */
package com.instacart.design.organisms.camera

import android.content.Context
import android.net.Uri

import java.io.File
import java.util.UUID

sealed class CaptureMode {

    data class MultiShot(
        val maxPhotos: Int,
        val previousPhotos: List<Uri>,
        val dir: File?
    ) : CaptureMode() {

        override fun newImagePath(context: Context): String {
            return dir?.let {
                File(dir, UUID.randomUUID().toString() + ".jpg").absolutePath
            } ?: run {
                com.instacart.design.organisms.camera.newImagePath(context)
            }
        }
    }

    data class SingleShot(val file: File? = null) : CaptureMode() {
        override fun newImagePath(context: Context): String {
            return file?.absolutePath ?: run {
                com.instacart.design.organisms.camera.newImagePath(context)
            }
        }
    }

    abstract fun newImagePath(context: Context): String
}
