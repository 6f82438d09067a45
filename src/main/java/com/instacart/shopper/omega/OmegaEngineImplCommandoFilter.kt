/*
 * Passes only present optionals, so an Rx stream filtered with it drops empty values.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Predicate

object OmegaEngineImplCommandoFilter : Predicate<ISOptional<*>> {

    override fun test(it: ISOptional<*>): Boolean {
        return it.isPresent
    }
}
