/*
 * Turns a tab-selection event into a TabSelectedResult, tracking a switch-tab analytics action
 * first and emitting the result only after that tracking completes.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TabSelectedMapper(
  private val model: ShoppingListViewModel
): Function<Pair<ShoppingListEvent.TabSelectedEvent, ShoppingListState>, Observable<ShoppingListResult>> {
  override fun apply(input: Pair<ShoppingListEvent.TabSelectedEvent, ShoppingListState>): Observable<ShoppingListResult> {
    val (event, previous) = input
    // While the previous state is loading, the event yields an empty stream, with no analytics and
    // no tab change.
    if (previous.isLoading) return Observable.empty<ShoppingListResult>()

    val tab = when (event.position) {
      PickingListState.TODO.ordinal -> PickingListState.TODO
      PickingListState.DONE.ordinal -> PickingListState.DONE
      else -> {
        if (previous.pickingItems.items.containsKey(PickingListState.PENDING)) {
          PickingListState.PENDING
        } else PickingListState.DONE
      }
    }

    return model.inStoreAnalytics.trackAction(
      InStoreAction.SHOPPING_LIST_SWITCH_TAB,
      StructuredInStoreProperties(
        tab.analyticsValue
      ),
      null
    ).andThen(Observable.just(ShoppingListResult.TabSelectedResult(tab)))
  }
}
