/*
 * Outcomes the MVI flow produces from events: loading state, errors, loaded specs, screenshot
 * progress, success or failure, wrapped effects, toast dismissal, and a no-op.
 */
package com.instacart.shopper.metrics.event.info

import android.net.Uri
import com.instacart.shopper.mvi.MviResult

sealed class EventInfoResult : MviResult() {
    class TakeScreenshot() : EventInfoResult()
    /**
     * The MIME type defaults to image/png, so a saved screenshot needs only its URI.
     */
    data class ScreenshotTaken(val uri: Uri, val mimeType: String = "image/png") : EventInfoResult()
    class ScreenshotFailed() : EventInfoResult()
    data class IsLoading(val isLoading: Boolean) : EventInfoResult()
    data class Error(val throwable: Throwable) : EventInfoResult()
    data class LoadScreen(
        val list: List<EventInfoSpec>
    ) : EventInfoResult()
    data class Effect(val effect: EventInfoEffect) : EventInfoResult()
    class NoOp() : EventInfoResult()
    class ToastDismissed()  : EventInfoResult()
}
