/*
 * Wraps content in a Box, stores the Box's bounds in root coordinates after each layout, and, when
 * a screenshot is requested, copies that part of the activity window into a bitmap with PixelCopy.
 * The stored bounds are remembered state, so a layout change recomposes and re-checks readiness.
 * The copy runs on its own handler thread. On success the pixels are optionally clipped to rounded
 * corners and passed to the callback. On failure the result code is only logged.
 */
package com.instacart.shopper.metrics.event.info.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_event_infoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import kotlin.math.roundToInt

@Composable
internal fun BoxWithScreenshot(
    takeScreenshot: Boolean,
    modifier: Modifier = Modifier,
    cropCornerRadius: Dp? = null,
    contentAlignment: Alignment = Alignment.TopStart,
    callback: (Bitmap) -> Unit = {},
    content: @Composable () -> Unit
) {
    // Null until the first layout pass writes it from onGloballyPositioned.
    val bounds = remember { mutableStateOf<Rect?>(null) }
    val value = bounds.value
    val activity = LocalActivity.current
    val window = activity?.window
    // Converted with the current density, e.g. 8.dp at density 2.0 gives 16f; null means no
    // clipping.
    val cornerRadiusPx = cropCornerRadius?.let { LocalDensity.current.run { it.toPx() } }
    // A new PixelCopy request is issued each time this check becomes true.
    val ready = takeScreenshot && window != null && value != null && !value.isEmpty
    // Keyed on the boolean alone, so bounds that change while it stays true start no new copy; the
    // check is repeated inside so window and value smart-cast to non-null.
    LaunchedEffect(ready) {
    if (takeScreenshot && window != null && value != null && !value.isEmpty) {
        // Rounds the float size, e.g. left 10.4 and right 110.9 give width 100.5, rounded to 101.
        val bitmap = Bitmap.createBitmap(
            (value.right - value.left).roundToInt().coerceAtLeast(1),
            (value.bottom - value.top).roundToInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        // Truncates each edge instead, so the same bounds span 10 to 110, 100 pixels against the
        // bitmap's 101.
        val intRect = android.graphics.Rect(
            value.left.toInt(),
            value.top.toInt(),
            // At least one pixel wide and high, as PixelCopy rejects an empty source rect.
            value.right.toInt().coerceAtLeast(value.left.toInt() + 1),
            value.bottom.toInt().coerceAtLeast(value.top.toInt() + 1),
        )
        // Each request gets its own thread, which the listener quits once the result arrives.
        val handlerThread = HandlerThread("PixelCopyThread")
        handlerThread.start()
        PixelCopy.request(
            window,
            intRect,
            bitmap,
            { codeResult ->
                handlerThread.quitSafely()
                if (codeResult == PixelCopy.SUCCESS) {
                    // A second bitmap is needed so the clip path can leave the corners
                    // transparent; this and the callback run on the PixelCopy thread.
                    val rawBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(rawBitmap)
                    // Clip the copied pixels to rounded corners when a radius is given
                    cornerRadiusPx?.also { cornerRadius ->
                        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                        val path = Path().apply {
                            addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW)
                        }
                        canvas.clipPath(path)
                    }
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    callback(rawBitmap)
                } else {
                    val team = Codeowner_sharedshopper_metrics_event_infoimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("Failed to take screenshot: $codeResult")
                }
            },
            Handler(handlerThread.looper)
        )
    }
    }
    // Bounds are clipped to what the root shows, so a fully clipped Box gives an empty rect and
    // ready stays false.
    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            bounds.value = coordinates
                .findRootCoordinates()
                .localBoundingBoxOf(coordinates, true)
        },
        contentAlignment = contentAlignment
    ) {
        content()
    }
}
