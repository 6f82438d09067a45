package com.instacart.design.compose.atoms

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * The incoming content fades and scales in over 220 ms after a 90 ms delay, so it starts once the
 * 90 ms fade-out has finished (310 ms in total).
 */
val contentTransform: ContentTransform =
    (
        fadeIn(
            animationSpec = tween(220, delayMillis = 90),
        ) + scaleIn(animationSpec = tween(220, delayMillis = 90))
    ).togetherWith(fadeOut(animationSpec = tween(90)))

/**
 * Stiffness rises from smooth400 through smooth50. Higher stiffness settles faster, and no bounce
 * means no overshoot.
 */
fun <T> smooth400(): SpringSpec<T> {
    // control the bounce and stiffness of the animation
    return spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = 100f
    )
}

fun <T> smooth200(): SpringSpec<T> {
    // control the bounce and stiffness of the animation
    return spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = Spring.StiffnessMediumLow
    )
}

fun <T> smooth100(): SpringSpec<T> {
    // control the bounce and stiffness of the animation
    return spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = 800f
    )
}

fun <T> smooth50(): SpringSpec<T> {
    // control the bounce and stiffness of the animation
    return spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = 3200f
    )
}

/**
 * Low bouncy damping with high stiffness gives a quick settle with slight overshoot.
 */
fun <T> elevated100(): SpringSpec<T> {
    // control the bounce and stiffness of the animation
    return spring(
        dampingRatio = Spring.DampingRatioLowBouncy,
        stiffness = 5400f
    )
}
