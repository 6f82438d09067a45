/*
 * Unwraps an ISOptional into a Maybe of its batch; a null value or a value that is not an ISBatch
 * fails the cast instead of giving an empty Maybe.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class OptionalBatchToMaybe : Function<Any, Any> {
    public override fun apply(t: Any): Any {
        return Maybe.just((t as ISOptional<*>).value() as ISBatch)
    }
}
