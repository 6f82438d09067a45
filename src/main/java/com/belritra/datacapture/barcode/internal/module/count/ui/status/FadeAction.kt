/*
 * Fades a view fully in or out when invoked, either over a 200 ms linear animation or at once,
 * then runs the given callback.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.status

import android.view.View
import android.view.animation.LinearInterpolator

internal class FadeAction(
    private val view: View,
    private val fadeIn: Boolean,
    private val animated: Boolean,
    private val endAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val alpha = if (fadeIn) 1f else 0f

        if (animated) {
            view.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(200)
                .alpha(alpha)
                .withEndAction(endAction)
                .start()
        } else {
            // Without animation the alpha jumps at once and the callback runs before invoke
            // returns.
            view.alpha = alpha
            endAction()
        }
    }
}
