/*
 * Defines two results, each wrapping its outcome in ISLce: a loaded ISBatch, or a Boolean for
 * unassigning.
 */
package com.instacart.shopper.picking.bagstaging.restage

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class BagRestageResult : MviResult() {
    data class LoadResult(val batch: ISLce<ISBatch>) : BagRestageResult()
    data class UnassignResult(val unassigned: ISLce<Boolean>) : BagRestageResult()
}
