package com.instabug.library.screenshot.instacapture

import com.instabug.library.screenshot.ScreenshotCaptor

/**
 * A data class representing a capture order.
 *
 * This data class represents a capture order, which specifies the strategy for capturing screenshots.
 *
 * @param callback The callback to be invoked upon the completion of the screenshot capture process.
 * @param instaCapturer The capturer instance associated with the screenshot capture.
 * @param activityObserver The activity observer instance used for capturing the screenshot.
 * @param maskingRectCollector The collector used for collecting masking rectangles during the capture process.
 */
internal data class CaptureTask(
    val callback: ScreenshotCaptor.CapturingCallback,
    val instaCapturer: com.instabug.library.instacapture.WeakReferenceHolder,
    val activityObserver: CaptureStrategy,
    val maskingRectCollector: MaskingRectCollector,
)
