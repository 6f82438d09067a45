/*
 * Shows a dot that pulses while it is visible: show() shrinks it to 0.667 scale, and startPulse()
 * grows it back to 1 over 1000 ms on an ease-in-out sine curve. The end action pulseOnce() then
 * snaps it down again and repeats the cycle. The pulsing flag keeps this loop going, and hide()
 * clears it so the next end action ends the loop.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.content.Context
import android.view.View
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.core.internal.sdk.ui.interpolators.EaseInOutSineInterpolator

internal class AnimatedDotView(
    context: Context
) : View(context) {

    /**
     * Guards show() against starting a second loop while one is already running.
     */
    private var pulsing = false

    init {
        setBackgroundResource(
            when (NativeBarcodeCountBasicOverlayColorScheme.DEFAULT) {
                NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.sc_ic_barcode_unscanned_background
                NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.sc_ic_barcode_unscanned_background_alt
            }
        )
    }

    fun startPulse() {
        animate()
            .setInterpolator(EaseInOutSineInterpolator())
            .setDuration(1000)
            .scaleX(1f)
            .scaleY(1f)
            .withEndAction { pulseOnce() }
            .start()
    }

    fun show() {
        onAttachedToWindow()
        if (!pulsing) {
            pulsing = true
            scaleX = 0.667f
            scaleY = 0.667f
            startPulse()
        }
    }

    fun hide() {
        onDetachedFromWindow()
        clearAnimation()
        pulsing = false
    }

    private fun pulseOnce() {
        if (pulsing) {
            pulsing = true
            scaleX = 0.667f
            scaleY = 0.667f
            startPulse()
        }
    }

}
