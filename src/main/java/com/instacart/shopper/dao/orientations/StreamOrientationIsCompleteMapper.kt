/*
 * Flags a streamed count as true when it is above zero; 0 gives false.
 */
package com.instacart.shopper.dao.orientations

import io.reactivex.rxjava3.functions.Function

object StreamOrientationIsCompleteMapper : Function<Number, Boolean> {
    override fun apply(t: Number): Boolean {
        return t.toLong() > 0
    }
}
