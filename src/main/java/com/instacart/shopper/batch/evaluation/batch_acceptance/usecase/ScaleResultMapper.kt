/*
 * RxJava mapping function from a raw animator scale to a result: 0 gives None, 1 gives Default,
 * and anything else gives Custom.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.usecase

import io.reactivex.rxjava3.functions.Function

object ScaleResultMapper : Function<Float, GetAnimationScale.Result> {
    override fun apply(t: Float): GetAnimationScale.Result {
        // Matches are exact, so 0.99f becomes Custom(0.99f).
        return when (t) {
            0f -> GetAnimationScale.Result.None()
            1f -> GetAnimationScale.Result.Default()
            else -> GetAnimationScale.Result.Custom(t)
        }
    }
}
