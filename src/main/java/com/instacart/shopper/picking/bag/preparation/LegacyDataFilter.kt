package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Emits the state's legacy bag preparation data, or nothing when it is absent
 */
class LegacyDataFilter : Function<BagPreparationState, ObservableSource<LegacyBagPreparationData>> {
    /**
     * Under flatMap, returning empty drops a state without data instead of failing the stream on
     * null.
     */
    override fun apply(state: BagPreparationState): ObservableSource<LegacyBagPreparationData> =
        state.legacyBagPreparationData
            ?.let { Observable.just(it) }
            ?: Observable.empty()
}
