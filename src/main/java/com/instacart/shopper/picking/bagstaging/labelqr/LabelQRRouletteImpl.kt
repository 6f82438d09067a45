package com.instacart.shopper.picking.bagstaging.labelqr

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.gestures.snapping.ApproachAnimation
import androidx.compose.foundation.gestures.snapping.animateWithTarget
import kotlin.math.abs
import kotlin.math.sign

/**
 * client must be a FiniteAnimationSpec when approachAnimation runs, or the cast below throws.
 */
class LabelQRRouletteImpl(val client: Any) : ApproachAnimation<Float, AnimationVector1D> {
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (delta: Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        // The animation starts from 0 at the fling velocity, and deltas are reported through
        // onAnimationStep.
        val animationState = AnimationState(
            initialValue = 0f,
            initialVelocity = velocity
        )

        // Keeps the size of offset but takes its sign from velocity, e.g. offset -40 with velocity
        // 300 gives 40.
        val remainingDistance = abs(offset).let {
            sign(velocity) * it
        }

        return scope.animateWithTarget(
            remainingDistance,
            offset,
            animationState,
            client as FiniteAnimationSpec<Float>,
            onAnimationStep
        )
    }

}
