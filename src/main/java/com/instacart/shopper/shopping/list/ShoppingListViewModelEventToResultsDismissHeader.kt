/*
 * Maps every dismiss-bypass-header event, whatever its contents, to the single
 * ShoppingListResult.DismissBypassHeader result, cast to the caller's Downstream type.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelEventToResultsDismissHeader<Upstream, Downstream : Any> :
  Function<ShoppingListEvent.DismissBypassInformationalHeaderEvent, Downstream> {
  override fun apply(it: ShoppingListEvent.DismissBypassInformationalHeaderEvent): Downstream {
    return ShoppingListResult.DismissBypassHeader as Downstream
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelEventToResultsDismissHeader<Any?, Any>()
  }
}
