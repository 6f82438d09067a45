/*
 * Consumer that hands every Throwable it receives to logError, such as errors from an Rx stream.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.core.errors.logError
import io.reactivex.rxjava3.functions.Consumer

object BatchListMapErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.logError()
    }
}
