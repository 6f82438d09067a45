/*
 * Shows and hides a loading overlay over a parent frame layout, styled from the current
 * buttonConfig: its text color becomes the bubble color and its background becomes a rounded rect.
 * setLoading returns whether the state changed. The overlay is registered with the elevation
 * tracker so it follows press animations, and it leaves the tracked set when it fades out.
 */
package com.instacart.design.molecules.button

import android.view.ViewGroup
import android.widget.FrameLayout
import com.instacart.design.internal.Utils
import com.instacart.design.internal.fadeOutAndRemove

internal class LoadingStateDelegate(
    private val parent: FrameLayout,
    internal var buttonConfig: ButtonConfig,
    private val buttonElevationProperty: ButtonElevationProperty
) {
    internal var loadingView: LoadingView? = null

    fun setLoading(
        enable: Boolean,
        animate: Boolean = true,
        updateLayoutParams: ((ViewGroup.LayoutParams) -> Unit)? = null
    ): Boolean {
        // Requesting the state already in effect does nothing; for example, enabling while an
        // overlay exists returns false.
        if ((loadingView != null) == enable) {
            return false
        }

        if (enable) {
            val context = parent.context
            val lockup = LoadingView(context).apply {
                this.sizing = LoadingView.Sizing.Standard
                init(context, null)
                setBubbleColor(buttonConfig.textColor.enabled.value(this))

                background = Utils.roundRectDrawable(buttonConfig.cornerRadius, buttonConfig.backgroundColor)
            }

            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A caller-supplied lambda replaces the default component margins entirely rather than
            // adding to them.
            if (updateLayoutParams != null) {
                updateLayoutParams.invoke(params)
            } else {
                Utils.applyComponentMargins(parent.context, params)
            }
            parent.addView(lockup, params)
            // With animation the overlay starts transparent and fades in over 500 ms; without it,
            // it appears fully opaque.
            lockup.alpha = if (animate) 0f else 1f
            if (animate) {
                lockup.animate().alpha(1f).setDuration(500).start()
            }
            buttonElevationProperty.registerView(lockup)
            loadingView = lockup
            return true
        } else {
            val view = loadingView
            if (view != null) {
                // The callback drops the fading view from the elevation set so that later press
                // animations stop moving it.
                view.fadeOutAndRemove {
                    buttonElevationProperty.translatedViews.remove(it)
                }
            }
        }
        // Cleared right away, so enabling again can add a new overlay while the old one is still
        // fading.
        loadingView = null
        return true
    }
}
