/*
 * Draws a full-size overlay in one color. Its alpha tweens toward 1 when visible and toward 0 when
 * not, and a tap calls onDismiss only while it is visible.
 */
package com.instacart.design.compose.foundation.sheet

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput

import com.instacart.design.compose.atoms.colors.scrimColor

@Composable
fun Scrim(
    visible: Boolean,
    color: Color = scrimColor(),
    onDismiss: () -> Unit
) {
    // An unspecified color draws nothing and also adds no tap handling, so onDismiss is never
    // called in that case.
    if (color.isSpecified) {
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec(),
            label = "scrim alpha"
        )

        // While hidden, the plain Modifier lets the overlay keep fading out without catching taps.
        val dismissModifier = if (visible) {
            Modifier
                .pointerInput(Unit) {
                    detectTapGestures {
                        onDismiss()
                    }
                }
        } else {
            Modifier
        }
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .then(dismissModifier)
        ) {
            drawRect(color, alpha = alpha)
        }
    }
}
