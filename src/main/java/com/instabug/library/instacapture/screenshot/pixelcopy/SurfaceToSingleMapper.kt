/*
 * Copies the pixels of the given SurfaceView into the pair's bitmap with PixelCopy and reports the
 * outcome through an emitter. On success it emits the same bitmap with its location array
 * unchanged. On failure it recycles the bitmap, logs the result code and emits an error. The copy
 * callback runs on the shared PixelCopy handler thread, not on the calling thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.SurfaceView
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.util.InstabugSDKLogger
import io.reactivexport.internal.operators.single.a
import io.reactivexport.u
import io.reactivexport.v

internal class SurfaceToSingleMapper(private val surfaceView: SurfaceView) :
    (Pair<Bitmap, IntArray>) -> v {

    override fun invoke(input: Pair<Bitmap, IntArray>): v {
        val (bitmap, location) = input
        return a(u { emitter ->
            try {
                // request returns at once; the result arrives later in the callback, so the
                // emitter is completed there and not here.
                PixelCopy.request(
                    surfaceView,
                    bitmap,
                    { resultCode ->
                        if (resultCode != PixelCopy.SUCCESS) {
                            // Once recycled, this bitmap must not be drawn or reused by whoever
                            // handles the error.
                            bitmap.recycle()
                            val message = "Error capturing SurfaceView via PixelCopy.request," +
                                " resultCode: $resultCode"

                            InstabugSDKLogger.e(
                                "IBG-Core",
                                message
                            )
                            emitter.onError(Exception(message))
                        } else {
                            emitter.onSuccess(bitmap to location)
                        }
                    },
                    PixelCopyExecutors.handlerLazy.value
                )
            } catch (e: Throwable) {
                // Covers exceptions thrown while issuing the request, which are reported as
                // non-fatals and also passed to the emitter as errors.
                NonFatalReporter.reportNonFatal(
                    0,
                    "Error capturing SurfaceView: ${e.message.orEmpty()}",
                    e
                )
                emitter.onError(e)
            }
        })
    }
}
