/*
 * Holds a snapshot of a view's alpha, elevation, scale and vertical translation; fromView reads
 * only scaleX as the scale.
 */
package com.belritra.datacapture.core.internal.sdk.ui.animation

import android.view.View

internal data class AnimationSpec(
    val alpha: Float,
    val elevation: Float,
    val scale: Float,
    val translationY: Float
) {
    companion object {
        internal fun fromView(view: View): AnimationSpec = with(view) {
            AnimationSpec(alpha, elevation, scaleX, translationY)
        }
    }
}
