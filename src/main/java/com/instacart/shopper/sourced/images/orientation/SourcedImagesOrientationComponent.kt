/*
 * Dagger subcomponent for the orientation activity. The parent exposes its factory, and create
 * binds the activity and four Long ids under string names that injected classes request with
 * @Named. Calling inject then fills the activity's @Inject fields.
 */
package com.instacart.shopper.sourced.images.orientation

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface SourcedImagesOrientationComponent {
  fun inject(activity: SourcedImagesOrientationActivity)

  @Subcomponent.Factory
  interface Factory {
    fun create(
      @BindsInstance activity: SourcedImagesOrientationActivity,
      @BindsInstance @Named("batch_id") ordersBatchId: Long,
      @BindsInstance @Named("order_delivery_id") orderDeliveryId: Long,
      @BindsInstance @Named("order_item_id") orderItemId: Long,
      @BindsInstance @Named("customer_order_item_id") customerOrderItemId: Long,
    ): SourcedImagesOrientationComponent
  }

  interface Parent {
    fun sourcedImagesOrientationComponentFactory(): Factory
  }
}
