/*
 * Wraps a loaded batch list in ISLce.Content so it flows as a success value.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.virtual.batches.VirtualBatch
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object BatchesContentMapper : Function<List<VirtualBatch>, ISLce<List<VirtualBatch>>> {
  override fun apply(batches: List<VirtualBatch>): ISLce<List<VirtualBatch>> = ISLce.Content(batches)
}
