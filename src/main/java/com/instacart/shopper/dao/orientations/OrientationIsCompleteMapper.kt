/*
 * Turns a count into true when it is above zero: 0 gives false, 3 gives true.
 */
package com.instacart.shopper.dao.orientations

import io.reactivex.rxjava3.functions.Function

object OrientationIsCompleteMapper : Function<Number, Boolean> {
    override fun apply(t: Number): Boolean {
        return t.toLong() > 0
    }
}
