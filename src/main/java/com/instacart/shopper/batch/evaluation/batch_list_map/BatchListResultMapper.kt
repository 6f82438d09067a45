/*
 * Wraps each BatchListMapResult unchanged in ISLce.Content, so plain results can join streams that
 * carry ISLce values.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

internal object BatchListResultMapper : Function<BatchListMapResult, ISLce<BatchListMapResult>> {
    override fun apply(t: BatchListMapResult): ISLce<BatchListMapResult> {
        return ISLce.Content(t)
    }
}
