/*
 * Lets only true values through, so the completion stream never emits false.
 */
package com.instacart.shopper.dao.orientations

import io.reactivex.rxjava3.functions.Predicate

object StreamOrientationIsCompletePredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
