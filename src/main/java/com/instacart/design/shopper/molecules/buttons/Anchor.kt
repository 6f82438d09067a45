package com.instacart.design.shopper.molecules.buttons

import androidx.compose.ui.util.lerp

/**
 * Positions along the slider track, as fractions of its travel. A release past Grace completes
 * the slide; a release short of it springs back to Start.
 */
internal enum class Anchor(val value: Float) {
    Start(0f),
    Grace(0.9f),
    End(1f);

    /**
     * The anchor's offset on a track that runs from [minPx] to [maxPx].
     */
    fun anchorToPx(minPx: Float, maxPx: Float): Float = lerp(minPx, maxPx, value)
}
