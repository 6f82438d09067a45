/*
 * Combines a timer value with the state pair into a Triple of time as Int, picking items and timer
 * variant, in that order. For a Double, toInt truncates toward zero, so 3.9 gives 3 and -0.5 gives
 * 0.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.BiFunction

class ShoppingListViewModelFetchReplacementTimerTripleCombiner<T1, T2, R> : BiFunction<Number, Pair<PickingListItems, ReplacementTimerVariant>, Triple<Int, PickingListItems, ReplacementTimerVariant>> {
  override fun apply(num: Number, second: Pair<PickingListItems, ReplacementTimerVariant>): Triple<Int, PickingListItems, ReplacementTimerVariant> {
    return Triple(
      first = num.toInt(),
      second = second.first,
      third = second.second
    );
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelFetchReplacementTimerTripleCombiner<Any?, Any?, Any?>()
  }
}
