/*
 * Maps each real-time trigger to an empty stream, so DryRun mode can log triggers via flatMap
 * without fetching or emitting any result.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object RealTimeDryRunEmptyMapper : Function<Unit, Observable<InternalResult>> {
    override fun apply(unit: Unit): Observable<InternalResult> {
        return Observable.empty()
    }
}
