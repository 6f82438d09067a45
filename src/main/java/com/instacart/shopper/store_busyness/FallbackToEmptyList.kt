package com.instacart.shopper.store_busyness

import io.reactivex.rxjava3.functions.Function

/**
 * Any error, whatever its type, becomes an empty list and is dropped without logging.
 */
internal object FallbackToEmptyList: Function<Throwable, List<StoreBusyness>> {
    override fun apply(t: Throwable): List<StoreBusyness> = emptyList()
}
