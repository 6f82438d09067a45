/*
 * Projects a ShoppingListState onto the two parts the replacement-timer steps read, the picking
 * items and the timer variant, as a Pair. The shared INSTANCE holds no state.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelFetchReplacementTimerPairMapper<T, R> : Function<ShoppingListState, Pair<PickingListItems, ReplacementTimerVariant>> {
  override fun apply(state: ShoppingListState): Pair<PickingListItems, ReplacementTimerVariant> {
    return Pair(
      first = state.pickingItems,
      second = state.replacementTimer.variant
    );
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelFetchReplacementTimerPairMapper<Any?, Any?>()
  }
}
