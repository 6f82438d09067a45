/*
 * Converts a pair of picking-list items and optional picking metadata into a one-element stream of
 * OrderItemsResult. A null metadata value is passed through unchanged, and nothing is filtered or
 * tracked.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.omega.state.OmegaStatePicking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object StreamListItemsMapper : Function<Pair<PickingListItems, OmegaStatePicking.MetaPicking?>, Observable<ShoppingListResult>> {
  override fun apply(input: Pair<PickingListItems, OmegaStatePicking.MetaPicking?>): Observable<ShoppingListResult> {
    // The pair is re-wrapped as a single-item OrderItemsResult stream.
    val (pickingListItems, metaPicking) = input

    return Observable.just(
      ShoppingListResult.OrderItemsResult(pickingListItems, metaPicking)
    )
  }
}
