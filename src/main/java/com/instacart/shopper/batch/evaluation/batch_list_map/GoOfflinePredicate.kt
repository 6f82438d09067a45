/*
 * Passes only false values; the input must be a Boolean.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import io.reactivex.rxjava3.functions.Predicate

object GoOfflinePredicate : Predicate<Any> {
    override fun test(goOffline: Any): Boolean {
        return !(goOffline as Boolean)
    }
}
