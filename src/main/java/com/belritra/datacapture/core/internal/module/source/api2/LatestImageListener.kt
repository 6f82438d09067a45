package com.belritra.datacapture.core.internal.module.source.api2

import android.media.ImageReader
import android.util.Log

/**
 * Listener used to get the most up to date image available on demand.
 */
internal class LatestImageListener(
    /**
     * Callback fired when a new image is available.
     */
    private val callback: FrameSink,
) : ImageReader.OnImageAvailableListener {

    // Log only every 30th skipped frame to avoid spam
    private var skippedFrames = 0

    var acceptingImages = true

    override fun onImageAvailable(reader: ImageReader) {
        try {
            // acquireLatestImage drops older queued frames. use closes the image even when images
            // are not accepted, which frees the reader's buffer.
            reader.acquireLatestImage()?.use { image ->
                if (acceptingImages) {
                    callback.onImage(image)
                }
            }
        } catch (e: IllegalStateException) {
            // No buffer available for next image.
            if (skippedFrames == 0) {
                Log.i("sdc-core", "No buffer available for next image.")
            }
            // The counter wraps from 0 to 29, so the message is logged on the 1st, 31st, 61st…
            // consecutive failure.
            skippedFrames = (skippedFrames + 1) % 30
        }
    }
}
