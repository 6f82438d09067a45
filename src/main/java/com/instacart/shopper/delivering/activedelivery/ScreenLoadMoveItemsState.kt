/*
 * Returns a copy of the held partial load state with only moveItemDataAndThumbnails replaced by
 * the incoming value.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

class ScreenLoadMoveItemsState(
  val partialState: PartialLoadState
) : Function<MoveItemDataAndThumbnails, PartialLoadState> {
  override fun apply(t: MoveItemDataAndThumbnails): PartialLoadState {
    return partialState.copy(
      moveItemDataAndThumbnails = t
    )
  }
}
