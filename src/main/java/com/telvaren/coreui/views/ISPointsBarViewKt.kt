/*
 * Holds two separate helpers: a builder for a closed rectangular path with optionally rounded
 * corners, which ISPointsBarView uses for its end segments, and a function that reports a handoff
 * screen event with the waiting time converted to seconds. After its first point, the path builder
 * uses only relative moves and traces the outline once, counter-clockwise on screen.
 */
package com.telvaren.coreui.views

import android.graphics.Path
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

/**
 * The top edge is fixed at y = 2, and left, right and bottom come from the caller. Corners are
 * clamped to at least 0 and at most half the width and half the height (bottom - 2). Example: left
 * 0, right 100, bottom 42 and radius 30 give corners of 30 × 20, a straight top 40 wide and
 * straight sides 0 tall.
 */
internal fun createRectPath(
    left: Float,
    right: Float,
    bottom: Float,
    cornerX: Float,
    cornerY: Float,
    roundTopLeft: Boolean = false,
    roundTopRight: Boolean = false,
    roundBottomRight: Boolean = false,
    roundBottomLeft: Boolean = false,
): Path {
    val reducedCornerX = cornerX.coerceAtLeast(0f).coerceAtMost((right - left) / 2)
    val reducedCornerY = cornerY.coerceAtLeast(0f).coerceAtMost((bottom - 2 - 0) / 2)

    val path = Path()
    val xOffset = right - left - 2 * reducedCornerX
    val yOffset = bottom - 2 - 0 - 2 * reducedCornerY

    // Starts on the right edge just below the top-right corner; each side is then a corner
    // followed by a straight run.
    path.moveTo(right, 0 + 2 + reducedCornerY)

    if (roundTopRight) {
        // A quadratic curve with its control point at the square corner, so the rounding meets
        // both edges tangentially.
        path.rQuadTo(0f, -reducedCornerY, -reducedCornerX, -reducedCornerY)
    } else {
        path.rLineTo(0f, -reducedCornerY)
        path.rLineTo(-reducedCornerX, 0f)
    }

    path.rLineTo(-xOffset, 0f)

    if (roundTopLeft) {
        path.rQuadTo(-reducedCornerX, 0f, -reducedCornerX, reducedCornerY)
    } else {
        path.rLineTo(-reducedCornerX, 0f)
        path.rLineTo(0f, reducedCornerY)
    }

    path.rLineTo(0f, yOffset)

    if (roundBottomLeft) {
        path.rQuadTo(0f, reducedCornerY, reducedCornerX, reducedCornerY)
    } else {
        path.rLineTo(0f, reducedCornerY)
        path.rLineTo(reducedCornerX, 0f)
    }

    path.rLineTo(xOffset, 0f)

    if (roundBottomRight) {
        path.rQuadTo(reducedCornerX, 0f, reducedCornerX, -reducedCornerY)
    } else {
        path.rLineTo(reducedCornerX, 0f)
        path.rLineTo(0f, -reducedCornerY)
    }

    path.rLineTo(0f, -yOffset)

    path.close()
    return path
}

/**
 * Sends one analytics event with the order id as batch_id, whether a waiting time was given, and
 * that time in seconds.
 */
fun trackHandoffScreenEvent(
    event: String,
    waitingTime: String?,
    tracker: AnalyticsApi,
    orderId: String,
) {
    val isWaiting = waitingTime != null
    // waitingTime is "minutes:seconds"
    val (minutes, seconds) = waitingTime?.let {
        val parts = it.split(":")
        // Missing or non-numeric parts become null and count as 0: 2:05 gives 125 seconds, and abc
        // gives 0 seconds while is_waiting stays true.
        parts.getOrNull(0)?.toIntOrNull() to parts.getOrNull(1)?.toIntOrNull()
    } ?: (0 to 0)
    // A null waitingTime reports is_waiting false with 0 seconds.
    val isWaitingForSeconds = (minutes ?: 0) * 60 + (seconds ?: 0)
    tracker.track(
        AnalyticsEvent(
            event = event,
            properties = mapOf(
                "batch_id" to orderId,
                "is_waiting" to isWaiting,
                "is_waiting_for_seconds" to isWaitingForSeconds
            )
        )
    )
}
