/*
 * Turns a batch-loading error into ISLce.Error with a null first argument, so the stream emits it
 * as a value.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.virtual.batches.VirtualBatch
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object BatchesErrorMapper : Function<Throwable, ISLce<List<VirtualBatch>>> {
  override fun apply(error: Throwable): ISLce<List<VirtualBatch>> = ISLce.Error(null, error)
}
