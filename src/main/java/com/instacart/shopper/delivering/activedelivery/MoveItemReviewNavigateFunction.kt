/*
 * Maps the active delivery state to a single navigation result for the move-multiple-items screen,
 * carrying that state's move-item data, after logging a get-started analytics event.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class MoveItemReviewNavigateFunction(
  private val items: DeliveryMoveItems
): Function<ActiveDeliveryState, ObservableSource<out Result>> {
  override fun apply(state: ActiveDeliveryState): ObservableSource<out Result> {
    // When the state has no delivery, -1 is logged as its id.
    trackDeliveryScanEvent(
      items.analyticsApi,
      "move_items.get_started_tapped",
      items.batchId.value,
      state.delivery?.id ?: -1L,
      null
    )

    return Observable.just(
      Result.NavigateToMoveMultipleItemsScreen(state.moveItemDataAndThumbnails.moveItemData)
    )
  }
}
