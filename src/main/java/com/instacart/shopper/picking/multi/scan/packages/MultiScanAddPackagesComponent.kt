/*
 * Declares the injection graph for the add-packages screen. A Parent hands out a Factory, whose
 * create takes the transitioner module, ids, an optional replacement item, a quantity and via, and
 * returns a component that injects MultiScanAddPackagesActivity.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface MultiScanAddPackagesComponent {
  fun inject(activity: MultiScanAddPackagesActivity)

  interface Parent {
    fun multiScanAddPackagesComponent(): Factory
  }

  interface Factory {
    fun create(
      module: OmegaStateTransitionerModule,
      batchId: Long,
      deliveryId: Long,
      orderItemId: Long,
      replacementItem: ISItem?,
      replacementQuantity: Double,
      via: Int,
    ): MultiScanAddPackagesComponent
  }
}
