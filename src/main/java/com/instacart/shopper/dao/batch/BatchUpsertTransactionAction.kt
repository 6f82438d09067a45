/*
 * Runs a list of Completables one after another and reports the result to a CompletableEmitter.
 */
package com.instacart.shopper.dao.batch

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

internal class BatchUpsertTransactionAction(
    private val emitter: CompletableEmitter,
    private val list: List<Completable>
) {
    operator fun invoke() {
        val completable: Completable = Completable.concat(list)
        // Handing the subscription to the emitter means disposing the outer Completable also
        // cancels the running chain.
        emitter.setDisposable(completable.subscribe({ emitter.onComplete() }) { e ->
            emitter.onError(e)
        })
    }
}
