/*
 * Holds a slide's duration in milliseconds, default 200, and completion callback.
 */
package com.instacart.shopper.batch.acceptance.sheet.support

data class AnimationData(
    val duration: Long = 200,
    val onAnimationFinished: () -> Unit = {}
)
