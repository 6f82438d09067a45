/*
 * Mapper that unwraps an optional through value(). filterNonEmpty applies it after
 * IsPresentFilter, so it only receives present optionals.
 */
package com.instacart.shopper.ext

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<ISOptional<out Any>, Any> {
    override fun apply(optional: ISOptional<out Any>): Any = optional.value()
}
