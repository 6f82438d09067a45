/*
 * Lets a boolean stream through only when the value is true.
 */
package com.instacart.shopper.batch.acceptance.queued

import io.reactivex.rxjava3.functions.Predicate

object ForegroundPredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
