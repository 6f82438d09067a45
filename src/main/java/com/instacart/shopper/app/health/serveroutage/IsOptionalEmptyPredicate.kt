/*
 * Lets an Rx filter pass only empty optionals, so later steps run only when nothing was found.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Predicate

internal object IsOptionalEmptyPredicate: Predicate<ISOptional<*>> {
    override fun test(isOptional: ISOptional<*>): Boolean {
        return isOptional.isEmpty()
    }
}
