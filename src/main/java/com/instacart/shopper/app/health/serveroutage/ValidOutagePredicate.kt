/*
 * Returns the boolean unchanged as the filter result, so only true verification outcomes continue.
 */
package com.instacart.shopper.app.health.serveroutage

import io.reactivex.rxjava3.functions.Predicate

internal object ValidOutagePredicate: Predicate<Boolean> {
    override fun test(verified: Boolean): Boolean {
        return verified
    }
}
