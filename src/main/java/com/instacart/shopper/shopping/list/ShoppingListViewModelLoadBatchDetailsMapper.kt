/*
 * Wraps each batch received into a ShoppingListResult.BatchUpdate, cast to the caller's Downstream
 * type. The shared INSTANCE holds no state.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelLoadBatchDetailsMapper<Upstream, Downstream : Any> : Function<ISBatch, Downstream> {
  override fun apply(batch: ISBatch): Downstream {
    return ShoppingListResult.BatchUpdate(
      batch = batch,
    ) as Downstream
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelLoadBatchDetailsMapper<Any?, Any>()
  }
}
