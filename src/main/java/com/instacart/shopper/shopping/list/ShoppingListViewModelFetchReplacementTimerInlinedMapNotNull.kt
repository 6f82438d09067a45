/*
 * Flat-mapping step that drops values while the replacement timer variant is DISABLED. For any
 * other variant it emits the time, truncated to Int (2.7 becomes 2), paired with the picking
 * items. The shared empty Observable means no item at all reaches downstream for a dropped value.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class ShoppingListViewModelFetchReplacementTimerInlinedMapNotNull<T, R> : Function<Triple<Number, PickingListItems, ReplacementTimerVariant>, ObservableSource<Pair<Int, PickingListItems>>> {
  override fun apply(triple: Triple<Number, PickingListItems, ReplacementTimerVariant>): ObservableSource<Pair<Int, PickingListItems>> {

    // Nothing is emitted while the replacement timer is disabled.
    val item = if (triple.third == ReplacementTimerVariant.DISABLED) null else triple.first.toInt() to triple.second

    if (item == null) {
      return ObservableEmpty.INSTANCE as ObservableSource<Pair<Int, PickingListItems>>
    } else {
      return Observable.just(item)
    }
  }
}
