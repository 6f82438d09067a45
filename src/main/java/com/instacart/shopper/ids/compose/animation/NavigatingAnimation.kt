/*
 * Swaps content with a 300 ms navigation transition whenever the target state changes, built on
 * Compose's AnimatedContent. The incoming content fades in while sliding from the end edge toward
 * the start, and the outgoing content fades out while sliding off toward the start. The caller's
 * content lambda is passed through unchanged.
 */
package com.instacart.shopper.ids.compose.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Animates changes of [targetState] with a combined fade and slide transition.
 */
@Composable
fun <S> AnimateNavigation(
    targetState: S,
    content: @Composable AnimatedVisibilityScope.(targetState: S) -> Unit,
) {
    // Both halves last 300 ms so they finish together. The fades are linear, the incoming slide
    // eases in and the outgoing slide eases out. No contentKey is given, so only a state unequal
    // to the previous one animates. The direction is fixed, so every change slides toward the
    // start edge.
    AnimatedContent(
        targetState = targetState,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing
                ),
            ) + slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = EaseIn
                )
            ) togetherWith fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing
                ),
            ) + slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = EaseOut
                )
            )
        },
        label = "flow",
        content = content
    )
}
