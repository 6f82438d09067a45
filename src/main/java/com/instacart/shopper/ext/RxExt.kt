package com.instacart.shopper.ext

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * An empty Maybe yields a Single holding ISOptional built from null.
 */
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<out ISOptional<T>> {
    return map { ISOptional(it ?: throw NullPointerException("value must be non-null")) }
            .defaultIfEmpty(ISOptional<T>(null))
}
