/*
 * Filter predicate that keeps only true emissions.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Predicate

object OmegaBooleanPredicate : Predicate<Boolean> {
    override fun test(emit: Boolean): Boolean {
        return emit
    }
}
