/*
 * Passes only true events; any non-Boolean input throws on the cast.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import io.reactivex.rxjava3.functions.Predicate

object LocationPermissionPredicate : Predicate<Any> {
    override fun test(permissionEvent: Any): Boolean {
        return permissionEvent as Boolean
    }
}
