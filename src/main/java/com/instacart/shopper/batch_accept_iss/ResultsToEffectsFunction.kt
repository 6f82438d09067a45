/*
 * Flattens a batch-accept result into its effects: effect lists are emitted one by one in order,
 * errors become a single Error effect, and every other result emits nothing.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ResultsToEffectsFunction : Function<BatchAcceptISSResult, Observable<out BatchAcceptISSEffect>> {

    override fun apply(result: BatchAcceptISSResult): Observable<out BatchAcceptISSEffect> {
        return when (result) {
            is BatchAcceptISSResult.Effects -> Observable.fromIterable(result.effects)
            is BatchAcceptISSResult.Error -> Observable.just(BatchAcceptISSEffect.Error(result.throwable))
            else -> Observable.empty()
        }
    }
}
