/*
 * Click handler for one item summary row that sends an analytics event with the row's batchId and
 * orderDeliveryId, then navigates to the row's route.
 */
package com.instacart.shopper.head.to.store.ui.composables

import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.ItemSummaryOverview
import com.instacart.shopper.navigation.Route

internal class ItemSummaryRowClick(
  private val onClickAnalytics: (HeadToStoreEvent.OnItemSummaryRowClickedAnalyticsEvent) -> Unit,
  private val row: ItemSummaryOverview.Row,
  private val onClick: (Route) -> Unit
) : () -> Unit {
  override fun invoke() {
    // The analytics event is sent before navigation.
    onClickAnalytics(HeadToStoreEvent.OnItemSummaryRowClickedAnalyticsEvent(row.batchId, row.orderDeliveryId))
    onClick(row.route)
  }
}
