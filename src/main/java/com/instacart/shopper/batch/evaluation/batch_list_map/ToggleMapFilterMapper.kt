/*
 * Maps each filter toggle signal to content holding NoOpResult, so toggling produces no state
 * change or effect here.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

internal object ToggleMapFilterMapper : Function<Unit, ISLce<BatchListMapResult>> {
    override fun apply(t: Unit): ISLce<BatchListMapResult> {
        // no effects handled for this one
        return ISLce.Content(NoOpResult)
    }
}
