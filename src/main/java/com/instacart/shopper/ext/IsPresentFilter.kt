/*
 * Rx filter predicate that passes an optional only when its isPresent() returns true.
 */
package com.instacart.shopper.ext

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Predicate

object IsPresentFilter : Predicate<ISOptional<out Any>> {
    override fun test(opt: ISOptional<out Any>): Boolean = opt.isPresent()
}
