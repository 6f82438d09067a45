/*
 * Declares the Dagger subcomponent for the refund screen. Its factory takes a prepared
 * OmegaStateTransitionerModule, and it binds the flow source, flow type, order delivery id and
 * order item id as instances. The parent component exposes this factory, which the activity calls
 * to inject itself.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
  modules = [
    OmegaStateTransitionerModule::class,
  ]
)
interface RefundOrderItemComponent {

  fun inject(activity: RefundOrderItemActivity)

  @Subcomponent.Factory
  interface Factory {

    fun create(
      @BindsInstance flowSource: FlowSource,
      @BindsInstance flowType: FlowType,
      omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @BindsInstance orderDeliveryId: Long,
      @BindsInstance orderItemId: Long,
    ): RefundOrderItemComponent
  }

  interface Parent {
    fun refundOrderItemComponentFactory(): Factory
  }
}
