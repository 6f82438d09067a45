/*
 * Maps any Boolean to Unit, discarding its value.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Function

object OmegaBooleanToUnit : Function<Boolean, Unit> {
    override fun apply(emit: Boolean) {}
}
