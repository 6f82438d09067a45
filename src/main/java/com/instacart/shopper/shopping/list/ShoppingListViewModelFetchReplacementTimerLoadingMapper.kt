/*
 * Maps every incoming footer-loading result, whatever its flag, to a one-item Observable with
 * loading off. In the replacement-timer fetch chain it is applied to the loading-on item too, so
 * that item reaches downstream as loading off.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelFetchReplacementTimerLoadingMapper<T, R> : Function<ShoppingListResult.UpdateFooterLoading, ObservableSource<ShoppingListResult.UpdateFooterLoading>> {
  override fun apply(it: ShoppingListResult.UpdateFooterLoading): ObservableSource<ShoppingListResult.UpdateFooterLoading> {
    return Observable.just(
      ShoppingListResult.UpdateFooterLoading(
        isFooterLoading = false
      )
    )
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelFetchReplacementTimerLoadingMapper<Any?, Any?>()
  }
}
