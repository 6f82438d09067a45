/*
 * Maps any Boolean to a batch-list mode result with a null argument; the value is cast but never
 * read.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object GoOfflineResultMapper : Function<Any, ISLce<BatchListMapResult>> {
    override fun apply(resultGoOffline: Any): ISLce<BatchListMapResult> {
        resultGoOffline as Boolean
        return ISLce.Content(BatchListModeResult(null))
    }
}
