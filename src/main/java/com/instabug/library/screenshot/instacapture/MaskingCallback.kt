package com.instabug.library.screenshot.instacapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.instabug.library.diagnostics.nonfatals.c
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import java.util.concurrent.Future

/**
 *
 * This is a decorator used to apply the masking to the captured bitmap from a future that runs in
 * the threadpool and provides all rects that need to be masked mask the rects should be applied to
 * the captured bitmap
 *
 * @param task to invoke the original callback after getting the full masked bitmap
 * @param maskingRectsFuture to get the rects list that need to masked
 * */
internal class MaskingCallback(
    private val task: CaptureTask,
    private val maskingRectsFuture: Future<out List<Rect>>,
) : ScreenshotCaptor.CapturingCallback {
    private val delegate: ScreenshotCaptor.CapturingCallback = task.callback

    /**
     * Failures are passed on without masking.
     */
    override fun onCapturingFailure(throwable: Throwable) {
        delegate.onCapturingFailure(throwable)
    }

    /**
     * Blocks the calling thread until the rects future finishes. Rects are painted onto the same
     * bitmap in place with a default black paint, so the bitmap must be mutable.
     */
    override fun onCapturingSuccess(bitmap: Bitmap) {
        kotlin.runCatching {
            val maskingRects = maskingRectsFuture.get()

            val canvas = Canvas(bitmap)
            val paint = Paint()

            maskingRects.forEach {
                canvas.drawRect(it, paint)
            }
            bitmap
        }.onFailure {
            // On failure this block logs and reports first, then the next one notifies the
            // delegate. Exactly one delegate method is called.
            val message = "couldn't mask bitmap".constructErrorMessage(it)
            c.a(it, message, 0)
            InstabugSDKLogger.e("IBG-Core", message, it)
        }.onFailure {
            delegate.onCapturingFailure(it)
        }.onSuccess {
            delegate.onCapturingSuccess(it)
        }
    }
}
