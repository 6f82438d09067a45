/*
 * Sends the assign-labels next-tapped analytics event with the batch and delivery ids. It runs as
 * a doOnComplete action, so it fires only after the label saves succeed.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingAssignLabelsNextTapped
import io.reactivex.rxjava3.functions.Action

class BagPreparationVMOnMoveForward1Lambda(
  private val vm: BagPreparationVM
) : Action {
  override fun run() {
    val navigationData = vm.navigationData
    (vm.analyticsApi.client as AnalyticsApi).trackEvent(
      StructuredEventBagStagingAssignLabelsNextTapped(navigationData.batchId, navigationData.deliveryId)
    )
  }
}
