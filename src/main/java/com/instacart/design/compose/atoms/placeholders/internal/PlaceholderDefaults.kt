/*
 * Holds two deprecated animation specs with identical settings, each built lazily on first read.
 */
package com.instacart.design.compose.atoms.placeholders.internal

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.Deprecated

@Deprecated("")
object PlaceholderDefaults {
    val fadeAnimationSpec by lazy {
        // Waits 200 ms, runs 600 ms, then plays backward, so the value moves back and forth
        // without end.
        infiniteRepeatable<Float>(
            animation = tween(delayMillis = 200, durationMillis = 600),
            repeatMode = RepeatMode.Reverse
        )
    }

    val shimmerAnimationSpec by lazy {
        infiniteRepeatable<Float>(
            animation = tween(delayMillis = 200, durationMillis = 600),
            repeatMode = RepeatMode.Reverse
        )
    }
}
