/*
 * Holds a callback that runs after the sheet's close animation finishes; it defaults to doing
 * nothing.
 */
package com.instacart.shopper.batch.acceptance.sheet

data class AnimationConfig(
    val onAnimationFinished: () -> Unit = {},
)
