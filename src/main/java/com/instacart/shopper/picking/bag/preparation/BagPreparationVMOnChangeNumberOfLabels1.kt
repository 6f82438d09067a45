/*
 * Handles a tap on changing the number of labels. The analytics event, keyed by the navigation
 * data's batch and delivery ids, is sent at once when apply runs, before anything subscribes. The
 * returned observable then emits a single Navigate result carrying the event's route.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingAssignLabelsChangeNumberOfLabelsTapped
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BagPreparationVMOnChangeNumberOfLabels1(
  private val vm: BagPreparationVM
) : Function<BagPreparationEvent.ChangeNumberOfLabels, Observable<BagPreparationResult>> {

  override fun apply(
    event: BagPreparationEvent.ChangeNumberOfLabels
  ): Observable<BagPreparationResult> {
    val navigationData = vm.navigationData
    (vm.analyticsApi.client as AnalyticsApi).trackEvent(
      StructuredEventBagStagingAssignLabelsChangeNumberOfLabelsTapped(navigationData.batchId, navigationData.deliveryId)
    )
    return Observable
      .just(
        BagPreparationResult.Navigate(event.route)
      )
  }
}
