/*
 * Error fallback for the replacement-timer fetch: any Throwable is dropped and replaced by one
 * result with footer loading off, so the stream ends with loading off instead of an error.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelFetchReplacementTimerErrorMapper<T, R> : Function<Throwable, ShoppingListResult.UpdateFooterLoading> {
  override fun apply(it: Throwable): ShoppingListResult.UpdateFooterLoading {
    return ShoppingListResult.UpdateFooterLoading(
      isFooterLoading = false
    )
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelFetchReplacementTimerErrorMapper<Any?, Any?>()
  }
}
