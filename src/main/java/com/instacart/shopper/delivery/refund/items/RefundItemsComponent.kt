/*
 * Parent graphs expose the generated factory the activity uses to build its refund-items
 * subcomponent.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.telvaren.v2.DaggerISAppComponent

interface RefundItemsComponent {
  interface Parent {
    fun refundItemsComponent(): DaggerISAppComponent.RefundItemsComponent_826bfed1Factory
  }
}
