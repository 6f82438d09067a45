package com.instacart.shopper.delivery.signature.compose

import android.gesture.GestureOverlayView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

/**
 * [android.gesture.GestureOverlayView] contain capability to draw gestures on the screen, you can
 * get bitmap in onGestureEnded function.
 * You can clear all the saved gestures and area using clear() method
 * If we provide orientation HORIZONTAL then it will draw line from Left to right
 * If provide orientation VERTICAL then it will match the end point of last line and draw a new line
 * for next gesture
 * If user try to draw gesture from right to left then that particular gesture will be discarded in both cases
 */
@Composable
fun SignatureOverlay(
    spec: SignatureOverlaySpec,
    modifier: Modifier = Modifier
) {

    // Holds the view built in factory so the dispose and clear effects can reach it; null until
    // factory runs and after dispose.
    val overlayView = remember { mutableStateOf<GestureOverlayView?>(null) }

    // update can run again when spec changes, so listeners are removed before re-adding and only
    // one set, bound to the latest spec, stays attached.
    AndroidView(
        factory = { context ->
            GestureOverlayView(context).also { overlay ->
                overlay.setEventsInterceptionEnabled(true)
                // Fading starts only 20000 ms after a gesture, so the signature stays visible
                // while signing.
                overlay.fadeOffset = 20000
                overlay.gestureColor = ContextCompat.getColor(overlay.context, android.R.color.black)
                // A near-zero minimum stroke length lets short marks such as dots count as
                // strokes.
                overlay.gestureStrokeLengthThreshold = 0.1f
                // Multiple strokes build up into one gesture, as a signature needs.
                overlay.gestureStrokeType = GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE
                overlay.orientation = GestureOverlayView.ORIENTATION_VERTICAL
                overlayView.value = overlay
            }
        },
        modifier = modifier
            .fillMaxSize(),
        update = { overlay ->
            overlay.removeAllOnGestureListeners()
            overlay.removeAllOnGesturePerformedListeners()
            overlay.addOnGestureListener(object : GestureOverlayView.OnGestureListener {
                override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent?) {
                    spec.onGestureStarted()
                }

                override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {
                    // No-op
                }

                // Renders the whole overlay, with every stroke so far, into a new bitmap sized to
                // the view and passes it on after each stroke.
                override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
                    overlay?.let {
                        val onGestureEnded = spec.onGestureEnded
                        val bitmap =
                            Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        it.draw(canvas)
                        onGestureEnded(
                            bitmap
                        )
                    }


                }

                override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
                    // No-op
                }
            })
            overlay.addOnGesturePerformedListener { _, _ ->
                // No-op
            }
        }
    )

    // Keyed on Unit, so this runs once and cleans up only when the composable leaves.
    DisposableEffect(Unit) {
        onDispose {
            overlayView.value?.removeAllOnGestureListeners()
            overlayView.value?.removeAllOnGesturePerformedListeners()
            overlayView.value = null
        }
    }

    // clear acts as a counter: each change re-runs this, and 0 means no clear was requested;
    // clear(false) wipes without animation.
    LaunchedEffect(spec.clear) {
        if (spec.clear > 0) {
            overlayView.value?.clear(false)
        }
    }

}
