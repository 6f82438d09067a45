package com.instacart.shopper.metrics.event.info

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.instacart.shopper.common.ISOptional
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

private const val SCREENSHOT_FILE_NAME = "screenshot.png"

/**
 * Saves the bitmap as a full-quality PNG named screenshot.png, replacing any earlier one, and
 * wraps the resulting Uri, which may be null.
 */
class SaveScreenshotCallable(private val helper: ManageBitmapHelper, private val bitmap: Bitmap) : Callable<ISOptional<Uri?>> {
    override fun call(): ISOptional<Uri?> {
        // Android 11 and later store through MediaStore under Pictures; older versions write to
        // the external cache and share through FileProvider.
        val screenshotUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val resolver = helper.appContext.contentResolver

            // Delete all image with this name if it already exists.
            //      This makes it so that multiple image won't be saved with the same name.
            resolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "${MediaStore.Images.Media.DISPLAY_NAME}=?",
                arrayOf(SCREENSHOT_FILE_NAME)
            )

            // Save the shared bitmap image as an Uri.
            val cursor = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, SCREENSHOT_FILE_NAME)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // Create the entry and get its Uri; it is removed again if writing fails.
            var savePicUri: Uri? = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cursor
            )
            savePicUri?.let { safeUri ->
                resolver.openOutputStream(safeUri).use { outputStream ->
                    val saved: Boolean = outputStream != null &&
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    // A null stream or a failed compress removes the half-created entry, so no
                    // empty image stays behind and null is returned.
                    if (!saved) {
                        resolver.delete(safeUri, null, null)
                        savePicUri = null
                    }
                }
            }
            savePicUri
        } else {
            // ---- FALLBACK: For Android ≤ 10 ----
            val storageDir: File? = helper.appContext.externalCacheDir
            // The FileProvider authority is the package name plus ".provider"; getUriForFile
            // throws if no provider with that authority covers this file.
            val savePicUri: Uri?

            // Ensures that previously saved file is deleted.
            val imageFile = File(storageDir, SCREENSHOT_FILE_NAME)
            if (imageFile.exists()) { imageFile.delete() }

            // Compresses the shared bitmap and saves it.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            // Retrieves the saved file as an Uri.
            savePicUri = FileProvider.getUriForFile(
                helper.appContext, "${helper.appContext.packageName}.provider", imageFile
            )

            savePicUri
        }

        return ISOptional(screenshotUri)
    }
}
