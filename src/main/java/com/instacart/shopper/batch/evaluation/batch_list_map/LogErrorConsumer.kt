/*
 * An Rx error consumer that passes each Throwable it receives to logError.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.core.errors.logError
import io.reactivex.rxjava3.functions.Consumer

internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.logError()
    }
}
