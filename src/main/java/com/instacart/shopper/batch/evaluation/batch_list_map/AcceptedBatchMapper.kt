/*
 * Maps every accepted-batch event, without reading it, to a content result whose view effect
 * updates bottom navigation visibility.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object AcceptedBatchMapper : Function<AcceptedBatchEvent, ISLce<BatchListMapResult>> {
    override fun apply(acceptedBatchEvent: AcceptedBatchEvent): ISLce<BatchListMapResult> {
        return ISLce.Content(ViewEffectResult(UpdateBottomNavVisibilityEffect()))
    }
}
