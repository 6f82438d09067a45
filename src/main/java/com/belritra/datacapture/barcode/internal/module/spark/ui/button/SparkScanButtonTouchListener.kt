/*
 * Turns raw touches on the scan button into drag movement and higher-level button events. A press
 * inside the button circle records offsets between the view origin and the finger, emits
 * TOUCH_DOWN and schedules LongPressStartedAction on a main-looper handler after the system
 * long-press timeout; that action reads lastTouch and writes longPressStarted and moveStarted back
 * here. Move events reposition the target view once the finger leaves the touch slop or the press
 * outlasts TAP_TIMEOUT; for a SparkScanExpandedButton this happens only after moveStarted is set.
 * Release or cancel goes through finishTouch, which emits tap, long-press and move endings, clamps
 * the view inside its parent with a bounce and stores the new center in the state manager.
 * currentPosition holds the button center between gestures but the view's top-left corner while
 * dragging.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.BounceInterpolator
import com.belritra.datacapture.barcode.internal.module.spark.data.SparkScanStateManager
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanButtonEvent
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanDimensions
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanSnapper
import com.belritra.datacapture.core.common.geometry.Point
import kotlin.math.abs

internal class SparkScanButtonTouchListener(
    context: Context,
    private val stateManager: SparkScanStateManager
) : SparkScanViewScanButtonTouchListener {
    /**
     * Its resolveEvent result is the event emitted for presses shorter than TAP_TIMEOUT.
     */
    private val snapper = SparkScanSnapper(context)
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    /**
     * Only the delayed long-press callback is posted here, so removeCallbacksAndMessages(null)
     * cancels exactly that pending action.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val longPressAction = LongPressStartedAction(this)
    /**
     * Distance in pixels a finger may drift on each axis before the press counts as a drag.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Reset to INVALID_POINTER_ID when a touch finishes, so later move events find no pointer
     * index and are ignored by the pointerIndex < 0 check.
     */
    private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID
    /**
     * The view origin at touch down; drift is measured against it.
     */
    private val cachedTapPosition = PointF(0f, 0f)
    private var touchDownTime: Long = 0
    /**
     * View origin minus the finger's screen position, so raw + offset keeps the grab point under
     * the finger.
     */
    private var touchOffsetX: Float = 0F
    private var touchOffsetY: Float = 0F
    internal var longPressStarted: Boolean = false
    internal var moveStarted: Boolean = false
    private var currentPosition: PointF =
        PointF(stateManager.getButtonCenterX(), stateManager.getButtonCenterY())
    /**
     * When set, touches are applied to this view instead of the one the listener is attached to,
     * so a listener on an inner child can move the enclosing button.
     */
    private var targetView: View? = null
    internal var eventListener: (SparkScanButtonEvent) -> Unit = {}
    /**
     * Copy of the latest down or move event together with its view; read by
     * LongPressStartedAction, computeDragPosition and the tap check in finishTouch.
     */
    internal var lastTouch: Pair<MotionEvent, View>? = null
    private var isDragging: Boolean = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val targetView = targetView ?: v

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only touches inside the circular button area are accepted.
                val centerX = targetView.width / 2
                val isInsideCircle = (event.x - centerX) * (event.x - centerX) +
                    (event.y - centerX) * (event.y - centerX) <= centerX * centerX
                if (isInsideCircle) {
                    onTouchDown(targetView, event)
                } else {
                    // Returning false leaves touches outside the circle unconsumed by this
                    // listener.
                    return false
                }
            }

            // When the pointer driving the drag lifts, the drag is handed to index 1 if index 0
            // lifted, otherwise to index 0. The offsets are rebuilt so that raw + offset still
            // equals the current view origin.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    val isTargetLeftSide = (pointerIndex == 0)
                    val newPointerIndex = if (isTargetLeftSide) 1 else 0
                    if (newPointerIndex < event.pointerCount) {
                        activePointerId = event.getPointerId(newPointerIndex)
                        // Adding rawX - x moves the remaining pointer's local coordinate into
                        // screen space.
                        val x = event.getX(newPointerIndex) + (event.rawX - event.x)
                        val y = event.getY(newPointerIndex) + (event.rawY - event.y)
                        touchOffsetX = targetView.x - x
                        touchOffsetY = targetView.y - y
                    } else {
                        finishTouch(targetView)
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return true

                // This is recorded before the early returns below, so a pending long press tests
                // the latest finger position.
                lastTouch = Pair(MotionEvent.obtain(event), targetView)
                // An expanded button follows the finger only after LongPressStartedAction has set
                // moveStarted, which requires a long press inside its circle.
                if (targetView is SparkScanExpandedButton) {
                    if (!moveStarted) {
                        return true
                    }
                }

                val longPressTime: Long = System.currentTimeMillis()
                val longPressDuration = longPressTime - touchDownTime
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)
                val offsetX = event.rawX - event.x
                val offsetY = event.rawY - event.y
                val xPosition = offsetX + x
                val yPosition = offsetY + y
                val dx = abs(cachedTapPosition.x - (touchOffsetX + xPosition))
                val dy = abs(cachedTapPosition.y - (touchOffsetY + yPosition))
                val notDragging = dx < touchSlop && dy < touchSlop

                // The first move beyond the slop cancels the pending long press, so a drag that
                // leaves the slop before the timeout does not report LONG_PRESS_STARTED.
                if (!notDragging && !isDragging) {
                    handler.removeCallbacksAndMessages(null)
                }
                // Within TAP_TIMEOUT and the slop, the view stays put. After that, even a still
                // finger reaches the code below and marks the gesture as dragging; for example, a
                // 250 ms hold that delivers a move event with no drift still emits MOVE_FINISHED
                // on release.
                if (longPressDuration < TAP_TIMEOUT && notDragging) {
                    return true
                }
                isDragging = true

                currentPosition.x = xPosition + touchOffsetX
                currentPosition.y = yPosition + touchOffsetY

                // Stops any bounce animation left from a previous release, which would otherwise
                // keep overwriting x and y.
                targetView.animate().cancel()

                targetView.x = currentPosition.x
                targetView.y = currentPosition.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                finishTouch(targetView)
            }
        }

        return true
    }

    private fun onTouchDown(targetView: View, motionEvent: MotionEvent) {
        stateManager.setButtonHeld(true)
        activePointerId = motionEvent.getPointerId(0)
        lastTouch = Pair(MotionEvent.obtain(motionEvent), targetView)
        eventListener.invoke(SparkScanButtonEvent.TOUCH_DOWN)
        touchDownTime = System.currentTimeMillis()
        touchOffsetX = targetView.x - motionEvent.rawX
        touchOffsetY = targetView.y - motionEvent.rawY
        // rawX cancels out here, so cachedTapPosition equals the view origin at touch down.
        cachedTapPosition.apply {
            x = motionEvent.rawX + touchOffsetX
            y = motionEvent.rawY + touchOffsetY
        }
        // For a DraggableScanButton, MOVE_STARTED is emitted at touch down instead of waiting for
        // LongPressStartedAction.
        if (targetView is DraggableScanButton) {
            eventListener(SparkScanButtonEvent.MOVE_STARTED)
        }
        longPressStarted = false
        moveStarted = false
        // Clears any callback left from an earlier gesture before scheduling the new one, so only
        // one long press is pending at a time.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            { longPressAction() },
            longPressTimeout.toLong()
        )
    }

    private fun finishTouch(targetView: View) {
        stateManager.setButtonHeld(false)
        eventListener.invoke(SparkScanButtonEvent.TOUCH_UP)
        activePointerId = MotionEvent.INVALID_POINTER_ID
        // A release within TAP_TIMEOUT of touch down is treated as a tap. The snapper compares the
        // origin at touch down with the origin under the last recorded touch, falling back to -1
        // when no touch is recorded.
        if (System.currentTimeMillis() - touchDownTime < TAP_TIMEOUT) {
            val xPosition = (lastTouch?.first?.rawX ?: -1F) + touchOffsetX
            val yPosition = (lastTouch?.first?.rawY ?: -1F) + touchOffsetY
            val position = PointF(xPosition, yPosition)
            eventListener.invoke(snapper.resolveEvent(cachedTapPosition, position))
        }
        if (longPressStarted) {
            eventListener.invoke(SparkScanButtonEvent.LONG_PRESS_FINISHED)
        }

        // Drops the long-press callback if it has not fired yet.
        handler.removeCallbacksAndMessages(null)

        if (isDragging) {
            isDragging = false
            eventListener.invoke(SparkScanButtonEvent.MOVE_FINISHED)

            // Buttons that are not DraggableScanButton may hang past the left and top edges by the
            // pulsing insets; for example, a pulsingInsetX of 20 gives a minTouchX of -20.
            val isExpandedButton = targetView is DraggableScanButton
            val minTouchY =
                0f - if (isExpandedButton.not()) SparkScanDimensions.pulsingInsetY.value.toFloat() else 0f
            val minTouchX =
                0f - if (isExpandedButton.not()) SparkScanDimensions.pulsingInsetX.value.toFloat() else 0f
            // Requires the target view's parent to be a View.
            val maxTouchX = maxX((targetView.parent as View).width, isExpandedButton)
            val maxTouchY = maxY((targetView.parent as View).height, isExpandedButton)
            // currentPosition is still the dragged top-left corner at this point, so clamping
            // keeps it within the parent bounds.
            currentPosition.x = currentPosition.x.coerceIn(minTouchX, maxTouchX)
            currentPosition.y = currentPosition.y.coerceIn(minTouchY, maxTouchY)
            targetView.animate().apply {
                x(currentPosition.x)
                y(currentPosition.y)
                setDuration(ANIMATION_DURATION)
                interpolator = BounceInterpolator()
                start()
            }

            // The state manager keeps the center of the button.
            currentPosition.x = currentPosition.x + (targetView.width / 2)
            currentPosition.y = currentPosition.y + (targetView.height / 2)
            // These stored centers are what resetPosition reloads.
            stateManager.setButtonCenterX(currentPosition.x)
            stateManager.setButtonCenterY(currentPosition.y)
        }
    }

    /**
     * Treats currentPosition as a center and returns the top-left corner for the chosen button
     * size; for example, a center of (500, 800) and a width of 200 give x 400.
     */
    private fun computeDragPosition(
        parentWidth: Int,
        parentHeight: Int,
        isExpanded: Boolean
    ): Point {
        val buttonWidth =
            if (isExpanded) SparkScanDimensions.draggableButtonWidth.value else SparkScanDimensions.pulsingButtonWidth.value
        val buttonHeight =
            if (isExpanded) SparkScanDimensions.draggableButtonHeight.value else SparkScanDimensions.pulsingButtonHeight.value
        var newX = currentPosition.x - (buttonWidth / 2).toFloat()
        var newY = currentPosition.y - (buttonHeight / 2).toFloat()

        val motionEvent = lastTouch?.first
        val view = lastTouch?.second
        // When the button should follow the finger, the corner is derived from the last touch
        // instead. It is shifted by half the draggable size minus half the chosen size so the
        // centers of both sizes coincide; for the expanded size the shift is zero.
        if (stateManager.shouldFollowTouch() && motionEvent != null && view != null) {
            newX = motionEvent.rawX + touchOffsetX - ((buttonWidth / 2).toFloat()) +
                (SparkScanDimensions.draggableButtonWidth.value / 2)
            newY = motionEvent.rawY + touchOffsetY - ((buttonHeight / 2).toFloat()) +
                (SparkScanDimensions.draggableButtonHeight.value / 2)
            // Offsets are rebased on the new corner so that later moves continue from it without a
            // jump.
            touchOffsetX = newX - motionEvent.rawX
            touchOffsetY = newY - motionEvent.rawY
            eventListener.invoke(SparkScanButtonEvent.MOVE_STARTED)
        } else {
            // Otherwise the corner is clamped with the same bounds that finishTouch uses.
            val minX = 0f - if (!isExpanded) SparkScanDimensions.pulsingInsetX.value.toFloat() else 0f
            val minY = 0f - if (!isExpanded) SparkScanDimensions.pulsingInsetY.value.toFloat() else 0f
            val maxX = maxX(parentWidth, isExpanded)
            val maxY = maxY(parentHeight, isExpanded)
            newX = newX.coerceIn(minX, maxX)
            newY = newY.coerceIn(minY, maxY)
        }

        return Point(newX, newY)
    }

    override fun setTargetView(targetView: View?) {
        this.targetView = targetView
    }

    override fun resetPosition() {
        // Replaces the point with the stored center, discarding any top-left value left by a drag.
        currentPosition = PointF(stateManager.getButtonCenterX(), stateManager.getButtonCenterY())
    }

    override fun setEventListener(eventListener: (SparkScanButtonEvent) -> Unit) {
        this.eventListener = eventListener
    }

    override fun getCollapsedPosition(parentWidth: Int, parentHeight: Int): Point =
        computeDragPosition(parentWidth, parentHeight, false)

    override fun getExpandedPosition(parentWidth: Int, parentHeight: Int): Point =
        computeDragPosition(parentWidth, parentHeight, true)

    override fun cancelLongPress() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun setCurrentX(x: Float) {
        currentPosition.x = x
    }

    override fun setCurrentY(y: Float) {
        currentPosition.y = y
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        /**
         * Releases within this many milliseconds count as taps, and moves inside the slop are
         * ignored for this long.
         */
        private const val TAP_TIMEOUT = 200L

        /**
         * The else branch is pulsingButtonHeight - pulsingInsetY, so a collapsed button may extend
         * past the bottom edge by the inset. For example, parent 1920, height 200 and inset 30
         * give 1750; the expanded case subtracts only the draggable height.
         */
        private fun maxY(parentHeight: Int, isExpanded: Boolean): Float =
            parentHeight - (if (isExpanded) SparkScanDimensions.draggableButtonHeight.value else SparkScanDimensions.pulsingButtonHeight.value -
                SparkScanDimensions.pulsingInsetY.value.toFloat()).toFloat()

        /**
         * The same rule applies horizontally, using the widths and pulsingInsetX.
         */
        private fun maxX(parentWidth: Int, isExpanded: Boolean): Float =
            parentWidth - (if (isExpanded) SparkScanDimensions.draggableButtonWidth.value else SparkScanDimensions.pulsingButtonWidth.value -
                SparkScanDimensions.pulsingInsetX.value.toFloat()).toFloat()
    }
}
