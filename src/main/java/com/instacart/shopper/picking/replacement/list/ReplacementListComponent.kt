/*
 * Defines the replacement-list injection graph. A Parent supplies a Factory, the Factory builds
 * the component from a state transitioner module plus delivery and order item ids, and the
 * component injects the activity.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface ReplacementListComponent {
  fun inject(activity: ReplacementListActivity)

  interface Factory {
    fun create(
      module: OmegaStateTransitionerModule,
      orderDeliveryId: Long,
      orderItemId: Long,
    ): ReplacementListComponent
  }

  interface Parent {
    fun replacementListComponent(): Factory
  }
}
