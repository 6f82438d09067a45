/*
 * Dagger subcomponent for the sourced images activity: its factory binds the activity and four
 * named ids, and inject fills the activity from them.
 */
package com.instacart.shopper.sourced.images

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface SourcedImagesComponent {
  fun inject(activity: SourcedImagesActivity)

  @Subcomponent.Factory
  interface Factory {
    // Each id is -1 when the intent lacked a usable value.
    fun create(
      @BindsInstance activity: SourcedImagesActivity,
      @BindsInstance @Named("batch_id") batchId: Long,
      @BindsInstance @Named("order_delivery_id") orderDeliveryId: Long,
      @BindsInstance @Named("order_item_id") orderItemId: Long,
      @BindsInstance @Named("customer_order_item_id") customerOrderItemId: Long,
    ): SourcedImagesComponent
  }

  interface Parent {
    /**
     * A parent graph implementing this hands out the factory that builds this subcomponent.
     */
    fun sourcedImagesComponentFactory(): Factory
  }
}
