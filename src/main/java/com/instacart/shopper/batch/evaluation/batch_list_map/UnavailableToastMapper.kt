/*
 * Maps every cancel-unavailable-toast event, without reading it, to a content result whose view
 * effect cancels the batch unavailable toast.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object UnavailableToastMapper : Function<CancelBatchUnavailableToastEvent, ISLce<BatchListMapResult>> {
    override fun apply(event: CancelBatchUnavailableToastEvent): ISLce<BatchListMapResult> {
        return ISLce.Content(ViewEffectResult(CancelBatchUnavailableToastEffect))
    }
}
