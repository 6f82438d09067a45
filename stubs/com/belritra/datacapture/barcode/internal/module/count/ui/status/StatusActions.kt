// Stand-in for the scanning SDK's status-icon animation steps: the actions that do nothing at the
// start or end of an animation, and the scale-in or scale-out of an icon.
package com.belritra.datacapture.barcode.internal.module.count.ui.status

import android.view.View
import android.view.animation.LinearInterpolator

internal object NoOpStartAction : () -> Unit {
    override fun invoke() {
    }
}

internal object NoOpEndAction : () -> Unit {
    override fun invoke() {
    }
}

/** Scales the view to full size when shown and to nothing when hidden, then runs endAction. */
internal class ScaleAction(
    private val view: View,
    private val shown: Boolean,
    private val animated: Boolean,
    private val endAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val scale = if (shown) 1f else 0f
        if (animated) {
            view.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(200)
                .scaleX(scale)
                .scaleY(scale)
                .withEndAction(endAction)
                .start()
        } else {
            view.scaleX = scale
            view.scaleY = scale
            endAction()
        }
    }
}
