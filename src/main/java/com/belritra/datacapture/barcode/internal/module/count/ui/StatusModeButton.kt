/*
 * Shows a two-layer status button: an enabled or disabled image below and an active image stacked
 * above at zero alpha, with taps forwarded to the handler. animateToState cross-fades the two
 * layers and records the active flag. setEnabled reads that flag to choose between dimming the
 * whole view and swapping the lower image's drawable.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.StatusButtonTapHandler
import com.belritra.datacapture.barcode.internal.sdk.count.ui.BarcodeCountViewDefaults

@SuppressLint("ViewConstructor")
internal class StatusModeButton(
    context: Context,
    private val onStatusButtonTapped: StatusButtonTapHandler
) : FrameLayout(context) {

    /**
     * Set by animateToState when a fade starts, not when it ends, and read by setEnabled.
     */
    private var active = false
    /**
     * Cleared only by the lower image's end action. A cancelled fade does not run that action, so
     * the flag stays true until a later fade completes.
     */
    private var animating = false

    private val enabledImage = ImageView(context).apply {
        setImageResource(R.drawable.sc_button_status_enabled)
        adjustViewBounds = true
        addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val activeImage = ImageView(context).apply {
        setImageResource(R.drawable.sc_button_status_active)
        adjustViewBounds = true
        alpha = 0f
        addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    init {
        contentDescription = BarcodeCountViewDefaults.statusModeButtonContentDescription
        setOnClickListener { onStatusButtonTapped.invoke() }
    }

    /**
     * While active, the active image covers the lower one, so disabling sets the whole view's
     * alpha to 0.5. Otherwise only the lower image's drawable changes and the view alpha is not
     * touched.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (active) {
            alpha = if (enabled) 1f else 0.5f
        } else {
            enabledImage.setImageResource(
                if (enabled) R.drawable.sc_button_status_enabled
                else R.drawable.sc_button_status_disabled
            )
        }
    }

    @SuppressLint("UseKtx")
    fun animateToState(active: Boolean) {
        synchronized(this) {
            // A call made while a fade is running stops that fade and continues from the current
            // alpha towards the newly requested state.
            if (animating) {
                enabledImage.animate().cancel()
                activeImage.animate().cancel()
            }

            animating = true
            this.active = active

            // Both fades last 300 ms and run in opposite directions. Only this one carries the end
            // action, so a single callback marks the pair as finished.
            enabledImage.apply {
                animate().setDuration(300).alpha(if (this@StatusModeButton.active) 0f else 1f)
                    .withEndAction { onAnimationEnded() }.start()
            }

            activeImage.apply {
                animate().setDuration(300).alpha(if (this@StatusModeButton.active) 1f else 0f)
                    .start()
            }
        }
    }

    private fun onAnimationEnded() { animating = false }
}
