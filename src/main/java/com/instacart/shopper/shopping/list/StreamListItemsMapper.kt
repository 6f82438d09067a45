package com.instacart.shopper.shopping.list

import com.instacart.shopper.omega.state.OmegaStatePicking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object StreamListItemsMapper : Function<Any, Any> {
  override fun apply(input: Any): Any {
    // Unchecked cast; the pair is re-wrapped as a single-item OrderItemsResult stream.
    val (pickingListItems, metaPicking) = input as Pair<PickingListItems, OmegaStatePicking.MetaPicking>

    return Observable.just(
      ShoppingListResult.OrderItemsResult(pickingListItems, metaPicking)
    )
  }
}
