package com.instacart.shopper.batch.evaluation.batch_acceptance

import io.reactivex.rxjava3.functions.Function

/**
 * Turns "orientation completed" into "tooltip should be shown".
 */
internal object NotOrientationMapper : Function<Boolean, Boolean> {
    /**
     * A completed orientation gives false, so its tooltip stays hidden.
     */
    override fun apply(t: Boolean): Boolean {
        return !t
    }
}
