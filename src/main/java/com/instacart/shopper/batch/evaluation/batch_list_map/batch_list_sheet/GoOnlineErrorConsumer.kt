/*
 * Provides one shared RxJava error handler that logs any Throwable through Timber and otherwise
 * swallows it, so the stream does not crash.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.log.legacy.Timber

import io.reactivex.rxjava3.functions.Consumer

internal object GoOnlineErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
