/*
 * Shows and hides a loading overlay on top of a Button. Enabling it inflates the lockup layout
 * into a new ButtonLoadingSkeleton, styles it from buttonConfig, adds it to the parent, optionally
 * fades it in and registers it with the elevation property. Disabling it fades the view out,
 * removes it and drops it from the translated views.
 */
package com.instacart.design.molecules.button

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalButtonLockupBinding
import com.instacart.design.internal.Utils
import com.instacart.design.internal.fadeOutAndRemove
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.loading.LoadingText

internal class LockupStateDelegate(
    private val parent: Button,
    internal var buttonConfig: ButtonConfig,
    private val buttonElevationProperty: ButtonElevationProperty
) {
    /**
     * Non-null exactly while a lockup is shown or being requested.
     */
    internal var lockupView: ButtonLoadingSkeleton? = null

    fun setLockup(enabled: Boolean, animate: Boolean = true, layoutDecl: (FrameLayout.LayoutParams.() -> Unit)? = null): Boolean {
        val viewExists = lockupView != null
        // Returns false with no change when the requested state already holds, and true after a
        // change.
        if (viewExists == enabled) return false
        if (enabled) {
            lockupView = ButtonLoadingSkeleton(parent.context).apply {
                LayoutInflater.from(context).inflate(R.layout.ds_internal_button_lockup, this)
                // Binds the child the same way generated view binding does, failing fast if the
                // layout lacks loading_text.
                val loadingText = ViewBindings.findChildViewById<LoadingText>(this, R.id.loading_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.loading_text)
                    )
                binding = DsInternalButtonLockupBinding(this, loadingText)
                background = Utils.roundRectDrawable(buttonConfig.cornerRadius, buttonConfig.backgroundColor)
                setTextColor(buttonConfig.lockupColor)
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                    // A caller-supplied layoutDecl fully replaces the default component margins.
                    if (layoutDecl != null) {
                        layoutDecl(this)
                    } else {
                        Utils.applyComponentMargins(this@LockupStateDelegate.parent.context, this)
                    }
                }
                this@LockupStateDelegate.parent.addView(this, layoutParams)
                // With animation, the view starts transparent and fades in over 500 ms; without
                // it, the view appears at once.
                alpha = if (animate) 0f else 1f
                if (animate) {
                    this.animate()
                        .alpha(1f)
                        .setDuration(500L).start()
                }
                buttonElevationProperty.registerView(this)
            }
        } else {
            lockupView?.let {
                // Once the fade-out finishes, the view is also removed from the elevation
                // property's translatedViews.
                it.fadeOutAndRemove { v -> buttonElevationProperty.translatedViews.remove(v) }
            }
            // Cleared at once rather than after the fade, so an immediate setLockup(true) builds a
            // fresh view while the old one fades out.
            lockupView = null
        }

        return true
    }
}
